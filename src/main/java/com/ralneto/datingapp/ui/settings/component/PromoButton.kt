/*
 * Builds a promotional card as a FrameLayout holding an inflated layout with a title, body text,
 * an action button and a background image, all filled from the PromoButton styled attributes. Each
 * constructor runs init, which assigns the lateinit view that setEnabled and setOnClickListener
 * rely on. Enabled state and the click listener go to both the inflated content and its inner
 * button, so a tap on either reaches the same listener.
 */
package com.ralneto.datingapp.ui.settings.component

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.R.id
import com.ralneto.datingapp.R.styleable
import com.ralneto.datingapp.R

class PromoButton : FrameLayout {

    constructor(context: Context) : super(context) {
        init(null)
    }

    /**
     * Only this constructor reads attributes; a view built from code alone gets empty content.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(attributeSet)
    }

    private lateinit var view: View

    private fun init(attrs: AttributeSet?) {
        // Attributes are read by index into the styleable array, so each index must match the
        // position of the intended attribute in that array.
        val a = context.obtainStyledAttributes(attrs, styleable.PromoButton, 0, 0)
        val title = a.getString(4)
        val body = a.getString(1)
        val buttonText = a.getString(2)
        // Without the color attribute the button text falls back to black.
        val buttonTextColor = a.getColor(3,
                ContextCompat.getColor(context, android.R.color.black))
        val background = a.getDrawable(0)
        a.recycle()

        // The layout is inflated with no parent, so it gets explicit match-parent params before
        // being added and fills this frame.
        view = View.inflate(context, R.layout.settings_promo_button, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)

        view.findViewById<TextView>(R.id.promo_button_title).text = title
        view.findViewById<TextView>(R.id.promo_button_body).text = body
        view.findViewById<Button>(R.id.promo_button_button).text = buttonText
        view.findViewById<Button>(R.id.promo_button_button).setTextColor(buttonTextColor)
        view.findViewById<ImageView>(R.id.promo_bg).setImageDrawable(background)

        addView(view)
    }

    override fun setEnabled(enabled: Boolean) {
        // The inner button takes taps too, so it is switched with the content.
        view.isEnabled = enabled
        view.findViewById<Button>(R.id.promo_button_button).isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The listener is set on the inner button and the content only; super is never called, so
        // this frame itself keeps no listener.
        view.findViewById<Button>(R.id.promo_button_button)?.setOnClickListener(listener)
        view.setOnClickListener(listener)
    }
}
