package com.calbevel.telco.ui.listeners

/**
 * Receives the wireless, wired or close choice from a connection dialog.
 */
interface OnDialogNevigationConnectionListener {
    fun onWireLessClicked()
    fun onWiredClick()
    fun onCloseClick()
}
