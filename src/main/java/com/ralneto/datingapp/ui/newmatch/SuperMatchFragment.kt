package com.ralneto.datingapp.ui.newmatch

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.LikeResponse

/**
 * The new match screen for a super match. One offered to the user ("mustAccept") is answered here:
 * accepting it matches and opens the messages, declining closes the screen.
 */
class SuperMatchFragment : NewMatchFragment() {

    override val matchTitleId: Int get() = R.string.super_match_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Otherwise the base new-match screen is shown unchanged.
        if (arguments?.getBoolean("mustAccept") == true) {
            // Message Now is hidden; the accept button does its job after answering.
            messageNowButton.visibility = View.GONE
            view.findViewById<View>(R.id.ll_buttons).visibility = View.VISIBLE
            view.findViewById<ImageButton>(R.id.ib_accept_match_button).setOnClickListener {
                // The answer is sent before the screen navigates away.
                model.answerSuperMatch(LikeResponse.Like)
                onMessageNowPressed()
            }
            view.findViewById<ImageButton>(R.id.ib_dislike_button).setOnClickListener {
                model.answerSuperMatch(LikeResponse.Dislike)
                onBackPressed()
            }
        }
    }
}
