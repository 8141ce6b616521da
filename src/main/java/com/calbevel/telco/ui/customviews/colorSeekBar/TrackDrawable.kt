/*
 * Draws a circular arc track with a gap centred at the bottom, stroked in one colour or a sweep
 * gradient. The constructor checks that the colour and position arrays match, then builds one
 * Paint that every draw call reuses. Gradient positions are squeezed into the arc's share of the
 * circle, and the shader is rotated about the centre.
 */
package com.calbevel.telco.ui.customviews.colorSeekBar

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient

class TrackDrawable(
    position: PointF,

    private val radiusPx: Float,

    private val margin: Float,

    private val gradientArray: IntArray,

    private val startAngle: Float,

    private val trackWidthPx: Float,

    gradientPositionsArray: FloatArray? = null

) :
    DrawableEntity(position) {
    /**
     * If no positions are given, colours are spaced evenly from 0; for example, 4 colours give 0,
     * 0.25, 0.5 and 0.75.
     */
    private val gradientPositionsArray =
        gradientPositionsArray ?: FloatArray(gradientArray.size) { it.toFloat() / gradientArray.size }
    private val progressPaint: Paint

    init {
        if (gradientArray.size != this.gradientPositionsArray.size) {
            throw IllegalStateException("gradientArray and gradientPositionsArray sizes must be equal.")
        }

        progressPaint = Paint().apply {
            strokeWidth = trackWidthPx
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
        }

        progressPaint.apply {
            if (gradientArray.size > 1) {
                shader = createSweepGradient()
            } else {
                // One colour needs no shader. An empty gradientArray throws
                // IndexOutOfBoundsException here.
                color = gradientArray[0]
            }
        }
    }

    private fun createSweepGradient(): SweepGradient {
        val gradient = SweepGradient(
                centerPosition.x, centerPosition.y,
                gradientArray,
                getGradientPositions()
        )
        val matrix = Matrix()
        // Rotates the gradient's zero point to startAngle + 90 minus 5 degrees, about the same
        // centre as the arc.
        matrix.preRotate(startAngle + 90f - 5, centerPosition.x, centerPosition.y)
        gradient.setLocalMatrix(matrix)
        return gradient
    }

    private fun getGradientPositions(): FloatArray {
        val startAngleCorrected = startAngle / (360f)
        // With startAngle 45, startAngleCorrected is 0.125 and coeff is 0.75, so positions 0 and 1
        // map to 0.125 and 0.875.
        val coeff = 1f - 2 * startAngleCorrected
        return FloatArray(gradientArray.size) { gradientPositionsArray[it] * coeff + startAngleCorrected }
    }

    override fun draw(canvas: Canvas) {
        // The arc is symmetric around the bottom; startAngle 45 gives a 270-degree sweep.
        val sweepAngle = 360 - startAngle * 2
        // Margin insets the bounding square on every side, so the drawn radius is radiusPx -
        // margin.
        val r = RectF(
                (centerPosition.x - radiusPx + margin),
                (centerPosition.y - radiusPx + margin),
                (centerPosition.x + radiusPx - margin),
                (centerPosition.y + radiusPx - margin)
        )
        canvas.drawArc(r, startAngle + 90f, sweepAngle, false, progressPaint)
    }

    /**
     * Alpha and colour filters are ignored.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }


}
