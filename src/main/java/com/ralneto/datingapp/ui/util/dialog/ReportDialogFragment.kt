/*
 * Shows a list of report reasons under a title naming a user, and hands the tapped reason to a
 * ReportDialogListener. newInstance stores the user name in the arguments. onCreate keeps a
 * listener the caller has already assigned, and otherwise requires the parent fragment to be one.
 * onCreateDialog formats the title with the name and turns the tapped position into a
 * ReportReason.
 */
package com.ralneto.datingapp.ui.util.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment

import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.R

class ReportDialogFragment : DialogFragment() {

    interface ReportDialogListener {
        fun onReportReasonSelected(reason: ReportReason)
    }

    var callback: ReportDialogListener? = null

    // Maps the position in R.array.report_dialog_reasons to its reason
    private fun convertIndexToReason(index: Int): ReportReason? {
        // The order of these branches must follow the order of entries in the array. Positions 0
        // to 3 map one to one, and any other position, such as a fifth entry at index 4, gives
        // null.
        return when(index) {
            0 -> ReportReason.InappropriateImage
            1 -> ReportReason.InappropriateChat
            2 -> ReportReason.Spam
            3 -> ReportReason.Abuse
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parent fragment is required to implement the listener only when no callback was
        // assigned beforehand. Otherwise onCreate throws and names the parent in the message.
        if (callback == null) {
            try {
                callback = parentFragment as ReportDialogListener
            } catch (e: ClassCastException) {
                throw ClassCastException("Calling class: ${parentFragment} doesn't implement ReportDialogListener")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        if (arguments != null) {
            // The userName argument fills the placeholder in R.string.report_dialog_title. Without
            // arguments the dialog has neither a title nor items.
            builder.setTitle(getString(R.string.report_dialog_title, arguments.getString("userName")))
                .setItems(R.array.report_dialog_reasons) { dialogInterface, i ->
                    val reason = convertIndexToReason(i)
                    // A position with no mapped reason reports nothing, so the listener only ever
                    // receives the four known reasons.
                    if (reason != null) callback?.onReportReasonSelected(reason)
                }
        }
        return builder.create()
    }

    companion object {
        fun newInstance(userName: String): ReportDialogFragment {
            val fragment = ReportDialogFragment()
            val args = Bundle()
            args.putString("userName", userName)
            fragment.arguments = args
            return fragment
        }
    }
}
