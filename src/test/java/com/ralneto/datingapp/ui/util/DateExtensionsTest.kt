/*
 * Checks toAgeInYears and timeIntervalSince against dates built relative to now.
 */
package com.ralneto.datingapp.ui.util

import com.ralneto.datingapp.ui.util.extensions.timeIntervalSince
import com.ralneto.datingapp.ui.util.extensions.toAgeInYears
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateExtensionsTest {

    /**
     * Goes back the given years, then forward by plusDays, so a positive plusDays puts the
     * birthday still ahead.
     */
    private fun bornYearsAgo(years: Int, plusDays: Int) =
        Calendar.getInstance().apply { add(Calendar.YEAR, -years); add(Calendar.DAY_OF_YEAR, plusDays) }.time

    @Test
    fun aYearOfAgeCountsFromTheBirthdayOn() {
        assertEquals(30, bornYearsAgo(30, 0).toAgeInYears())
        // Born thirty years ago tomorrow, so the age is still 29.
        assertEquals(29, bornYearsAgo(30, 1).toAgeInYears())
        assertEquals(30, bornYearsAgo(30, -1).toAgeInYears())
    }

    @Test
    fun anIntervalIsCountedInSeconds() {
        // 100,000 minus 10,000 milliseconds is 90,000 ms, which is 90 seconds.
        assertEquals(90L, Date(100_000).timeIntervalSince(Date(10_000)))
    }
}
