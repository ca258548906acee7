/*
 * Adds even spacing around the cells of a RecyclerView grid. The outer edges and the gaps between
 * columns each get the full spacing. Items in the first row also get a top gap, and every item
 * gets a bottom gap.
 */
package com.ralneto.datingapp.ui.messages.likes

import android.content.res.Resources
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View

class GridSpacingItemDecoration(spacingDp: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    private val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        // With spacing 30 and 3 columns, left/right come out as 30/10, 20/20 and 10/30, so each
        // gap between two columns adds up to 30.
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        if (position < spanCount) { // top edge
            outRect.top = spacing
        }
        outRect.bottom = spacing // item bottom
    }
}
