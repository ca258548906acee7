/*
 * Base screen announcing a match. newInstance picks SuperMatchFragment or NewMatchFragment and
 * stores the notification in the arguments, while each subclass supplies the views, view model,
 * title string and highlight colour. onViewCreated loads both round profile pictures, fills in the
 * matched time, the title and the reply countdown, and wires the two buttons. Both buttons finish
 * the hosting NewMatchActivity, and message-now also brings up LoginActivity with a messageNow
 * action. When the view is destroyed, the subclass releases its views.
 */
package com.ralneto.datingapp.ui.newmatch

import android.content.Intent
import android.os.Bundle
import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.support.v4.app.Fragment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.ui.util.extensions.differenceString
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.Date

abstract class MatchFragment: Fragment() {

    companion object {
        fun newInstance(notification: MatchNotification): MatchFragment {
            return createFragment(Bundle().apply {
                putParcelable("match", notification)
                // mustAccept is true only for a PotentialSuperMatchNotification, while the
                // subclass is chosen separately from isSuperMatch.
                putBoolean("mustAccept", notification is PotentialSuperMatchNotification)
            }, notification.isSuperMatch)
        }

        private fun createFragment(args: Bundle, isSuperMatch: Boolean): MatchFragment {
            val frag = if (isSuperMatch){
                SuperMatchFragment()
            } else {
                NewMatchFragment()
            }
            frag.arguments = args
            return frag
        }
    }

    /**
     * The subclass must have these ready by the time onViewCreated runs, because that is where
     * they are read.
     */
    protected abstract val backButton: ImageButton
    protected abstract val matchedTimeText: TextView
    protected abstract val matchTitleText: TextView
    protected abstract val messageNowButton: Button
    protected abstract val timeToRespondText: TextView
    protected abstract val matchPicture: ImageView
    protected abstract val userPicture: ImageView
    protected abstract val model: MatchViewModel
    @get:StringRes protected abstract val matchTitleId: Int
    @get:ColorInt protected abstract val textHighlight: Int

    private fun loadProfilePictures(){
        val glide = Glide.with(this)
        glide.load(model.getUserPictureUrl()).apply(RequestOptions().circleCrop()).into(userPicture)
        glide.load(model.getMatchPictureUrl()).apply(RequestOptions().circleCrop()).into(matchPicture)
    }

    protected fun onMessageNowPressed() {
        (activity as NewMatchActivity).setResult(808)
        (activity as NewMatchActivity).finish()
        val intent = Intent(context!!, LoginActivity::class.java)
        intent.action = "messageNow"
        // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity on the stack is brought forward
        // and gets this intent through onNewIntent, and the activities above it are removed.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    // An expired match closes the screen; without an expiry date the countdown is hidden.
    private fun setExpiryText() {
        val expiryDate = model.getExpiresAt()
        expiryDate?.let { date ->
            (if (date < Date()) {
                navigatorOf(this)?.goBack()
            } else {
                // If differenceString returns null, this let yields null, and the elvis after the
                // if also closes the screen.
                date.differenceString(resources, Date())?.let { time ->
                    timeToRespondText.text = SpannableStringBuilder(
                        getString(R.string.time_to_respond, time)).apply {
                            // For a time text of 3h, the coloured span runs from index 8 to 11,
                            // the length of "you have 3h".
                            setSpan(ForegroundColorSpan(textHighlight), 8, "you have $time".length,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    }
                }
            }) ?: navigatorOf(this)?.goBack()
        } ?: run {
            // A missing expiry date hides the countdown but keeps its space in the layout.
            timeToRespondText.visibility = View.INVISIBLE
        }
    }

    protected fun onBackPressed() {
        (activity as NewMatchActivity).finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadProfilePictures()
        // A null matchedAt leaves the text null, and a null difference shows "just now"; otherwise
        // a result such as "5m" becomes "5m ago".
        val matchedTime = model.getMatchedAt()?.let { Date().differenceString(resources, it)?.plus(" ago") ?: "just now" }
        matchedTimeText.text = matchedTime
        matchTitleText.text = getString(matchTitleId, model.getUserName())
        setExpiryText()
        backButton.setOnClickListener { onBackPressed() }
        messageNowButton.setOnClickListener { onMessageNowPressed() }
    }

    abstract fun releaseViews()

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super so that subclasses can drop their view references once the view is
        // gone.
        releaseViews()
    }

}
