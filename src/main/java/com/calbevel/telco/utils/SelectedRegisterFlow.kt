/*
 * Two registration flow variants, each carrying a fixed integer value.
 */
package com.calbevel.telco.utils

enum class SelectedRegisterFlow(val value: Int) {
    ALREADY_OB_COMPLETED(1),IS_SOFT_ERROR_HANDLING(2) }
