/*
 * Shows one potential match from the likes list in the main-game profile screen, with the close
 * layout made visible. newInstance puts the match in the fragment arguments, and onViewCreated
 * reads it back and looks up the view model.
 */
package com.ralneto.datingapp.ui.messages.likes

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.maingame.MainGameProfileFragment
import com.ralneto.datingapp.ui.util.extensions.requireView

/**
 * Profile preview opened from the likes list; forwards the chosen like response
 * to [WhoLikesMeViewModel].
 */
class LikesProfileFragment : MainGameProfileFragment() {

    private lateinit var model: WhoLikesMeViewModel
    private lateinit var potentialMatch: PotentialMatch

    /**
     * Relies on model and potentialMatch having been set in onViewCreated; an earlier call throws
     * because a lateinit is uninitialized.
     */
    override fun setResult(result: LikeResponse) {
        model.setResult(result, potentialMatch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // Scoped to the activity, so each fragment of that activity that asks for
            // WhoLikesMeViewModel gets the same instance.
            model = ViewModelProviders.of(it).get(WhoLikesMeViewModel::class.java)
        }

        setupButtonListeners()
        requireView().findViewById<FrameLayout>(R.id.previewProfileCloseLayout).visibility = View.VISIBLE

        // Throws if the fragment was built without newInstance, because both the arguments and the
        // parcelable must be present.
        potentialMatch = arguments!!.getParcelable("potentialMatch")!!
        setPotentialMatch(potentialMatch)
    }

    companion object {

        fun newInstance(profile: PotentialMatch): LikesProfileFragment {
            val args = Bundle()
            // This key must match the one read in onViewCreated.
            args.putParcelable("potentialMatch", profile)
            val fragment = LikesProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
