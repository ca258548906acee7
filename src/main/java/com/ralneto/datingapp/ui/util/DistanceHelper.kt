/*
 * Supplies the default distance, 100, through a private initial constant.
 */
package com.ralneto.datingapp.ui.util

class DistanceHelper {
    companion object {
        private val initialDistance = 100
        val defaultDistance = initialDistance
    }
}
