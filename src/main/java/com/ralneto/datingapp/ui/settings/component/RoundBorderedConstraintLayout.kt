/*
 * Draws a rounded outline over a white, focusable and clickable ConstraintLayout and makes that
 * outline thicker, and optionally recolored, while selected. setSelected changes strokeWidth and
 * the shared paint color, then invalidates; onDraw converts strokeWidth from dp and draws the
 * outline.
 */
package com.ralneto.datingapp.ui.settings.component

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import com.ralneto.datingapp.R

class RoundBorderedConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    /**
     * Property initializers run before each constructor body, so paint and the color fields are
     * ready when init is called.
     */
    private val paint = Paint()
    private var rect = RectF()
    private var strokeWidth = 2f
    /**
     * Holds a color resource ID, resolved through ContextCompat.getColor whenever it is applied.
     */
    private var unselectedBorderColor = R.color.settingsLightText
    /**
     * Also a resource ID; while null, selecting only thickens the stroke and keeps the current
     * color.
     */
    private var selectedBorderColor: Int? = null

    private var displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
    /**
     * At a density of 2.0 this gives a 30 px corner radius.
     */
    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, displayMetrics)

    private fun init() {
        isFocusable = true
        isClickable = true

        // Setting a background also lets this layout run onDraw.
        setBackgroundColor(Color.WHITE)

        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, unselectedBorderColor)
        paint.style = Paint.Style.STROKE

    }

    override fun onDraw(canvas: Canvas) {
        // For example, 4 dp at a density of 2.0 gives an 8 px stroke.
        paint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, displayMetrics)
        // The stroke is centred on this rectangle, so half its width extends outward from the 4 px
        // inset.
        rect.set(0 + 4f, 0 + 4f, this.width.toFloat() - 4f, this.height.toFloat() - 4f)
        canvas.drawRoundRect(rect, radius, radius, paint)
    }

    override fun setSelected(selected: Boolean) {
        Log.d("SelectableConstraint", "selected = $selected")
        super.setSelected(selected)
        if (selected) {
            strokeWidth = 4f
            if (selectedBorderColor != null) {
                paint.color = ContextCompat.getColor(context, selectedBorderColor!!)
            }
        } else {
            strokeWidth = 2f
            paint.color = ContextCompat.getColor(context, unselectedBorderColor)
        }
        invalidate()
    }

    /**
     * Takes a color resource ID that only reaches the paint at the next selection, since
     * setSelected is the only place it is applied.
     */
    fun setSelectedBorderColour(colour: Int) {
        this.selectedBorderColor = colour
        invalidate()
    }

    companion object
}
