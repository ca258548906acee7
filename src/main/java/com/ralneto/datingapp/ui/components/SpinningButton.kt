/*
 * Builds a button that can swap its label for a spinner while it is busy, by placing a styled
 * Button, a text label and an indeterminate spinner from an inflated layout inside one
 * FrameLayout. The XML and style constructors call init, which reads the attributes, builds the
 * Button, raises the label and spinner above it and adds the layout to this frame. The
 * context-only constructor skips init, so view and button stay null and every setter does nothing.
 * The setters look up child views by id on each call.
 */
package com.ralneto.datingapp.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.support.annotation.StyleRes
import android.support.v7.view.ContextThemeWrapper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralneto.datingapp.R.id
import com.ralneto.datingapp.R.styleable
import com.ralneto.datingapp.ui.util.extensions.fadeIn
import com.ralneto.datingapp.ui.util.extensions.fadeOut
import com.ralneto.datingapp.R

class SpinningButton : FrameLayout {

    /**
     * Root of the inflated component_loading_button layout, which stays null until init runs.
     */
    private var view: View? = null
    private var button: Button? = null
    /**
     * Set in each constructor before init, which needs it to compute the default text size.
     */
    private lateinit var displayMetrics: DisplayMetrics

    constructor(context: Context) : super(context) {
        displayMetrics = Resources.getSystem().displayMetrics
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        displayMetrics = Resources.getSystem().displayMetrics
        init(attributeSet)
    }

    constructor(context: Context, @StyleRes style: Int) : super(context) {
        displayMetrics = Resources.getSystem().displayMetrics
        init(style = style)
    }

    /**
     * Clicks land on the inner Button, so it must be enabled or disabled as well as the frame.
     */
    override fun setEnabled(enabled: Boolean) {
        button?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Cross-fades the label and spinner over 200 ms and blocks clicks on the inner Button while
     * loading, then reverses both when called with false.
     */
    fun setLoading(isLoading: Boolean) {
        view?.let {
            when(isLoading) {
                true -> {
                    it.findViewById<TextView>(R.id.loading_button_text).fadeOut(200L)
                    it.findViewById<ProgressBar>(R.id.loading_spinner).fadeIn(200L)
                    button?.isClickable = false
                }
                false -> {
                    it.findViewById<ProgressBar>(R.id.loading_spinner).fadeOut(200L)
                    it.findViewById<TextView>(R.id.loading_button_text).fadeIn(200L)
                    button?.isClickable = true
                }
            }
        }
    }

    /**
     * The listener goes only to the inner Button, and before init it is silently dropped.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        button?.setOnClickListener(onClickListener)
    }

    fun setSpinnerColor(color: Int) {
        view?.let {
            it.findViewById<ProgressBar>(R.id.loading_spinner)?.let { spinner ->
                spinner.indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
            }
        }
    }

    fun setText(text: String) {
        view?.let {
            it.findViewById<TextView>(R.id.loading_button_text)?.let { textView ->
                textView.text = text
            }
        }
    }

    fun setTextColor(colour: Int) {
        view?.let {
            it.findViewById<TextView>(R.id.loading_button_text)?.let { textView ->
                textView.setTextColor(colour)
            }
        }
    }

    /**
     * This setter treats the size as dp, while init applies the attribute size in pixels.
     */
    fun setTextSize(size: Float) {
        view?.let {
            it.findViewById<TextView>(R.id.loading_button_text).let { textView ->
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
            }
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("inflateParams")
    fun init(attrs: AttributeSet? = null, @StyleRes style: Int? = null) {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.SpinningButton, 0, 0)

        // Attribute indices within the SpinningButton styleable
        val buttonText = typedArray.getString(2)
        // A missing colour falls back to -1, which as an ARGB int is opaque white.
        val buttonSpinnerColor = typedArray.getColor(1, -1)
        val buttonTextColor = typedArray.getColor(3, -1)
        // getDimension gives pixels, so the default 18sp is converted to pixels too.
        val buttonTextSize = typedArray.getDimension(4, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f, displayMetrics))

        // The layout is inflated with no parent, so init must add it to this frame itself at the
        // end.
        view = View.inflate(context, R.layout.component_loading_button, null)

        // An explicit style resource takes precedence over the XML attribute, and the chosen style
        // is used both as a theme overlay and as the default style.
        button = if (style != null) {
            Button(ContextThemeWrapper(context, style), null, style)
        } else {
            // Attribute index 0 selects the style enum and defaults to 1, which maps to
            // PurchaseMatches.
            val attrStyle = getButtonStyle(typedArray.getInt(0, 1))
            Button(ContextThemeWrapper(context, attrStyle), null, attrStyle)
        }
        // The array is recycled only after its last read.
        typedArray.recycle()

        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        button?.let { btn ->
            btn.layoutParams = layoutParams
            btn.gravity = Gravity.CENTER
            view?.let {
                it.findViewById<TextView>(R.id.loading_button_text).setTextColor(buttonTextColor)
                it.findViewById<TextView>(R.id.loading_button_text).text = buttonText
                it.findViewById<TextView>(R.id.loading_button_text).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    buttonTextSize
                )
                // The Button is added to the wrapper first, then the label and spinner are brought
                // to the front so they draw above it.
                it.findViewById<RelativeLayout>(R.id.loading_button_wrapper).addView(button)
                it.findViewById<TextView>(R.id.loading_button_text).bringToFront()
                it.findViewById<ProgressBar>(R.id.loading_spinner).bringToFront()
                it.findViewById<ProgressBar>(R.id.loading_spinner)
                    .indeterminateDrawable
                    .setColorFilter(buttonSpinnerColor, PorterDuff.Mode.MULTIPLY)
            }
            addView(view)
        }
    }

    /**
     * Maps the XML enum to a style, and any unknown value gives 0, meaning no style resource.
     */
    private fun getButtonStyle(buttonStyleEnum: Int): Int {
        return when (buttonStyleEnum) {
            1 -> R.style.PurchaseMatches
            2 -> R.style.SaveButton
            3 -> R.style.PreviewButton
            else -> 0
        }
    }

    companion object

}
