/*
 * Converts heights between centimetres, total inches, feet-and-inches pairs and two packed integer
 * forms; centimetre conversions round to the nearest whole value with Math.rint, so round trips
 * can drift by a centimetre.
 */
package com.ralneto.datingapp.ui.util

class HeightHelper {

    companion object {

        val minHeight = 30
        val maxHeight = 299

        /**
         * Example: 180 cm gives 71 inches, so "5ft11"; the inches carry no unit suffix.
         */
        fun formatHeight(height: Int): String {
            val split: Pair<Int, Int> = cmToFeetInches(height)
            return "${split.first}ft${split.second}"
        }

        fun inchesToCm(inches: Int): Double {
            return Math.rint(inches * 2.54)
        }

        fun cmToInches(cm: Int): Double {
            return Math.rint(cm / 2.54)
        }

        fun feetInchesToTotalInches(feet: Int, inches: Int): Int {
            return feet * 12 + inches
        }

        fun feetInchesToCm(feet: Int, inches: Int): Int {
            return inchesToCm(feetInchesToTotalInches(feet, inches)).toInt()
        }

        fun cmToFeetInches(cm: Int): Pair<Int, Int> {
            val totalInches: Int = cmToInches(cm).toInt()
            return splitTotalInches(totalInches)
        }

        /**
         * Packs feet into the hundreds, so (5, 11) becomes 511; splitEncodedHeight reverses it
         * only while inches stays below 100.
         */
        fun encodeHeight(feet: Int, inches: Int): Int {
            return feet * 100 + inches
        }

        fun splitEncodedHeight(height: Int): Pair<Int, Int> {
            return Pair(height / 100, height % 100)
        }

        fun splitTotalInches(totalInches: Int): Pair<Int, Int> {
            return Pair(totalInches / 12, totalInches % 12)
        }
    }

    /**
     * The height question's metric pickers: metres and centimetres.
     */
    object Conversions {
        /**
         * For example, (1, 75) gives 175, and cmToMetricPair(175) returns (1, 75).
         */
        fun metricToCm(metres: Int, cm: Int): Int = metres * 100 + cm

        fun cmToMetricPair(cm: Int): Pair<Int, Int> = Pair(cm / 100, cm % 100)

        fun defaultHeightCm(): Int = 170
    }
}
