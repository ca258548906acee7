/*
 * Builds a two-choice alert dialog from strings stored in its arguments and reports the user's
 * answer through two optional listener interfaces. The answer comes with the fragment's
 * targetRequestCode, so one caller can tell several dialogs apart. newInstance packs the title,
 * message and button labels into a Bundle, and onCreateDialog reads them back. Before that,
 * onCreate fills in any listener the caller has not assigned, taking the parent fragment when it
 * implements that interface.
 */
package com.ralneto.datingapp.ui.util.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment

open class AlertDialogFragment : DialogFragment() {
    interface OnPositiveButtonClickListener {
        fun onPositiveAlertDialogClick(requestCode: Int)
    }

    interface OnNegativeButtonClickListener {
        fun onNegativeAlertDialogClick(requestCode: Int)
    }

    /**
     * A null listener means that answer is not reported to anyone, while the dialog still
     * dismisses as usual.
     */
    var onPositiveButtonClickListener: OnPositiveButtonClickListener? = null
    var onNegativeButtonClickListener: OnNegativeButtonClickListener? = null

    // Cancelling the dialog is reported like a click on the negative button
    override fun onCancel(dialogInterface: DialogInterface?) {
        onNegativeButtonClickListener?.onNegativeAlertDialogClick(targetRequestCode)
        super.onCancel(dialogInterface)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a listener left unset is filled, so one assigned by the caller before showing wins.
        // The as? cast leaves it null when the parent does not implement the interface.
        if (onNegativeButtonClickListener == null)
            onNegativeButtonClickListener = parentFragment as? OnNegativeButtonClickListener
        if (onPositiveButtonClickListener == null)
            onPositiveButtonClickListener = parentFragment as? OnPositiveButtonClickListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        // Without arguments the builder gets no title, message or buttons, so only a fragment made
        // through newInstance shows content.
        if (arguments != null) {
            val title = arguments.getString("title")
            val message = arguments.getString("message")
            val negativeButtonTitle = arguments.getString("negativeTitle")
            val positiveButtonTitle = arguments.getString("positiveTitle")

            // Both button handlers pass targetRequestCode, which carries the code the caller gave
            // with setTargetFragment.
            builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonTitle) { dialogInterface, i ->
                    onPositiveButtonClickListener?.onPositiveAlertDialogClick(targetRequestCode)
                    dismiss()
                }
            // The negative button is added only when a negativeTitle was passed. For example,
            // newInstance("Delete?", "Sure?", "Yes") yields one button, and backing out still
            // reaches onNegativeAlertDialogClick through onCancel.
            if (negativeButtonTitle != null) {
                builder.setNegativeButton(negativeButtonTitle) { dialogInterface, i ->
                    onNegativeButtonClickListener?.onNegativeAlertDialogClick(targetRequestCode)
                    dismiss()
                }
            }
        }
        return builder.create()
    }

    companion object {
        /**
         * A null negativeTitle is stored as a null string, which onCreateDialog reads back to
         * leave out the negative button.
         */
        fun newInstance(title: String, message: String, positiveTitle: String, negativeTitle: String? = null): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            args.putString("negativeTitle", negativeTitle)
            args.putString("positiveTitle", positiveTitle)
            fragment.arguments = args

            return fragment
        }
    }

}
