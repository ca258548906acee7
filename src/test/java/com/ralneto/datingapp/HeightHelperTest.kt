package com.ralneto.datingapp

import com.ralneto.datingapp.ui.util.HeightHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class HeightHelperTest {

    @Test
    fun convertsCentimetresToFeetAndInchesAndBack() {
        // 180 cm is 70.9 inches, shown rounded as 5ft11; 71 inches back is 180.3 cm, which gives
        // 180.
        assertEquals("5ft11", HeightHelper.formatHeight(180))
        assertEquals(180, HeightHelper.feetInchesToCm(5, 11))
        assertEquals(Pair(5, 11), HeightHelper.splitEncodedHeight(HeightHelper.encodeHeight(5, 11)))
    }
}
