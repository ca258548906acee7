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
 * Text centred on a filled circle, such as the likes count in the match queue.
 */
class CircleView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val circlePaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.countBadge)
    }

    init {
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, circlePaint)
        super.onDraw(canvas)
    }
}
