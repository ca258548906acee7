/*
 * Text helpers: attaching URL spans to phrases inside a SpannableString, and parsing
 * year/month/day strings separated by slashes into Dates.
 */
package com.ralneto.datingapp.ui.util.extensions

import android.text.SpannableString
import android.text.style.URLSpan
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Apply `URLSpan` to matching strings in a given `Map`.
 */
fun SpannableString.formatLinks(
    links: Map<String, String>,
    flags: Int
): SpannableString {
    links.forEach {
        // Only the first occurrence of each key gets a span, and keys absent from the text are
        // skipped.
        val startIndexOfLink = this.indexOf(it.key)
        if (startIndexOfLink < 0) return@forEach
        this.setSpan(
            URLSpan(it.value),
            startIndexOfLink,
            startIndexOfLink + it.key.length,
            flags
        )
    }
    return this
}

/**
 * Parsing uses the default locale and time zone.
 */
fun String.toDate(): Date = SimpleDateFormat("yyyy/MM/dd").parse(this)
