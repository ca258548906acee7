/*
 * Shows a custom two-button layout that asks where an image should come from, Facebook or the
 * gallery. The choice goes to the parent fragment together with the index given to newInstance.
 * That index travels in the arguments Bundle and is read back in onCreate, which also takes the
 * parent fragment as the listener. onCreateDialog then wires each button to dismiss and forward
 * the index.
 */
package com.ralneto.datingapp.ui.util.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.widget.Button

import com.ralneto.datingapp.R

class ImageSourceDialogFragment : DialogFragment() {
    /**
     * This is null when the fragment has no arguments; otherwise it holds the value stored by
     * newInstance.
     */
    private var forIndex: Int? = null
    var callback: ImageSourceDialogListener? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forIndex = arguments?.getInt("FOR_INDEX")
        // Whatever callback held before onCreate is replaced here. A parent that is not an
        // ImageSourceDialogListener makes onCreate throw with a message naming the interface.
        try {
            callback = parentFragment as ImageSourceDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException("Calling class doesn't implement ImageSourceDialogListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)

        val dialogContainer = LayoutInflater.from(context).inflate(R.layout.dialog_choose_source, null)
        builder.setView(dialogContainer)

        // Each button closes the dialog before forwarding forIndex, so the parent learns which
        // index the choice belongs to.
        dialogContainer.findViewById<Button>(R.id.btn_facebook).setOnClickListener {
            dismiss()
            callback?.onDialogFacebookClick(forIndex)
        }

        dialogContainer.findViewById<Button>(R.id.btn_gallery).setOnClickListener {
            dismiss()
            callback?.onDialogGalleryClick(forIndex)
        }
        return builder.create()
    }

    companion object {

        fun newInstance(forIndex: Int): ImageSourceDialogFragment {
            val fragment = ImageSourceDialogFragment()
            val args = Bundle()
            args.putInt("FOR_INDEX", forIndex)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The parameters are nullable because forIndex stays null when no arguments were set.
     */
    interface ImageSourceDialogListener {
        fun onDialogFacebookClick(forIndex: Int?)
        fun onDialogGalleryClick(forIndex: Int?)
    }

}
