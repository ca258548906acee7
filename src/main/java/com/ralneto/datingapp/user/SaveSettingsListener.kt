/*
 * Reports whether saving user settings succeeded or failed with an Error.
 */
package com.ralneto.datingapp.user

interface SaveSettingsListener {
    fun onSuccess()
    fun onError(error: Error)
}
