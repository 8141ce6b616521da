/*
 * Declares a holder for one mutable Boolean flag, always set through its only constructor.
 */
package com.calbevel.telco.ui.events

class AddSatelliteEvent {
    var isStarted: Boolean = false

    constructor(isStarted: Boolean) {
        this.isStarted = isStarted
    }
}
