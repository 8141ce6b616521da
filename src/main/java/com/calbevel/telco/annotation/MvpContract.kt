package com.calbevel.telco.annotation

import com.calbevel.telco.ui.screenmap.ScreenMapEntry
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.reflect.KClass

/***
 * to add necessary components for to build single screen
 *
 * @param {[P]} class - presenter for the contract
 * @param {[M]} class - model for the contract
 */

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class MvpContract(
        val model:KClass<*>,
        val presenter:KClass<*>,
        val screenMapEntry:KClass<*> = ScreenMapEntry::class
)
