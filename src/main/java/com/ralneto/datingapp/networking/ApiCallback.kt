/*
 * Receives a request's outcome: a nullable result, an Error, and a completion signal.
 */
package com.ralneto.datingapp.networking

interface ApiCallback<T> {
    fun onSuccess(response: T?)
    fun onError(error: Error)
    fun onComplete()
}
