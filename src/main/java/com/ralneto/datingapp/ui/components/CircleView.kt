package com.ralneto.datingapp.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.view.Gravity
import com.ralneto.datingapp.R

/**
 * A text centred on a filled circle in the primary colour, as large as the view's shorter side.
 */
class CircleView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.primary)
    }

    init {
        // Centres the text over the circle's centre.
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        // The circle is drawn before super, so the text lands on top of it.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, circlePaint)
        super.onDraw(canvas)
    }
}
