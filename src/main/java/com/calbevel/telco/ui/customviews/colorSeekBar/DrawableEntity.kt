package com.calbevel.telco.ui.customviews.colorSeekBar

import android.graphics.PointF
import android.graphics.drawable.Drawable

/**
 * A drawable placed around a centre point, such as the arc track of a circular seek bar.
 * Subclasses draw relative to [centerPosition].
 */
abstract class DrawableEntity(position: PointF) : Drawable() {

    /**
     * The point the drawable is centred on.
     */
    protected val centerPosition: PointF = position
}
