package com.ralneto.datingapp.serialization

import b.d.a.f_2
import b.d.a.k
import b.d.a.p
import com.ralneto.datingapp.dates.DateParser
import java.util.Date

/**
 * Serializes dates through a primary adapter and falls back to DateParser formats when that
 * adapter throws.
 */
class DateTypeAdapter: f_2<Date>() {

    private val dateAdapter = b.d.a.v.b_2().c()

    override fun a(writer: p, date: Date?) {

        try {
            // If the primary adapter throws, DateParser formatting is tried next; if that also
            // throws, the writer's A() call is used instead.
            writer.f(this.dateAdapter.a(date))
        } catch(exception: Exception) {
            try {
                writer.f(if (date != null) DateParser.formatDate(date) else null)
            } catch (exception2: Exception) {
                writer.A()
            }
        }
    }

    override fun a(reader: k): Date? {

        // The string is read before any parsing, so the token is consumed even when every parse
        // below fails.
        val dateString = reader.F()

        // Tries the primary adapter, then date-time, then date-only parsing; returns null when all
        // three throw.
        try {
            return this.dateAdapter.a(dateString)
        } catch(e: Exception) {
            try {
                return DateParser.parseDateTime(dateString)
            } catch(e2: Exception) {
                try {
                    return DateParser.parseDate(dateString)
                } catch(e3: Exception) {
                    return null
                }
            }
        }
    }

}
