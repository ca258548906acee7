package com.ralneto.datingapp.ui.components

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet

/**
 * A ViewPager as tall as its tallest page, so that it can sit in a ScrollView, which gives its
 * children no height to fill.
 */
class PagerInScrollView(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // Only pages the pager currently holds as children are measured.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // UNSPECIFIED lets each page report its full height instead of the height the
            // ScrollView offers.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // With no page yet the height given by the parent is kept
        val heightSpec = if (height > 0) MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
