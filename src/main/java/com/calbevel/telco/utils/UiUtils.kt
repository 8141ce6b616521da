package com.calbevel.telco.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import java.lang.reflect.InvocationTargetException

class UiUtils {

    companion object {


        /**
         * Shows or hides system keyboard for provided view
         */
        fun showKeyboardForView(
            view: View?,
            visible: Boolean = true
        ) {
            // A null view is ignored, so callers may pass a view that is not bound yet.
            if (view == null) return

            val imm = view.context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            if (visible) {
                // Focus is requested first so the forced keyboard has a view to target.
                view.requestFocus()
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            } else {
                // Hiding needs the view's window token, which exists only while the view is
                // attached.
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

        fun dpToPx(dp:Int,context:Context):Int{

            // Truncates rather than rounds: 3 dp at density 1.5 gives 4.5, returned as 4.
            return (dp*context.resources.displayMetrics.density).toInt()
        }

        /**
         * Shows or hides system keyboard for provided view, optionally after a short delay
         */
        fun showKeyboardForView(
            view: View?,
            visible: Boolean = true,
            withDelay: Boolean = false
        ) {
            // Even with no delay the work is posted, so it runs on a later pass of the main
            // thread.
            val delay = if (withDelay) 200L else 0L

            // A null view makes the whole call a no-op.
            view?.postDelayed({

                if (visible) {
                    view.requestFocus()
                } else {
                    view.clearFocus()
                }

                // Delegates to the two-argument overload, which requests focus again when showing.
                showKeyboardForView(view, visible)

            }, delay)
        }


        /**
         * hides system keyboard
         */
        fun hideKeyboard(activity: Activity) {

            val imm = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // Without a focused view there is no window token, so nothing is hidden.
            if (activity.currentFocus != null) {
                val currentFocus = activity.currentFocus
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    0
                )
            }
        }

        /**
         * Underlines text view text
         */
        fun makeTextUnderline(textView: TextView) {
            textView.paintFlags = textView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }


        /**
         * Get the visible height of the input method window.
         *
         * @param context @link Context
         * @return current keyboard height, read via reflection.
         */
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun getKeyboardHeight(context: Context): Int {
            val inputMethodManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Looked up by name at run time; if the method is absent, the declared exceptions
            // reach the caller.
            val method = inputMethodManager.javaClass.getMethod("getInputMethodWindowVisibleHeight")
            method.isAccessible = true
            // A result that is not an Int throws ClassCastException.
            return method.invoke(inputMethodManager) as Int
        }


        /**
         * Returns {@code true} if the character is in the ASCII printable set.
         */
        fun isAsciiPrintable(ch: Char): Boolean {
            // Range 0x20..0x7e runs from space to tilde and excludes control characters and DEL.
            return ch.toInt() >= 0x20 && ch.toInt() <= 0x7e
        }

        /**
         * Returns {@code true} if all characters in the string are in the ASCII printable
         * set as is defined by the {@link #isAsciiPrintable(char)} method.
         */
        fun isAsciiPrintable(str: String?): Boolean {
            // Null counts as not printable, while an empty string passes.
            if (str == null) {
                return false
            }
            val sz = str.length
            for (i in 0 until sz) {
                if (isAsciiPrintable(str[i]) == false) {
                    return false
                }
            }
            return true
        }
        fun toubleShootCallUser(activity: Activity,number:String) {
            val callIntent = Intent(Intent.ACTION_VIEW)
            // ACTION_VIEW on a tel: URI opens the dialer with the number filled in instead of
            // placing the call.
            callIntent.data = Uri.parse("tel:${number}")
            activity.startActivity(callIntent)
        }
    }


}
