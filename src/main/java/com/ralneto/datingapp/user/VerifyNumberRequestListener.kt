/*
 * Listener for phone number verification: success, failure with error, or rejection.
 */
package com.ralneto.datingapp.user

interface VerifyNumberRequestListener {
   fun onSuccess()
   fun onFailure(error: Error)
   fun onRejected()
}
