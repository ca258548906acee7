/*
 * Shows a match's profile in a preview mode that hides the regular action buttons, shows a close
 * layout and lets the user report the profile. Pressing report opens a reason dialog, and choosing
 * a reason hands the report to the activity-scoped view model with this fragment registered as its
 * success listener. When the view model reports success, the fragment replaces itself with the
 * messages screen and clears the back stack.
 */
package com.ralneto.datingapp.ui.editprofile

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.ui.maingame.ProfileFragment
import com.ralneto.datingapp.ui.messages.MessagesFragment
import com.ralneto.datingapp.ui.util.dialog.ReportDialogFragment
import com.ralneto.datingapp.ui.util.dialog.ReportDialogFragment.ReportDialogListener
import com.ralneto.datingapp.ui.util.extensions.requireView
import com.ralneto.datingapp.ui.util.navigatorOf

class PreviewConversationProfileFragment : ProfileFragment(), PreviewReportSuccessfulListener {
    companion object {
        /**
         * Arguments are stored under the same keys that onViewCreated reads back, so the fragment
         * should be built through this method.
         */
        fun create(match: MatchProfileData, reportButtonVisible: Boolean) : PreviewConversationProfileFragment {
            val bundle = Bundle()
            bundle.putParcelable("matchDataProfile", match)
            bundle.putBoolean("reportButtonVisible", reportButtonVisible)

            val frag = PreviewConversationProfileFragment()
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Assigned in onViewCreated only when an activity is attached, so the report flow relies on
     * that having happened first.
     */
    private lateinit var model: PreviewConversationProfileViewModel

    private fun reportUserPressed(userToReport: MatchProfileData) {
        val dialog = ReportDialogFragment.newInstance(userToReport.profile.firstName)
        dialog.callback = object : ReportDialogListener {
            override fun onReportReasonSelected(reason: ReportReason) {
                // The fragment registers itself only once a reason is chosen, right before the
                // request, so the view model's success path can reach it.
                model.previewReportRequestListener = this@PreviewConversationProfileFragment
                model.reportUser(reason, userToReport)
            }
        }
        // Showing the dialog on the child fragment manager ties it to this fragment instead of to
        // the activity.
        dialog.show(childFragmentManager, "reportDialog")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity
        if (activity != null) {
            // Scoped to the activity, so every fragment of that activity that asks for this view
            // model gets the same instance.
            model = ViewModelProviders.of(activity).get(PreviewConversationProfileViewModel::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.buttonContainer).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.previewProfileCloseLayout).visibility = View.VISIBLE
        // A missing argument compares unequal to true, so the report button stays hidden unless it
        // was explicitly requested.
        requireView().findViewById<ImageButton>(R.id.btn_report).visibility = if (arguments?.getBoolean("reportButtonVisible") == true) View.VISIBLE else View.GONE

        // The double-bang throws if the argument is absent, which is why create must supply it.
        val potentialMatch = arguments!!.getParcelable<MatchProfileData>("matchDataProfile")!!
        setMatchProfileData(potentialMatch)

        val matchDataProfile = arguments!!.getParcelable<MatchProfileData>("matchDataProfile")!!
        val isSuperMatch = matchDataProfile.isSuperMatch
        val superMatchIcon = requireView().findViewById<ImageView>(R.id.profileIsSuperMatchIcon)
        superMatchIcon.visibility = if (isSuperMatch) View.VISIBLE else View.GONE


        // The click reports the profile that was read from the arguments during setup.
        requireView().findViewById<ImageButton>(R.id.btn_report).setOnClickListener {
            reportUserPressed(potentialMatch)
        }
    }

    override fun onReportSuccessful() {
        // If no navigator is found, the safe call does nothing and the preview stays on screen.
        navigatorOf(this)?.changeFragment(MessagesFragment.newInstance(), "Messages", clearBackStack = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
