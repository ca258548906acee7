package com.ralneto.datingapp.engine.util

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's date strings: server times are ISO-8601 in UTC ("2019-05-01T12:00:00.000Z"), days are
 * "yyyy-MM-dd" in the device's time zone. parseDate and parse read either, keeping a server time's
 * time of day; parseDateTime reads server times only. The parse functions throw on any other text.
 */
object DateParser {

    /**
     * UTC because server times end in 'Z'. A new instance is made per call because
     * SimpleDateFormat is not thread-safe.
     */
    private fun dateTimeFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Uses the device's time zone. Non-lenient, so a day past the month's end throws instead of
     * rolling over.
     */
    private fun dateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }

    fun parseDateTime(string: String): Date =
        try {
            // Tries milliseconds first. Times without them fall through to the second pattern,
            // whose failure propagates.
            dateTimeFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(string)!!
        } catch (e: Exception) {
            dateTimeFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").parse(string)!!
        }

    /**
     * A 'T' marks a server time; any other text is read as a day.
     */
    fun parseDate(string: String): Date = if (string.contains('T')) parseDateTime(string) else dateFormat().parse(string)!!

    fun formatDate(date: Date): String = dateFormat().format(date)

    /**
     * Either a server time or a day.
     */
    fun parse(string: String): Date = parseDate(string)

    /**
     * The day label of a message header: "Today", "Yesterday", "3 days ago" or the date.
     */
    fun formatTime(date: Date, context: Context): String =
        DateUtils.getRelativeTimeSpanString(date.time, System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString()
}
