/*
 * Sends a report about a match through the engine's report manager. When the report succeeds, it
 * looks up the conversation with that match, removes it through the match manager and notifies the
 * registered listener. Failures are only logged.
 */
package com.ralneto.datingapp.ui.editprofile

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.util.Log
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.reporting.ReportListener
import com.ralneto.datingapp.ui.util.engineOf

class PreviewConversationProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set by the fragment before each report; while it is null, a successful report still removes
     * the conversation but no one is notified.
     */
    var previewReportRequestListener: PreviewReportSuccessfulListener? = null

    fun reportUser(reason: ReportReason, userToReport: MatchProfileData) {
        engineOf(this).reportManager.reportUser(userToReport.profile.id, reason, object : ReportListener {
            override fun onSuccess() {
                // Drop the conversation with the reported user and notify only if one existed
                val conversation = engineOf(this@PreviewConversationProfileViewModel).chatManager.getConversationForMatch(userToReport)
                if (conversation != null) {
                    engineOf(this@PreviewConversationProfileViewModel).matchManager.remove(conversation)
                    previewReportRequestListener?.onReportSuccessful()
                }
            }

            override fun onError(error: Error) {
                // The listener is not called on error, so the fragment stays where it is.
                Log.e("PreviewProfileViewModel", "error: ${error.message}")
            }
        })
    }
}
