/*
 * Declares an empty marker type that carries no data, only its type.
 */
package com.calbevel.telco.ui.events

class NetworkMapDataChangedEvent
