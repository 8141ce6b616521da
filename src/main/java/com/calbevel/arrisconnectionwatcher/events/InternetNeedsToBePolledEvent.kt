/*
 * Declares an event class with no properties or behavior.
 */
package com.calbevel.arrisconnectionwatcher.events

class InternetNeedsToBePolledEvent
{


}
