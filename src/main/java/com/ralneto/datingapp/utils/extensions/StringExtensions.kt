package com.ralneto.datingapp.utils.extensions

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The app's day format, "yyyy-MM-dd".
 */
val String.Companion.DATE_FORMATTER get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
