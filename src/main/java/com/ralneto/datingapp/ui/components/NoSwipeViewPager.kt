package com.ralneto.datingapp.ui.components

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.support.v4.util.ObjectsCompat
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets

/**
 * A ViewPager whose pages change only from code, never by swiping.
 */
class NoSwipeViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    // Holds either a Rect or WindowInsets, depending on which callback stored it
    private var mLastInsets: Any? = null

    override fun fitSystemWindows(insets: Rect): Boolean {
        // Skips the layout pass when the same insets arrive again.
        if (!ObjectsCompat.equals(mLastInsets, insets)) {
            // Copies into the stored Rect rather than keeping the caller's object, which may be
            // reused.
            mLastInsets?.let {
                (it as Rect).set(insets)
            } ?: run {
                mLastInsets = Rect(insets)
            }
            requestLayout()
        }
        return true
    }

    @TargetApi(20)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        if (!ObjectsCompat.equals(mLastInsets, insets)) {
            mLastInsets = insets
            requestLayout()
        }
        // Consumed here so ancestors do not apply the same insets again; children receive them in
        // onMeasure.
        return insets.consumeSystemWindowInsets()
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Pass the stored insets on to every child that is not gone
        (mLastInsets as? WindowInsets)?.let { insets ->
            // Only WindowInsets can be dispatched; a Rect stored by fitSystemWindows is not passed on.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE) {
                    // Every visible page gets the same insets, so each one can apply them itself.
                    child.dispatchApplyWindowInsets(insets)
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Never intercepting lets children keep their touch events and stops the pager from
        // starting a drag.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
