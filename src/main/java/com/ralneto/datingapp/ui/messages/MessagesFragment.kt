/*
 * Shows the user's match queue as a horizontal strip and their conversations as a vertical list,
 * both fed by MessagesViewModel. onViewCreated gets the model, registers the two state observers
 * and builds the adapters. Each observer switches its list between model data and an empty
 * placeholder. onResume asks the model to refresh matches, so it depends on onViewCreated having
 * already assigned the model. Adapter callbacks lead to navigation, to confirmation and report
 * dialogs that call back into the model, or, for likes, to a subscription check whose purchase
 * result returns through onActivityResult.
 */
package com.ralneto.datingapp.ui.messages

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.engine.models.PotentialSuperMatchNotification
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData
import com.ralneto.datingapp.ui.conversation.ConversationFragment
import com.ralneto.datingapp.ui.login.LoginActivity
import com.ralneto.datingapp.ui.messages.MessagesViewModel.MatchState
import com.ralneto.datingapp.ui.messages.MessagesViewModel.MessagesState
import com.ralneto.datingapp.ui.messages.conversations.ConversationListAdapter
import com.ralneto.datingapp.ui.messages.matchqueue.MatchQueueAdapter
import com.ralneto.datingapp.ui.messages.matchqueue.SpacingItemDecoration
import com.ralneto.datingapp.ui.messages.likes.WhoLikesMeFragment
import com.ralneto.datingapp.ui.settings.component.InsetDividerDecoration
import com.ralneto.datingapp.ui.settings.purchase.supermatch.PurchaseSubscriptionFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.dialog.ReportDialogFragment
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.ui.util.extensions.requireView
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R
import com.bumptech.glide.Glide

class MessagesFragment : Fragment(), MatchQueueClickListener, ConversationClickListener, ConversationListSwipedListener {
    private lateinit var model: MessagesViewModel
    private lateinit var matchQueueAdapter: MatchQueueAdapter
    private lateinit var conversationListAdapter: ConversationListAdapter

    /**
     * Only MatchesAvailable and MatchesEmpty change the UI. Any other MatchState leaves the strip
     * and placeholder as they were.
     */
    private val matchStateObserver = Observer<MessagesViewModel.MatchState> {
        if(it is MatchState.MatchesAvailable){
            updateMatchQueueUI()
            Log.d("matchStateObserver", "Matches available ${model.combinedMatchQueue.size}")
        }else if(it is MatchState.MatchesEmpty){
            emptyMatchQueueUI()

        }
    }

    /**
     * Same pattern as the match observer: any other MessagesState value is ignored.
     */
    private val messageStateObserver = Observer<MessagesViewModel.MessagesState> {
        if(it is MessagesState.MessagesAvailable){
            updateMessagesList()
        }else if(it is MessagesState.MessagesEmpty){
            emptyMessagesList()
        }
    }

    /**
     * Pushing an empty list clears cards left from an earlier MatchesAvailable state before the
     * placeholder is shown. updateMatchQueueUI hides the placeholder again.
     */
    private fun emptyMatchQueueUI(){
        matchQueueAdapter.updateData(listOf())
        val emptyMatchesTextView = requireView().findViewById<TextView>(R.id.emptyMatchesTextView)
        emptyMatchesTextView.makeVisible()
    }

    /**
     * Clears the conversation rows so the placeholder layout does not sit under stale rows.
     */
    private fun emptyMessagesList(){
        conversationListAdapter.clear()
        val emptyMessagesLayout = requireView().findViewById<ConstraintLayout>(R.id.emptyMessagesLayout)
        emptyMessagesLayout.makeVisible()
    }

    private fun showWhoLikesMeFragment() {
        navigatorOf(this)?.showFragment(WhoLikesMeFragment.newInstance(), addToBackStack = true)
    }

    /**
     * The queue is read from model.combinedMatchQueue at call time, not from the observed state
     * object.
     */
    private fun updateMatchQueueUI(){
        val emptyMatchesTextView = requireView().findViewById<TextView>(R.id.emptyMatchesTextView)
        emptyMatchesTextView.makeGone()
        matchQueueAdapter.updateData(model.combinedMatchQueue)
    }

    /**
     * The list comes from model.conversations, so the model must have filled it before it emits
     * MessagesAvailable.
     */
    private fun updateMessagesList(){
        val emptyMessagesLayout = requireView().findViewById<ConstraintLayout>(R.id.emptyMessagesLayout)
        emptyMessagesLayout.makeGone()
        conversationListAdapter.updateList(model.conversations)
    }

    override fun likesClicked() {
        // Only an explicit false sends the user to the purchase screen. Both true and null open
        // the likes screen directly.
        if (model.hasSubscription() != false) {
            showWhoLikesMeFragment()
        } else {
            val subscriptionFragment =
                PurchaseSubscriptionFragment.newInstance()
            // The purchase screen reports back to this fragment with this request code.
            // onActivityResult must compare against the same value, or a completed purchase never
            // opens the likes screen.
            subscriptionFragment.setTargetFragment(this, 0x4c)
            navigatorOf(this)?.showFragment(subscriptionFragment, "Subscription", true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The subscription screen reports a completed purchase with result code 1
        if(requestCode == 0x4c && resultCode == 1){
            showWhoLikesMeFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after returning from a conversation, so the queue
        // reflects matches made elsewhere. The model is assigned in onViewCreated, which the
        // lifecycle runs before onResume.
        model.updateMatches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is scoped to this fragment, so it outlives view recreation and keeps its state
        // across configuration changes.
        model = ViewModelProviders.of(this)[MessagesViewModel::class.java]
        // The observers are attached before the adapters they call are assigned. This works only
        // as long as state delivery waits until the fragment is started, which happens after
        // onViewCreated returns.
        model.matchState.reObserve(this, matchStateObserver)
        model.messageState.reObserve(this, messageStateObserver)
        matchQueueAdapter = MatchQueueAdapter(Glide.with(this), this)
        // Matches scroll horizontally; conversations further down scroll vertically.
        requireView().findViewById<RecyclerView>(R.id.matchesRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.matchesRecyclerView).adapter = matchQueueAdapter
        requireView().findViewById<RecyclerView>(R.id.matchesRecyclerView).addItemDecoration(SpacingItemDecoration(7))
        conversationListAdapter = ConversationListAdapter(Glide.with(this), this)
        requireView().findViewById<RecyclerView>(R.id.conversationListRecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.conversationListRecyclerView).adapter = conversationListAdapter
        // The divider is added only when a context is attached. The non-null assertion throws if
        // the divider drawable cannot be loaded.
        context?.also { safeContext ->
            requireView().findViewById<RecyclerView>(R.id.conversationListRecyclerView).addItemDecoration(InsetDividerDecoration(safeContext, safeContext.getDrawable(R.drawable.conversation_list_divider)!!, true))
        }
        // Each time this view is created, the hosting navigator is asked to show the bottom bar.
        navigatorOf(this)?.setBottomBarVisible(true)
    }

    /**
     * The dialog title and message both use the match's first name.
     */
    private fun confirmUnmatch(conversation: Conversation){
        val title = conversation.match.profile.firstName
        val alert =
            AlertDialogFragment.newInstance(
                getString(
                    R.string.messages_unmatchalert_title,
                    title
                ),
                getString(
                    R.string.messages_unmatchalert_message,
                    title
                ),
                getString(
                    R.string.messages_unmatchalert_positive
                ),
                getString(
                    R.string.messages_unmatchalert_negative
                )
            )

        alert.onNegativeButtonClickListener = object : AlertDialogFragment.OnNegativeButtonClickListener {
            override fun onNegativeAlertDialogClick(requestCode: Int) {
                // Cancelling puts the swiped row back to its resting position instead of leaving
                // it half-dismissed.
                this@MessagesFragment.conversationListAdapter.unswipe(conversation)
            }
        }

        alert.onPositiveButtonClickListener = object : AlertDialogFragment.OnPositiveButtonClickListener {
            override fun onPositiveAlertDialogClick(requestCode: Int) {
                // The row is removed from the adapter right after the model is told to unmatch,
                // without waiting for a new messages state.
                this@MessagesFragment.model.unmatchUser(conversation)
                this@MessagesFragment.conversationListAdapter.removeItem(conversation)
            }
        }

        alert.setTargetFragment(alert.parentFragment, 0)
        alert.show(childFragmentManager, "UnmatchDialogAlert")
    }

    /**
     * The conversation screen is added to the back stack, so Back returns to this list.
     */
    private fun openConversation(conversation: Conversation){
        navigatorOf(this)?.showFragment(ConversationFragment.newInstance(conversation), "Messages", true)
    }

    /**
     * The match is wrapped in a notification object and handed to LoginActivity under a custom
     * action. CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity in the task through
     * onNewIntent and finishes any activities above it.
     */
    override fun superMatchClicked(match: PotentialSuperMatchProfileData) {
        val notification = PotentialSuperMatchNotification(match = match)
        val intent = Intent(context, LoginActivity::class.java).apply {
            action = "newSuperMatch"
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("match", notification)
        }
        startActivity(intent)
    }

    /**
     * Tapping a conversation row and tapping a match card (matchClicked) both open the same
     * conversation screen.
     */
    override fun conversationClicked(conversation: Conversation) {
        openConversation(conversation)
    }

    /**
     * Swiping does not unmatch on its own. The row stays swiped until the dialog's buttons either
     * restore it or remove it.
     */
    override fun conversationSwiped(conversation: Conversation) {
        confirmUnmatch(conversation)
    }

    /**
     * Reporting sends the profile id and the chosen reason to the model. The conversation row is
     * left in the list.
     */
    override fun reportClicked(conversation: Conversation) {
        val profile = conversation.match.profile

        val report =  ReportDialogFragment.newInstance(profile.firstName)

        report.callback = (object : ReportDialogFragment.ReportDialogListener {
            override fun onReportReasonSelected(reason: ReportReason) {
                this@MessagesFragment.model.reportUser(profile.id, reason)
            }
        })

        report.setTargetFragment(report.parentFragment, 0)
        report.show(childFragmentManager, "UnmatchDialogAlert")
    }

    override fun matchClicked(conversation: Conversation) {
        openConversation(conversation)
    }

    companion object {
        /**
         * Takes no arguments. The model supplies all data once the view is created.
         */
        fun newInstance() = MessagesFragment()
    }
}
