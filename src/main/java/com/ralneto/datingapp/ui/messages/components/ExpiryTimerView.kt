/*
 * Draws a pie wedge that shrinks as time passes between the two dates in dateRange, filled with a
 * horizontal gradient between two color resources. Setting dateRange restarts a daemon Timer.
 * Every second the timer recomputes the wedge angles in updateUI and posts a redraw. onDraw then
 * rebuilds the oval and gradient from the current size and padding. With no range the timer is
 * cancelled and a full circle is drawn; once the end date has passed the timer is cancelled and
 * the angles stay fixed.
 */
package com.ralneto.datingapp.ui.messages.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import com.ralneto.datingapp.ui.util.extensions.isInFuture
import com.ralneto.datingapp.ui.util.extensions.timeIntervalSince
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class ExpiryTimerView : View {

    /**
     * First is the start and second the end of the countdown; null draws a full circle with no
     * timer.
     */
    var dateRange : Pair<Date, Date>? = null
    set(value) {
        field = value
        startTimer()
        updateUI()
        postInvalidate()
    }

    /**
     * Passed to ContextCompat.getColor as a color resource id, so it must name a real color
     * resource before the first draw, like endColor.
     */
    var startColor : Int = -1
    set(value) {
        field = value
        setupView()
        updateUI()
        postInvalidate()
    }

    var endColor : Int = -1
    set(value) {
        field = value
        setupView()
        updateUI()
        postInvalidate()
    }

    private var progress : Float = 0.0f
    private var gradient : LinearGradient? = null
    private var circleWidth : Float = 0.0f
    private var circleHeight : Float = 0.0f

    private var updateTimer = Timer("schedule", true)
    private var oval = RectF(0.0f, 0.0f, 0.0f, 0.0f)
    private val arcPaint = Paint()
    private var startAngle = -90.0f
    private var sweepAngle = 360.0f

    constructor(context: Context) : super(context) {
        arcPaint.isAntiAlias = true
        setupView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        arcPaint.isAntiAlias = true
        setupView()
    }

    fun invalidateTimer() {
        updateTimer.cancel()
    }

    fun resumeTimer() {
        startTimer()
    }

    override fun onDraw(canvas: Canvas) {
        setupArc()
        canvas.drawArc(
            oval,
            startAngle,
            sweepAngle,
            true,
            arcPaint
        )
    }

    private fun drawCircleNoTimer() {
        updateTimer.cancel()
        startAngle = 0.0f
        sweepAngle = 360.0f
        postInvalidate()
    }

    private fun setupArc() {
        circleWidth = width.toFloat() - (paddingLeft + paddingRight)
        circleHeight = height.toFloat() - (paddingTop + paddingBottom)

        oval = RectF(0.0f, 0.0f, circleWidth, circleHeight)
        gradient = LinearGradient(
            0f, 0f, circleWidth, 0.0f,
            ContextCompat.getColor(context, startColor),
            ContextCompat.getColor(context, endColor), Shader.TileMode.CLAMP)

        arcPaint.shader = gradient
    }

    private fun setupView() {
        if (dateRange != null) {
            startTimer()
        } else {
            drawCircleNoTimer()
        }
    }

    private fun startTimer() {
        // A cancelled java.util.Timer cannot schedule again, so a new one replaces it; cancelling
        // first leaves only one ticking task.
        updateTimer.cancel()
        updateTimer = Timer("schedule", true)

        // The task runs on the timer thread, which is why it uses postInvalidate rather than
        // invalidate; the first tick comes after one second, then one every second.
        updateTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateUI()
                postInvalidate()
            }
        }, 1000.0.toLong(), 1000.0.toLong())
    }

    private fun updateUI() {
        dateRange?.apply {

            progress = if (this.second.isInFuture()) {
                // Fraction of the range already elapsed: for a 100 s range with 25 s gone,
                // progress is 0.25.
                Date().timeIntervalSince(this.first).toFloat() / this.second.timeIntervalSince(this.first)
            } else {
                updateTimer.cancel()
                1.0f
            }
        } ?: return drawCircleNoTimer()

        val arcGoal = 360.0f
        val offset = 90.0f

        // Angles are measured from 3 o'clock, so -90 is the top. For progress 0.25, startAngle = 0
        // and sweepAngle = 270, so the wedge runs clockwise from 3 o'clock back to the top. At
        // progress 1 the sweep is 0.
        startAngle = progress * arcGoal - offset
        sweepAngle = arcGoal - startAngle - offset
    }
}
