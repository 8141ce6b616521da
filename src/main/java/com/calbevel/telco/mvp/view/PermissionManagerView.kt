package com.calbevel.telco.mvp.view

/**
 * Interface defining the view for the Permission Manager screen.
 *
 * This interface handles the communication of Bluetooth state to the respective view.
 */
interface PermissionManagerView : BaseView {
    /**
     * PermissionManagerView, RouterSelectionView and WelcomeScreenView each declare these same two
     * callbacks.
     */
    fun bluetoothStateConnected()

    /**
     * Method to handle generic errors.
     */
    fun handleGenericError()

}
