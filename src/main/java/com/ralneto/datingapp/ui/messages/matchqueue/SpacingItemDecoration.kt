/*
 * Spaces RecyclerView items by a fixed dp amount, converted to pixels once, giving each item top,
 * right and bottom space and only the item at layout position 0 left space.
 */
package com.ralneto.datingapp.ui.messages.matchqueue

import android.content.res.Resources
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View

class SpacingItemDecoration(dp: Int) : RecyclerView.ItemDecoration() {
    /**
     * Uses system display metrics; for example, 3 dp at density 1.5 gives 4.5, which toInt
     * truncates to 4 px.
     */
    private val spacing: Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.right = spacing
        outRect.bottom = spacing
        outRect.top = spacing

        // Only the first item gets left spacing so neighbours are not spaced twice
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.left = spacing
        } else {
            outRect.left = 0
        }
    }
}
