/*
 * Adds nothing to BaseView, so implementers need only the shared view callbacks.
 */
package com.calbevel.telco.mvp.view

interface CreateNetworkView : BaseView {
}
