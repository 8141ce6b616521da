/*
 * Wraps the fragment's viewAdapter1 property as a bound, mutable property reference, so its
 * adapter can be read and replaced through Kotlin's reflection interface.
 */
package com.calbevel.telco.ui.fragment.networktopology

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ViewAdapter1Reference1(fragment: RouterMapAllDevicesFragment) :
    MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as RouterMapAllDevicesFragment).viewAdapter1
    }

    override val name: String
        get() = "viewAdapter1"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(
            RouterMapAllDevicesFragment::class.java
        )
    }

    /**
     * Name plus descriptor of the getter; it has to match the property's declared
     * RecyclerView.Adapter type.
     */
    override fun getSignature(): String {
        return "getViewAdapter1()Landroidx/recyclerview/widget/RecyclerView\$Adapter;"
    }

    /**
     * A value that is neither null nor a RecyclerView.Adapter throws ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as RouterMapAllDevicesFragment).viewAdapter1 =
            value as RecyclerView.Adapter<*>?
    }

}
