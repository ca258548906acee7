/*
 * Draws a rounded box whose fill and tick both follow one progress value. A click flips isChecked,
 * tells the listener at once, and starts a 200 ms animation from the current progress toward 1 or
 * 0. Each animation frame stores the new progress and redraws. onDraw rebuilds the box and tick
 * geometry from the current size each time, fades the fill in with the progress, and draws only
 * that fraction of the tick's length.
 */
package com.ralneto.datingapp.ui.verifynumber.component

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.ralneto.datingapp.R

/**
 * A checkbox that toggles on click, filling its box and drawing its tick over 200 ms.
 */
class AnimatedCheckbox(context: Context, attrs: AttributeSet) : View(context, attrs) {

    interface OnCheckedChangedListener {
        fun onCheckedChanged(checked: Boolean)
    }

    var listener: OnCheckedChangedListener? = null

    /**
     * Only a click changes it, because nothing outside the class can set it.
     */
    var isChecked = false
        private set

    // How much of the fill and tick is shown, from 0 (unchecked) to 1 (checked)
    private var progress = 0f
    private val density = resources.displayMetrics.density
    private val colour = ContextCompat.getColor(context, R.color.primary)
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = colour
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * density
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val box = RectF()
    private val tick = Path()
    private val drawnTick = Path()
    private val tickMeasure = PathMeasure()

    init {
        isClickable = true
    }

    override fun performClick(): Boolean {
        isChecked = !isChecked
        // Starting from the current progress rather than from 0 or 1 keeps the first frame from
        // jumping.
        ValueAnimator.ofFloat(progress, if (isChecked) 1f else 0f).apply {
            duration = 200
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }.start()
        // The listener hears the new value before the animation has run.
        listener?.onCheckedChanged(isChecked)
        return super.performClick()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the rectangle's edge, so insetting by its width keeps the
        // outline inside the view. At density 2 the stroke is 4 px and the inset is 4 px.
        val inset = boxPaint.strokeWidth
        box.set(inset, inset, width - inset, height - inset)
        // setColor also resets the alpha to the colour's own, so the colour must be set before the
        // alpha on every frame.
        fillPaint.color = colour
        // Progress 0.5 gives an alpha of 127; progress 0 leaves the fill invisible.
        fillPaint.alpha = (255 * progress).toInt()
        canvas.drawRoundRect(box, 4 * density, 4 * density, fillPaint)
        // The outline is drawn after the fill so it stays on top of it.
        canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)

        tick.reset()
        // The points are fractions of the view size. In a 100×100 view the tick runs (25,50) →
        // (43,68) → (75,32).
        tick.moveTo(width * 0.25f, height * 0.5f)
        tick.lineTo(width * 0.43f, height * 0.68f)
        tick.lineTo(width * 0.75f, height * 0.32f)
        tickMeasure.setPath(tick, false)
        drawnTick.reset()
        // Copies the leading part of the tick, from 0 to progress times its total length. At 0.5
        // half the stroke is drawn, starting with a moveTo.
        tickMeasure.getSegment(0f, tickMeasure.length * progress, drawnTick, true)
        canvas.drawPath(drawnTick, tickPaint)
    }
}
