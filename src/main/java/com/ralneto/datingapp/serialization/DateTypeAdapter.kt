/*
 * Moshi adapter for Date that writes RFC 3339 strings and reads them leniently. Parsing first
 * tries the RFC 3339 adapter, then DateParser's date-time parser, then its date-only parser. It
 * returns null when all three fail.
 */
package com.ralneto.datingapp.serialization

import com.ralneto.datingapp.engine.util.DateParser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

class DateTypeAdapter: JsonAdapter<Date>() {

    /**
     * nullSafe lets a null Date go through the primary path as a JSON null instead of throwing.
     */
    private val dateAdapter = Rfc3339DateJsonAdapter().nullSafe()

    override fun toJson(writer: JsonWriter, date: Date?) {

        try {
            // If the primary adapter throws, DateParser formatting is tried next; if that also
            // throws, a null is written instead.
            writer.value(this.dateAdapter.toJsonValue(date) as String?)
        } catch(exception: Exception) {
            try {
                // A null date is written as JSON null here as well, so the fallback matches the
                // nullSafe behaviour.
                writer.value(if (date != null) DateParser.formatDate(date) else null)
            } catch (exception2: Exception) {
                writer.nullValue()
            }
        }
    }

    override fun fromJson(reader: JsonReader): Date? {

        val dateString = reader.nextString()

        try {
            return this.dateAdapter.fromJsonValue(dateString)
        } catch(e: Exception) {
            try {
                return DateParser.parseDateTime(dateString)
            } catch(e2: Exception) {
                try {
                    return DateParser.parseDate(dateString)
                } catch(e3: Exception) {
                    // An unparseable string becomes null instead of an exception, so callers must
                    // handle a missing date.
                    return null
                }
            }
        }
    }

}
