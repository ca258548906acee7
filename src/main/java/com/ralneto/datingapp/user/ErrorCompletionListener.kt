/*
 * Signals either an Error or completion of an operation through onDone.
 */
package com.ralneto.datingapp.user

interface ErrorCompletionListener {
    fun onError(error: Error)
    fun onDone()
}
