package com.ralneto.datingapp.common.recyclerview

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SnapHelper

/**
 * Holds no state, so it serves any RecyclerView and SnapHelper pair.
 */
object SnapPositionCalculator {

    /**
     * The adapter position of the view the snap helper would settle on, or NO_POSITION without a
     * layout manager or a view to snap to.
     */
    fun getSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
        return layoutManager.getPosition(snapView)
    }
}
