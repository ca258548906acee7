/*
 * Receives the outcome of an API login: two account-state flags on success, or an error.
 */
package com.ralneto.datingapp.auth

interface LoginRequestListener {
    fun onAuthenticated(phoneVerificationRequired:Boolean, profileDataAvailable: Boolean)
    fun onError(error: Error?)
}
