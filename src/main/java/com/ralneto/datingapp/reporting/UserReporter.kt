/*
 * Files a report against a user. reportUser builds a ReportRequest from the user id and the
 * reason's value, then sends it through ApiClient. An adapter passes the API's success or error on
 * to a ReportListener.
 */
package com.ralneto.datingapp.reporting

import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.networking.models.ReportRequest
import com.ralneto.datingapp.networking.ApiCallback
import com.ralneto.datingapp.networking.ApiClient

class UserReporter(private val api: ApiClient) {

    fun reportUser(userIdToReport: Int, reason: ReportReason, callback: ReportListener ) {
        val model = ReportRequest(userIdToReport, reason.value)
        api.report(model, ReportCallbackAdapter(callback))
    }

    private class ReportCallbackAdapter(private val listener: ReportListener): ApiCallback<Void> {
        /**
         * This is left empty, so the listener only hears about success or error.
         */
        override fun onComplete() {

        }

        override fun onSuccess(v: Void?) {
            listener.onSuccess()
        }

        override fun onError(error: Error) {
            listener.onError(error)
        }

    }
}
