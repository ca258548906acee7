/*
 * Draws one circle whose radius a ValueAnimator drives from 0 to radius. Each frame stores the
 * radius and invalidates, and onDraw centres the circle at origin translated into this view's own
 * coordinates. The listener is called from onAnimationEnd, so it must be set before that point to
 * be heard.
 */
package com.ralneto.datingapp.ui.maingame.component

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.view.View

/**
 * A filled circle that grows from origin (window coordinates) to radius, then tells its listener.
 */
class GrowAnimationView(
    context: Context,
    @ColorRes color: Int,
    private val origin: Pair<Int, Int>,
    private val radius: Float
) : View(context) {

    interface GrowAnimationFinishListener {
        fun onGrowAnimationFinish(view: GrowAnimationView)
    }

    private var listener: GrowAnimationFinishListener? = null
    private var currentRadius = 0f
    /**
     * Reused on every draw instead of allocating a new array each frame.
     */
    private val location = IntArray(2)
    private val paint = Paint().apply {
        isAntiAlias = true
        this.color = ContextCompat.getColor(context, color)
    }

    fun setOnGrowAnimationFinishListener(listener: GrowAnimationFinishListener) {
        this.listener = listener
    }

    fun startGrowAnimation() {
        ValueAnimator.ofFloat(0f, radius).apply {
            addUpdateListener {
                currentRadius = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Android also calls onAnimationEnd after a cancel, so the listener hears a
                    // cancelled animation as finished.
                    listener?.onGrowAnimationFinish(this@GrowAnimationView)
                }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Converts origin from window coordinates to view coordinates: origin (500, 800) with this
        // view at (0, 200) in the window gives a centre of (500, 600).
        getLocationInWindow(location)
        canvas.drawCircle(
            (origin.first - location[0]).toFloat(),
            (origin.second - location[1]).toFloat(),
            currentRadius,
            paint
        )
    }
}
