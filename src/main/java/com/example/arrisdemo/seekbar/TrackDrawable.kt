/*
 * Draws a fixed ring-shaped arc with rounded ends, stroked in one solid colour or a sweep
 * gradient. The arc starts at 90 + startAngle degrees (0 is three o'clock, clockwise) and sweeps
 * 360 - 2·startAngle, which leaves a gap of 2·startAngle centred at the bottom. For example,
 * startAngle 30 gives an arc from 120° spanning 300°.
 */
package com.example.arrisdemo.seekbar

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.SweepGradient

import com.calbevel.telco.ui.customviews.seekbar.DrawableEntity

/**
 * Draw progress track with given [radiusPx], [margin], [trackWidthPx] and [startAngle] to create
 * static arc.
 */
class TrackDrawable(
    position: PointF,
    private val radiusPx: Float,
    private val margin: Float,
    private val gradientArray: IntArray,
    private val startAngle: Float,
    private val trackWidthPx: Float,
    gradientPositionsArray: FloatArray? = null,
) : DrawableEntity(position) {

    private val gradientPositionsArray: FloatArray

    private val progressPaint: Paint

    init {
        // With no positions supplied, the colours are spaced at i/n. For 4 colours this gives 0,
        // 0.25, 0.5 and 0.75.
        this.gradientPositionsArray = gradientPositionsArray ?: FloatArray(gradientArray.size) {
            it * 1f / this.gradientArray.size
        }
        // Throws IllegalStateException when a supplied positions array has a different length from
        // the colours.
        check(this.gradientArray.size == this.gradientPositionsArray.size) { "gradientArray and gradientPositionsArray sizes must be equal." }
        progressPaint = Paint().apply {
            strokeWidth = trackWidthPx
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            if (this@TrackDrawable.gradientArray.size > 1) {
                shader = createSweepGradient()
            } else {
                color = this@TrackDrawable.gradientArray[0]
            }
        }
    }

    private fun createSweepGradient() =
        SweepGradient(
            centerPosition.x,
            centerPosition.y,
            gradientArray,
            getGradientPositions()
        ).apply {
            val matrix = Matrix()
            // Rotates the gradient's zero angle from three o'clock to the arc's start, less 5
            // degrees.
            matrix.preRotate(90f + startAngle-5, centerPosition.x, centerPosition.y)
            setLocalMatrix(matrix)
        }

    private fun getGradientPositions(): FloatArray {
        val offset = startAngle / 360f
        val scale = 1f - 2 * offset

        // Squeezes the positions into offset..1-offset. With startAngle 30, offset is 0.083 and
        // scale is 0.833, so 0.5 maps to 0.5 and 0.25 maps to 0.292.
        return FloatArray(gradientArray.size) { offset + gradientPositionsArray[it] * scale }
    }

    override fun draw(canvas: Canvas) {

        val sweepAngle = 360 - startAngle * 2

        // Insetting by margin draws the stroke centre on a circle of radius radiusPx - margin.
        val trackRect = RectF(
            centerPosition.x - radiusPx + margin,
            centerPosition.y - radiusPx + margin,
            centerPosition.x + radiusPx - margin,
            centerPosition.y + radiusPx - margin,
        )

        canvas.drawArc(trackRect, 90f + startAngle, sweepAngle, false, progressPaint)
    }

    /**
     * Alpha and colour filters are ignored.
     */
    override fun setAlpha(alpha: Int) = Unit
    override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
