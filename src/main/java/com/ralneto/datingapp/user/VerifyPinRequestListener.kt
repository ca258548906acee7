/*
 * Listener for PIN verification: success, failure with error, or rejection.
 */
package com.ralneto.datingapp.user

interface VerifyPinRequestListener {
   fun onSuccess()
   fun onFailure(error: Error)
   fun onRejected()
}
