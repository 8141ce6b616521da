/*
 * Dagger builds one scoped instance holding the Application; the class declares no other members.
 */
package com.calbevel.telco.managers

import android.app.Application

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationManager @Inject
constructor(private val application: Application)
