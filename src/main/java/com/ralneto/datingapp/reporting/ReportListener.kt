/*
 * Reports whether a user report request succeeded or failed with an Error.
 */
package com.ralneto.datingapp.reporting

interface ReportListener {
    fun onSuccess()
    fun onError(error: Error)
}
