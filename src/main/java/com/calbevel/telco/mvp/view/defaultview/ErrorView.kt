/*
 * Has no members and extends nothing, so implementing it imposes no obligations.
 */
package com.calbevel.telco.mvp.view.defaultview

interface ErrorView {
}
