package com.ralneto.datingapp.ui.util.extensions

import android.content.res.Resources
import com.ralneto.datingapp.engine.util.DateParser
import com.ralneto.datingapp.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Calculate `Date` difference string with given `Resources`
 */
fun Date.differenceString(resources: Resources, dateSince: Date): String? {
    // The order of the two dates does not matter, so a past date and a future date the same
    // distance away give the same text.
    val difference = abs(this.time - dateSince.time)
    // Units go from largest to smallest, so only the largest whole unit is shown: 90 minutes gives
    // "1 hour", not "90 minutes".
    listOf(TimeUnit.DAYS, TimeUnit.HOURS, TimeUnit.MINUTES, TimeUnit.SECONDS)
        .zip(listOf(R.plurals.days, R.plurals.hours, R.plurals.minutes, R.plurals.seconds))
        .forEach { (unit, resourceValue) ->
            val unitsInDifference = unit.convert(difference, TimeUnit.MILLISECONDS)
            if (unitsInDifference >= 1) {
                return resources.getQuantityString(resourceValue, unitsInDifference.toInt(), unitsInDifference.toInt())
            }
        }
    // Reached only when the two dates are less than one second apart.
    return null
}

fun Date.isInFuture(): Boolean = after(Date())

fun Date.toAgeInYears(): Int {
    val now: Calendar = Calendar.getInstance()
    val target: Calendar = Calendar.getInstance().apply {
        time = this@toAgeInYears
    }
    // The birth month and day are subtracted before the year, so the year only counts as complete
    // once that day has been reached.
    now.add(Calendar.MONTH, target.get(Calendar.MONTH) * -1)
    now.add(Calendar.DAY_OF_MONTH, (target.get(Calendar.DAY_OF_MONTH) - 1) * -1)
    now.add(Calendar.YEAR, target.get(Calendar.YEAR) * -1)
    return now.get(Calendar.YEAR)
}

fun Date.timeIntervalSince(secondDate: Date): Long {
    return (this.time / 1000) - (secondDate.time / 1000)
}

fun Date.normalisedToDay(): Date {
    // Formats and parses the date again so that it is normalised to its day
    return DateParser.parse(DateParser.formatDate(this))
}
