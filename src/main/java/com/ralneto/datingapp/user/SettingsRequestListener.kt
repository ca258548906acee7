/*
 * Reports whether loading user settings succeeded or failed with an Error.
 */
package com.ralneto.datingapp.user

interface SettingsRequestListener {
    fun onSuccess()
    fun onError(error: Error)
}
