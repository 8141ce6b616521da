/*
 * Wraps a bound, mutable reference to a fragment's viewAdapter1offline property, so callers read
 * and write that adapter through Kotlin's property-reference interface.
 */
package com.calbevel.telco.ui.fragment.networktopology

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ViewAdapter1OfflineReference1(fragment: RouterMapAllDevicesFragment) :
    MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as RouterMapAllDevicesFragment).viewAdapter1offline
    }

    override val name: String
        get() = "viewAdapter1offline"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(
            RouterMapAllDevicesFragment::class.java
        )
    }

    /**
     * JVM getter name and descriptor; it must match the property's real getter returning
     * RecyclerView.Adapter.
     */
    override fun getSignature(): String {
        return "getViewAdapter1offline()Landroidx/recyclerview/widget/RecyclerView\$Adapter;"
    }

    /**
     * Anything other than a RecyclerView.Adapter or null throws ClassCastException here.
     */
    override fun set(value: Any?) {
        (this.receiver as RouterMapAllDevicesFragment).viewAdapter1offline =
            value as RecyclerView.Adapter<*>?
    }

}
