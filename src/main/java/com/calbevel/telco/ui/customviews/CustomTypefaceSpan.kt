package com.calbevel.telco.ui.customviews

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Span that draws its text in [typeface] and [color]. The [family] name only goes to
 * TypefaceSpan; the typeface given here is the one drawn and measured.
 */
class CustomTypefaceSpan(
    family: String,
    private val typeface: Typeface,
    private val color: Int
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
        ds.color = color
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
