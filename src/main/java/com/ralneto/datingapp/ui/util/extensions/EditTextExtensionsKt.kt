/*
 * Wraps the three-method TextWatcher as one no-argument callback that fires after each edit has
 * been applied.
 */
package com.ralneto.datingapp.ui.util.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Calls the callback after every change of the text.
 */
fun EditText.bindTextChangeToCallback(callback: () -> Unit) {
    // Each call adds a further watcher that is never removed here, so binding twice runs both
    // callbacks on every change.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // The callback gets no text. It reads the field itself, which already holds the new
        // content.
        override fun afterTextChanged(s: Editable?) {
            callback()
        }
    })
}
