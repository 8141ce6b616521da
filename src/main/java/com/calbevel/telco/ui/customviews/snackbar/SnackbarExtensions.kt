/*
 * Builds Material snackbars anchored to a view, lifts them by an optional bottom offset and styles
 * them as errors. Fragment and Activity overloads pick a target view and delegate to the View
 * overloads, which call Snackbar.make and then snackbarLayoutParamBasedOnView. Creating a snackbar
 * does not show it; error paints it red and then calls show.
 */
package com.calbevel.telco.ui.customviews.snackbar

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Defaults to a short duration, while the Fragment and Activity overloads default to long.
 */
fun View.snackbar(text: CharSequence, duration: Int = Snackbar.LENGTH_SHORT, offsetY:Int = 0) =
        Snackbar.make(this, text, duration).apply {
            snackbarLayoutParamBasedOnView(offsetY, this)
        }

/**
 * Replaces the default message with the custom_snackbar layout: the built-in text is made
 * invisible, so it still takes up its space, and the inflated view is inserted as the layout's
 * first child.
 */
fun View.snackbar(text: CharSequence, duration: Int = Snackbar.LENGTH_SHORT, offsetY:Int = 0,actionItem:CharSequence, listener: View.OnClickListener) =
        Snackbar.make(this, text, duration).apply {
            val layout = this.view as Snackbar.SnackbarLayout
            // Hide the text
            val textView = layout.findViewById<View>(com.calbevel.telco.R.id.snackbar_text) as TextView
            textView.visibility = View.INVISIBLE

            // Inflate your custom view
            val mInflater = this@snackbar.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val snackView = mInflater.inflate(com.calbevel.telco.R.layout.custom_snackbar, null)

            // Configure the view
            val message = snackView.findViewById<View>(com.calbevel.telco.R.id.message) as TextView
            message.text = text

            // Add the view to the Snackbar's layout
            layout.addView(snackView, 0)
            snackbarLayoutParamBasedOnView(offsetY, this)
        }

fun View.snackbar(text: Int, duration: Int = Snackbar.LENGTH_SHORT, offsetY:Int = 0) =
        snackbar(context.getString(text), duration, offsetY)

/**
 * Adds offsetY to the existing bottom margin for the four checked layout-param types, e.g. margin
 * 16 plus offset 56 gives 72; a zero or negative offset, or any other param type, leaves the
 * snackbar unchanged.
 */
private fun snackbarLayoutParamBasedOnView(offsetY: Int, snack: Snackbar) {
    if (offsetY > 0) {
        val view = snack.view
        val params = view.layoutParams
        if (params is LinearLayout.LayoutParams) {
            params.bottomMargin = params.bottomMargin + offsetY
        } else if (params is FrameLayout.LayoutParams) {
            params.bottomMargin = params.bottomMargin + offsetY
        } else if (params is RelativeLayout.LayoutParams)
            params.bottomMargin = params.bottomMargin + offsetY
        else if (params is ConstraintLayout.LayoutParams)
            params.bottomMargin = params.bottomMargin + offsetY
    }
}

/**
 * view!! throws NullPointerException when the fragment has no view, such as before onCreateView or
 * after onDestroyView.
 */
fun Fragment.snackbar(text: CharSequence, duration: Int = Snackbar.LENGTH_LONG,  offsetY:Int = 0) =
        view!!.snackbar(text, duration, offsetY)

fun Fragment.snackbar(text: CharSequence, duration: Int = Snackbar.LENGTH_LONG, offsetY:Int = 0, actionText: CharSequence, listener: View.OnClickListener) =
        view!!.snackbar(text, duration, offsetY, actionText, listener)

fun Fragment.snackbar(text: Int, duration: Int = Snackbar.LENGTH_LONG, offsetY:Int = 0) =
        view!!.snackbar(text, duration, offsetY)

fun Activity.snackbar(view: View,text: CharSequence, duration: Int = Snackbar.LENGTH_LONG, offsetY:Int = 0)=view.snackbar(text, duration, offsetY)

fun Activity.snackbar(view: View,text: Int, duration: Int = Snackbar.LENGTH_LONG, offsetY:Int = 0)=view.snackbar(text, duration, offsetY)

/**
 * Sets the red color on the snackbar's root view before show, replacing that view's themed
 * background.
 */
fun Snackbar.error(s: Snackbar.() -> Unit) {
    this.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.holo_red_light))
    show()
}
