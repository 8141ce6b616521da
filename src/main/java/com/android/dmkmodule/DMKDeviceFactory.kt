/*
 * Declares DMKDeviceFactory as an empty class with no members.
 */
package com.android.dmkmodule

class DMKDeviceFactory
