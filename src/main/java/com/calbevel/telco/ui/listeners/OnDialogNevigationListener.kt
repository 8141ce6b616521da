package com.calbevel.telco.ui.listeners

/**
 * Receives the OK or cancel press from an alert dialog.
 */
interface OnDialogNevigationListener {
    fun onAlertOkPressed()
    fun onAlertCanenlPreesed()
}
