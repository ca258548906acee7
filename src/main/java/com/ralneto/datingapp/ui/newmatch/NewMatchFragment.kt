/*
 * Supplies the new-match screen's layout and view handles to MatchFragment, which holds the
 * display logic shared with it. Each view property resolves a synthetic lookup into the inflated
 * fragment_new_match layout, so none of them can be read before onCreateView has returned a view.
 * In onViewCreated, the "match" notification from the arguments goes into the fragment-scoped
 * MatchViewModel before the parent's onViewCreated runs.
 */
package com.ralneto.datingapp.ui.newmatch

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.R
import kotlinx.android.synthetic.main.fragment_new_match.*

open class NewMatchFragment : MatchFragment() {
    override val backButton: ImageButton get() = ib_back

    override val userPicture: ImageView get() = iv_match_profile_pic

    override val matchTitleId: Int get() = R.string.new_match_title

    override val matchTitleText: TextView get() = tv_match_title

    override val matchedTimeText: TextView get() = tv_matched_time

    override val messageNowButton: Button get() = btn_message_now

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_match, container, false)
    }

    // The model is filled before calling super, so anything the parent does in onViewCreated
    // already sees the notification; if the "match" argument is absent or null, the model is left
    // unchanged.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (arguments?.getParcelable("match") as MatchNotification?)?.let { notification ->
            model.setMatchNotification(notification)
        }

        super.onViewCreated(view, savedInstanceState)
    }

    // ViewModelProviders returns the same fragment-scoped instance on every read, so repeated
    // calls to this getter share one MatchViewModel.
    override val model: MatchViewModel get() {
        return ViewModelProviders.of(this).get(MatchViewModel::class.java)
    }

    override val textHighlight: Int get() = resources.getColor(R.color.matchTextHighlight)
    override val timeToRespondText: TextView get() = tv_time_to_respond

    override val matchPicture: ImageView get() = iv_user_profile_pic

    override fun releaseViews() {}
}
