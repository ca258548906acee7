/*
 * Shows a potential match's profile as a read-only preview, with the action buttons and the report
 * button hidden and a close layout shown. The profile comes from a single fragment argument set by
 * create.
 */
package com.ralneto.datingapp.ui.editprofile

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.maingame.ProfileFragment
import com.ralneto.datingapp.ui.util.extensions.requireView

class PreviewProfileFragment : ProfileFragment() {
    companion object {
        fun create(profile: PotentialMatch) : PreviewProfileFragment {
            val bundle = Bundle()
            // The key must match the one read in onViewCreated.
            bundle.putParcelable("potentialMatch", profile)

            val frag = PreviewProfileFragment()
            frag.arguments = bundle
            return frag
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.buttonContainer).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.previewProfileCloseLayout).visibility = View.VISIBLE
        requireView().findViewById<ImageButton>(R.id.btn_report).visibility = View.GONE

        // Throws if the fragment was created without the argument that create sets.
        val potentialMatch = arguments!!.getParcelable<PotentialMatch>("potentialMatch")!!
        setPotentialMatch(potentialMatch)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
