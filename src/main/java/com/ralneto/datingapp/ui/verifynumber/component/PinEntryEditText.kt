/*
 * Keeps AppCompatEditText's editing but draws the field itself. The background and cursor are
 * removed, and onDraw does not call super, so only pinLength boxes appear, each holding one
 * character of the text. A text watcher hands the whole text to the listener whenever its length
 * becomes exactly pinLength. clear() empties the field so another pin can be typed.
 */
package com.ralneto.datingapp.ui.verifynumber.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatEditText
import android.text.Editable
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import com.ralneto.datingapp.R

/**
 * A digit field drawn as one box per digit; the listener gets the pin once the last box is filled.
 * The number of digits is the field's android:maxLength (4 when unset).
 */
class PinEntryEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {

    interface OnPinEntryCompleteListener {
        fun onPinEntryComplete(pin: String)
    }

    private var listener: OnPinEntryCompleteListener? = null
    /**
     * Read from the raw layout attributes, so the value is fixed when the view is constructed.
     */
    private val pinLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4)
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    /**
     * Copies the field's own paint, so the characters keep its text size, colour and typeface,
     * centred horizontally.
     */
    private val digitPaint = TextPaint(paint).apply { textAlign = Paint.Align.CENTER }
    private val box = RectF()

    init {
        // The boxes replace the usual underline and cursor
        background = null
        isCursorVisible = false
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // This tests equality, not at-least. With length 4 the callback fires on the
                // fourth character, and fires again only after the text drops below four and comes
                // back.
                if (s.length == pinLength) {
                    listener?.onPinEntryComplete(s.toString())
                }
            }
        })
    }

    fun setOnPinEntryCompleteListener(listener: OnPinEntryCompleteListener) {
        this.listener = listener
    }

    fun clear() {
        // The text becomes empty, so the watcher sees length 0 and does not report a pin.
        setText("")
    }

    override fun onDraw(canvas: Canvas) {
        val pin = text.toString()
        val spacing = 8 * density
        // With width 300, no padding, density 2 and 4 boxes: spacing is 16 and each box is (300 −
        // 48) / 4 = 63 px wide.
        val boxWidth = (width - paddingLeft - paddingRight - spacing * (pinLength - 1)) / pinLength
        for (i in 0 until pinLength) {
            // In that case box 1 starts at 0 + 1 × (63 + 16) = 79.
            val left = paddingLeft + i * (boxWidth + spacing)
            // Each edge is inset by the stroke width so the outline stays inside its slot.
            box.set(left + boxPaint.strokeWidth, paddingTop + boxPaint.strokeWidth,
                left + boxWidth - boxPaint.strokeWidth, height - paddingBottom - boxPaint.strokeWidth)
            // Filled boxes take the primary colour, so the next one to fill stands out
            boxPaint.color = ContextCompat.getColor(context, if (i < pin.length) R.color.primary else R.color.tabBarIconDimmed)
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint)
            if (i < pin.length) {
                // Ascent is negative and descent positive, so this puts the glyphs' vertical
                // middle at the box centre. With ascent −28 and descent 8 the baseline is centerY
                // + 10.
                val baseline = box.centerY() - (digitPaint.descent() + digitPaint.ascent()) / 2
                // Draws only character i of the pin. Characters beyond pinLength are never drawn.
                canvas.drawText(pin, i, i + 1, box.centerX(), baseline, digitPaint)
            }
        }
    }
}
