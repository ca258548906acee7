/*
 * Draws a track, a highlighted segment between two thumbs, and the thumbs themselves, mapping
 * values to x linearly along a track inset by thumbRadius at each end. A touch down picks a thumb
 * and jumps it to the finger; moves drag it, clamped by the bounds and by the other thumb; up or
 * cancel ends the drag. The listener hears the start, each real value change and the stop with the
 * final values. setRange moves the thumbs without telling it.
 */
package com.ralneto.datingapp.ui.settings.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ralneto.datingapp.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A slider with two thumbs choosing a range between app:absoluteMinValue and app:absoluteMaxValue.
 * The thumbs cannot pass each other; both may sit on the same value.
 */
class RangeSeekBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    interface SeekBarChangeListener {
        fun onStartedSeeking()
        fun onValueChanged(rangeSeekBar: RangeSeekBar, minThumbValue: Int, maxThumbValue: Int)
        fun onStoppedSeeking(rangeSeekBar: RangeSeekBar, minThumbValue: Int, maxThumbValue: Int)
    }

    private val absoluteMinValue: Int
    private val absoluteMaxValue: Int
    private var minThumbValue: Int
    private var maxThumbValue: Int
    private var listener: SeekBarChangeListener? = null
    // True while the min thumb is dragged, false for the max thumb, null when no drag is going on
    private var draggingMinThumb: Boolean? = null

    /**
     * 12 dp converted to pixels; it also sets the track inset and the view height.
     */
    private val thumbRadius = 12 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The track lines are a third of the thumb radius thick.
        strokeWidth = thumbRadius / 3
        strokeCap = Paint.Cap.ROUND
    }
    private val trackColour = ContextCompat.getColor(context, R.color.tabBarIconDimmed)
    private val rangeColour = ContextCompat.getColor(context, R.color.primary)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar, 0, 0)
        absoluteMinValue = a.getInt(R.styleable.RangeSeekBar_absoluteMinValue, 0)
        // When the attributes are missing, the bounds default to 0 and 100.
        absoluteMaxValue = a.getInt(R.styleable.RangeSeekBar_absoluteMaxValue, 100)
        a.recycle()
        // The thumbs start at the two extremes.
        minThumbValue = absoluteMinValue
        maxThumbValue = absoluteMaxValue
    }

    /**
     * Places the thumbs, kept within the bounds and in order; the listener is not told.
     */
    fun setRange(minThumbValue: Int, maxThumbValue: Int) {
        this.minThumbValue = minThumbValue.coerceIn(absoluteMinValue, absoluteMaxValue)
        // Max is clamped against the new min so the order holds: with bounds 18..80, setRange(50,
        // 30) gives 50..50.
        this.maxThumbValue = maxThumbValue.coerceIn(this.minThumbValue, absoluteMaxValue)
        invalidate()
    }

    fun setSeekBarChangeListener(listener: SeekBarChangeListener) {
        this.listener = listener
    }

    /**
     * Inset by the radius so a thumb at either extreme is fully drawn.
     */
    private val trackStart: Float
        get() = paddingLeft + thumbRadius

    private val trackEnd: Float
        get() = width - paddingRight - thumbRadius

    /**
     * With bounds 18..80 and the track spanning x 24..324, value 49 maps to 24 + 300 × 31 / 62 =
     * 174.
     */
    private fun valueToX(value: Int): Float =
        trackStart + (trackEnd - trackStart) * (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue)

    /**
     * The inverse of valueToX, rounded to the nearest value: x 174 gives 18 + round(150 / 300 ×
     * 62) = 49. An x beyond the track gives a value outside the bounds, which moveThumb clamps.
     */
    private fun xToValue(x: Float): Int =
        absoluteMinValue + ((x - trackStart) / (trackEnd - trackStart) * (absoluteMaxValue - absoluteMinValue)).roundToInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Tall enough for one thumb diameter plus padding; the width follows the usual default.
        val height = (2 * thumbRadius).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = paddingTop + thumbRadius
        val minX = valueToX(minThumbValue)
        val maxX = valueToX(maxThumbValue)
        // One paint is reused: the track is drawn first, then the range and the thumbs over it in
        // rangeColour.
        paint.color = trackColour
        canvas.drawLine(trackStart, y, trackEnd, y, paint)
        paint.color = rangeColour
        canvas.drawLine(minX, y, maxX, y, paint)
        canvas.drawCircle(minX, y, thumbRadius, paint)
        canvas.drawCircle(maxX, y, thumbRadius, paint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearer thumb is taken; when both sit on the same spot, a touch left of them
                // takes the min thumb and any other the max thumb.
                val minDistance = abs(event.x - valueToX(minThumbValue))
                val maxDistance = abs(event.x - valueToX(maxThumbValue))
                draggingMinThumb = minDistance < maxDistance ||
                    (minDistance == maxDistance && event.x < valueToX(minThumbValue))
                // Keeps scrolling parents from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartedSeeking()
                // The chosen thumb jumps to the touch point right away.
                moveThumb(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveThumb(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // onStoppedSeeking fires only for a drag that began with a touch down.
                if (draggingMinThumb != null) {
                    draggingMinThumb = null
                    listener?.onStoppedSeeking(this, minThumbValue, maxThumbValue)
                }
            }
        }
        // Consuming every event keeps the move and up events coming to this view.
        return true
    }

    private fun moveThumb(x: Float) {
        // Moves with no drag in progress are ignored.
        val minThumb = draggingMinThumb ?: return
        val value = xToValue(x)
        val oldMin = minThumbValue
        val oldMax = maxThumbValue
        if (minThumb) {
            // Each thumb is held between the bound and the other thumb: with max at 60, dragging
            // min to 70 stops it at 60.
            minThumbValue = value.coerceIn(absoluteMinValue, maxThumbValue)
        } else {
            maxThumbValue = value.coerceIn(minThumbValue, absoluteMaxValue)
        }
        // The listener hears only real changes; moves that round to the same values stay silent.
        if (minThumbValue != oldMin || maxThumbValue != oldMax) {
            invalidate()
            listener?.onValueChanged(this, minThumbValue, maxThumbValue)
        }
    }
}
