/*
 * Bluetooth view contract for time-zone and friendly-name writes, per-characteristic write success
 * or error, onboarding completion, and fetching the network map.
 */
package com.calbevel.telco.mvp.view

interface PlacementListView : BluetoothBaseView {
    fun onSuccessWriteTimeZone()
    fun writeFriendlyName(response: String)
    fun errorWriteValue(chacterStric: String, value: String)
    /**
     * Overloaded: this form takes no arguments, and the next one takes a characteristic and a
     * value.
     */
    fun setWriteCompleted()
    fun setWriteCompleted(chacterStric: String, value: String)
    fun successWriteComplete(character: String, value: String)
    fun successOBComplete()
    fun errorSettingTimeZone(character:String, value:String)
    fun getNetworkMapAll()
}
