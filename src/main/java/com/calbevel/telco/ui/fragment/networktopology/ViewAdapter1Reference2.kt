/*
 * Gives a bound property reference to one fragment's viewAdapter1, reading and writing that
 * adapter through the receiver passed to the constructor.
 */
package com.calbevel.telco.ui.fragment.networktopology

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ViewAdapter1Reference2(fragment: RouterMapAllDevicesFragment) :
    MutablePropertyReference0(fragment) {
    override fun get(): Any? {
        return (this.receiver as RouterMapAllDevicesFragment).viewAdapter1
    }

    override val name: String
        get() = "viewAdapter1"

    /**
     * Reports the fragment's Kotlin class as the declaring owner, obtained through Reflection.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(
            RouterMapAllDevicesFragment::class.java
        )
    }

    override fun getSignature(): String {
        return "getViewAdapter1()Landroidx/recyclerview/widget/RecyclerView\$Adapter;"
    }

    /**
     * Casting lets null or any RecyclerView.Adapter through; other types fail with
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as RouterMapAllDevicesFragment).viewAdapter1 =
            value as RecyclerView.Adapter<*>?
    }

}
