/*
 * Age bounds in years; the initial maximum equals the upper bound, 66.
 */
package com.ralneto.datingapp.ui.util

class AgeHelper {
    companion object {
        val minAge = 18
        val maxAge = 66
        val initialMaxAge = maxAge
    }
}
