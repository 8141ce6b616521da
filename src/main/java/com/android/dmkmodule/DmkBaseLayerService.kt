/*
 * Declares DmkBaseLayerService, an empty interface with no members to implement.
 */
package com.android.dmkmodule

interface DmkBaseLayerService
