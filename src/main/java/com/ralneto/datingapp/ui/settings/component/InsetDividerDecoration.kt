/*
 * Draws a divider drawable under each visible RecyclerView child, spanning the width inside the
 * list's horizontal padding, and can skip the last visible child.
 */
package com.ralneto.datingapp.ui.settings.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView

class InsetDividerDecoration(context: Context,
                             private val divider: Drawable,
                             private val showLastDivider: Boolean) : DividerItemDecoration(context, VERTICAL) {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight

        // Only attached children are counted, so with the flag off the divider under the last
        // visible row is skipped even when more rows follow; with no children this gives -1 and
        // the loop does not run.
        val childCount: Int = if (showLastDivider) {
            parent.childCount
        } else {
            parent.childCount - 1
        }

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // For example, a child bottom of 200 with a bottom margin of 8 gives top 208, and with
            // an intrinsic height of 2, bottom 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }
}
