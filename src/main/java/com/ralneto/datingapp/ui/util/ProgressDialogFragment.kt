/*
 * Shows a dialog that the user cannot cancel, with a title read from its arguments bundle. Build
 * it with newInstance, because onCreateDialog takes the title from the arguments, and they are
 * kept when the fragment is recreated.
 */
package com.ralneto.datingapp.ui.util

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.widget.TextView
import com.ralneto.datingapp.R

/**
 * A spinner with a title, shown while work goes on; only dismiss() closes it.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Covers both the back button and taps outside the dialog.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)
        // A fragment built without the title argument gets null here, and the message stays empty.
        view.findViewById<TextView>(R.id.progressDialogMessage).text = arguments?.getString("title")
        return AlertDialog.Builder(activity).setView(view).create()
    }

    companion object {
        fun newInstance(title: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }
}
