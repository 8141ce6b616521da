package com.calbevel.telco.ui.customviews.colorSeekBar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat

import com.calbevel.telco.R

/**
 * RadioGroup that shows its RadioButtons as one segmented control: equal segments in a row (or
 * column), outlined in the app colour, the checked one filled, the outer corners rounded.
 */
class SegmentedGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private val tintColor = ContextCompat.getColor(context, R.color.app_theme)
    private val strokeWidthPx = Math.round(resources.displayMetrics.density)
    private val cornerRadiusPx = 5 * resources.displayMetrics.density

    override fun onFinishInflate() {
        super.onFinishInflate()
        updateSegments()
    }

    private fun updateSegments() {
        val buttons = (0 until childCount).map { getChildAt(it) }.filterIsInstance<RadioButton>()
        val horizontal = orientation == HORIZONTAL
        val textColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(Color.WHITE, tintColor)
        )
        buttons.forEachIndexed { index, button ->
            val radii = cornerRadii(index == 0, index == buttons.size - 1, horizontal)
            button.setButtonDrawable(null)
            button.gravity = Gravity.CENTER
            button.setTextColor(textColors)
            button.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), segmentDrawable(radii, tintColor))
                addState(intArrayOf(), segmentDrawable(radii, Color.TRANSPARENT))
            }
            val params = button.layoutParams as LayoutParams
            if (horizontal) {
                params.width = 0
                // Neighbouring outlines overlap so the divider is one stroke wide.
                if (index > 0) params.leftMargin = -strokeWidthPx
            } else {
                if (index > 0) params.topMargin = -strokeWidthPx
            }
            params.weight = 1f
            button.layoutParams = params
        }
    }

    private fun segmentDrawable(radii: FloatArray, fillColor: Int): Drawable =
        GradientDrawable().apply {
            cornerRadii = radii
            setColor(fillColor)
            setStroke(strokeWidthPx, tintColor)
        }

    /**
     * Rounds only the outer corners: the first segment's start side and the last one's end side.
     */
    private fun cornerRadii(first: Boolean, last: Boolean, horizontal: Boolean): FloatArray {
        val r = cornerRadiusPx
        // Order: top-left, top-right, bottom-right, bottom-left, two values each.
        val topLeft = if (first) r else 0f
        val topRight = if ((horizontal && last) || (!horizontal && first)) r else 0f
        val bottomRight = if (last) r else 0f
        val bottomLeft = if ((horizontal && first) || (!horizontal && last)) r else 0f
        return floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }
}
