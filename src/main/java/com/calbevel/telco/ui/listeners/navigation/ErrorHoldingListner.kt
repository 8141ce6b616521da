/*
 * Declares an empty interface with no methods for implementers to supply.
 */
package com.calbevel.telco.ui.listeners.navigation

interface ErrorHoldingListner {
}
