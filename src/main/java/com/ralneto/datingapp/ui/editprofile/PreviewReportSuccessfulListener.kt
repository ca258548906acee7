/*
 * Callback that a preview screen implements to react when a report succeeds.
 */
package com.ralneto.datingapp.ui.editprofile

interface PreviewReportSuccessfulListener {
    fun onReportSuccessful()
}
