/*
 * Shorthands for setting a View's visibility and opacity, either at once or animated through the
 * view's property animator over a given duration.
 */
package com.ralneto.datingapp.ui.util.extensions

import android.view.View

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun View.fadeIn(duration: Long) {
    animate().alpha(1f).setDuration(duration).start()
}

fun View.fadeOut(duration: Long) {
    animate().alpha(0f).setDuration(duration).start()
}

/**
 * Sets the opacity. Use like this:
 *   `binding.root.setAlphaRange(0.15f)` to set `alpha` to 0.15
 */
fun View.setAlphaRange(ratio: Float) {
    // Rejects values outside 0..1, and NaN too, since every comparison with NaN is false.
    if (!(ratio >= 0f && ratio <= 1f)) throw IllegalArgumentException("ratio should be between 0 and 1")
    alpha = ratio
}
