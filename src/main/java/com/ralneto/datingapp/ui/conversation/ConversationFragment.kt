/*
 * Shows a single chat conversation: it builds a view model from the conversation id in the
 * arguments, observes its message list and user picture, and feeds the messages into a
 * sticky-header adapter. Each delivered message list is grouped by day and stripped of items the
 * adapter already holds. The rest is appended at the bottom (an initial or newer load) or
 * prepended as older history, and scrolling to the top asks the model for more. Two listeners
 * share verticalScrollOffset: the scroll listener adds user-driven scroll distance, and the layout
 * listener reads it to keep messages in place when the list height changes. onViewCreated creates
 * the model before anything reads it, and setUpMessageView assigns the adapter that the observers
 * and paging callbacks use.
 */
package com.ralneto.datingapp.ui.conversation

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.chat.definition.Message
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.ui.conversation.d.ConversationMessage
import com.ralneto.datingapp.ui.conversation.d.DateHeaderItem
import com.ralneto.datingapp.ui.editprofile.PreviewConversationProfileFragment
import com.ralneto.datingapp.ui.editprofile.PreviewReportSuccessfulListener
import com.ralneto.datingapp.ui.util.KeyboardUtils
import com.ralneto.datingapp.ui.util.dialog.ReportDialogFragment
import com.ralneto.datingapp.ui.util.extensions.normalisedToDay
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import eu.davidea.flexibleadapter.FlexibleAdapter
import kotlinx.android.synthetic.main.fragment_conversation.*
import kotlinx.android.synthetic.main.fragment_conversation.view.*
import java.util.concurrent.atomic.AtomicInteger

/**
 * Acts as its own text watcher to toggle the send button, as the endless-scroll listener that
 * pages in older history, and as the report listener that leaves the screen after a report.
 */
class ConversationFragment : Fragment(), TextWatcher, FlexibleAdapter.EndlessScrollListener, PreviewReportSuccessfulListener {

    /**
     * Assigned in tryToMakeViewModel, and only when both the conversation id and the activity are
     * present.
     */
    private lateinit var model: ConversationViewModel

    /**
     * Created in setUpMessageView; the message and picture observers and onLoadMore all use it.
     */
    private lateinit var adapter: ConversationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_conversation, container, false)
    }

    override fun onDestroyView() {
        KeyboardUtils.hideKeyboard(view!!)
        // Detaches the layout listener added in setUpMessageView, so it is not attached to a list
        // that is being torn down.
        rv_messages.removeOnLayoutChangeListener(messagesPositionWithKeyboardListener)
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs on every resume, so returning to the screen asks the model to wake the chat
        // connection again.
        model.wakeChatConnection()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tryToMakeViewModel()

        makeTitleBar(view)

        setClickListeners(view)

        // The message field starts empty, so sending starts disabled; onTextChanged turns it back
        // on once text is typed.
        disableSendButton()

        model.userPicUrl.reObserve(this, userPicObserver)

        et_enter_message.addTextChangedListener(this)

        model.messages.reObserve(this, messagesObserver)

        setUpMessageView()

        // Called after the observer and the adapter are in place; the loaded messages arrive
        // through messagesObserver.
        model.loadInitialMessages()

        btn_report.setOnClickListener {
            reportUserPressed()
        }
    }

    private fun setClickListeners(view: View) {
        btn_back.setOnClickListener {
            navigatorOf(this)?.goBack()
        }

        btn_send.setOnClickListener {
            sendPressed()
        }

        tv_conversation_title.setOnClickListener {
            matchTitlePressed()
        }
        iv_toolbar_match_profile_pic.setOnClickListener {
            matchTitlePressed()
        }
    }

    private fun makeTitleBar(view: View) {
        tv_conversation_title.text = model.match.profile.firstName
        Glide.with(this)
                .load(model.matchPicUrl)
                .apply(RequestOptions().circleCrop())
                .into(view.iv_toolbar_match_profile_pic)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Any non-empty text enables sending; deleting the last character, or the clear in
        // sendPressed, disables it again.
        btn_send.isClickable = !(s == null || s.isEmpty())
        btn_send.isEnabled = !(s == null || s.isEmpty())
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun onReportSuccessful() {
        navigatorOf(this)?.goBack()
    }

    /**
     * A null or empty delivery is ignored. Otherwise the messages are converted and filtered with
     * adapter.contains, so items the adapter already shows are not added twice.
     */
    private val messagesObserver = object : Observer<List<Message>> {
        override fun onChanged(newItems: List<Message>?) {
            newItems?.let {
                if (newItems.isNotEmpty()) {
                    val convertedMessages = toConversationMessages(newItems)
                    val newItemsNotAlreadyLoaded =
                            convertedMessages.filter {
                                !adapter.contains(it) }
                    // Initial messages and more recent ones go to the bottom,
                    // anything else is older history
                    val isInitialOrNewerLoad =
                            model.onlyLoadedInitialMessages
                                    || containsMoreRecentThan(newItemsNotAlreadyLoaded, adapter)

                    if(isInitialOrNewerLoad) {
                        adapter.onLoadNewerItems(newItemsNotAlreadyLoaded)
                        scrollMessagesToBottom()
                        // Top-of-list paging is switched on only after a bottom load, so older
                        // history is requested only once messages are on screen.
                        adapter.enableLoadMessagesOnScrollToTop(this@ConversationFragment)
                    }
                    else {
                        // Lists that are neither the initial load nor newer than the last shown
                        // item are treated as history from onLoadMore.
                        adapter.onLoadOlderItems(newItemsNotAlreadyLoaded)
                    }
                }
            }
        }
    }

    /**
     * Running total of dy from scrolls made while the list is not idle; written by
     * scrollSourceListener and read by the layout listener.
     */
    private val verticalScrollOffset = AtomicInteger(0)

    private val messagesPositionWithKeyboardListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
        ) {
            // Positive when the list shrinks and negative when it grows; for example, a bottom
            // moving from 1800 to 1100 gives 700.
            val verticalDelta = oldBottom - bottom
            val verticalDeltaAbsolute = Math.abs(verticalDelta)
            // Any height change counts, whether the list shrinks or grows.
            val keyboardShown = verticalDeltaAbsolute > 0
            if (keyboardShown) {
                // Keep the messages in place when the list height changes
                rv_messages.post(object : Runnable {
                    override fun run() {
                        // When the list grows by more than the user has scrolled, only that scroll
                        // is undone. For example, a delta of -700 with an offset of -200 gives
                        // scrollBy(0, -200). Otherwise the list scrolls by the full delta: a
                        // shrink of 700 gives scrollBy(0, 700), which keeps the lower messages in
                        // view.
                        if (verticalDelta <= 0 &&
                                (Math.abs(verticalScrollOffset.get()) < verticalDeltaAbsolute)) {
                            // Only undo the distance the user has scrolled
                            rv_messages.scrollBy(0, verticalScrollOffset.get())
                        } else {
                            rv_messages.scrollBy(0, verticalDelta)
                        }
                    }
                })
            }

        }
    }

    /**
     * Tracks the current scroll state so that onScrolled can tell scrolls made during a drag or
     * fling from scrolls reported while idle.
     */
    private val scrollSourceListener = object : RecyclerView.OnScrollListener() {

        private val scrollSource = AtomicInteger(RecyclerView.SCROLL_STATE_IDLE)

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // From idle, any new state is taken directly; the cases below then apply the remaining
            // transitions.
            scrollSource.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    // Returning to idle clears either a settling or a dragging state.
                    if (!scrollSource.compareAndSet(RecyclerView.SCROLL_STATE_SETTLING,
                                    newState)) {
                        scrollSource.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrollSource.compareAndSet(RecyclerView.SCROLL_STATE_IDLE, newState)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollSource.compareAndSet(RecyclerView.SCROLL_STATE_DRAGGING, newState)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolls reported while the state is idle, such as programmatic jumps, are not added
            // to the offset.
            val isUserGeneratedScroll = scrollSource.get() != RecyclerView.SCROLL_STATE_IDLE
            if (isUserGeneratedScroll) {
                verticalScrollOffset.getAndAdd(dy)
            }
        }

    }

    private val userPicObserver = object : Observer<String> {
        // The new URL is not used here; each ConversationMessage holds model.userPicUrl, and a
        // full refresh rebinds every row.
        override fun onChanged(newPicUrl: String?) {
            // Redraw all messages so they show the current picture
            adapter.notifyDataSetChanged()
        }
    }

    override fun noMoreLoad(newItemsSize: Int) {
        // Only logs; the adapter's own end-of-loading handling is triggered from onLoadMore.
        Log.d("ConversationFragment", "All messages loaded for this conversation")
    }

    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        // Once the oldest message is loaded, completing with null ends the loading state.
        // Otherwise the request goes to the model, and its result comes back through
        // messagesObserver as older items.
        if (model.loadedOldestMessage) {
            adapter.onLoadMoreComplete(null)
        } else {
            model.tryToLoadMoreMessages()
        }
    }

    private fun toConversationMessages(unorganisedMessages: List<Message>): List<ConversationMessage> {
        val messageItems = mutableListOf<ConversationMessage>()
        // groupBy keeps days in the order they first appear and keeps message order within each
        // day. For example, two Monday messages and one Tuesday message give two groups.
        val messagesGroupedByDate = unorganisedMessages.groupBy { it.date.normalisedToDay() }

        for ((date, messages) in messagesGroupedByDate) {
            val dateHeaderItem = DateHeaderItem(date.normalisedToDay())
            // Every message of one day shares the same DateHeaderItem, which lets the adapter show
            // a single sticky header per day.
            val messageItemsInSameDay = mutableListOf<ConversationMessage>()
            for (message in messages) {
                messageItemsInSameDay.add(
                        ConversationMessage(
                                message,
                                model.userPicUrl,
                                model.matchPicUrl,
                                dateHeaderItem
                        )
                )
            }
            messageItems.addAll(messageItemsInSameDay)
        }
        return messageItems
    }

    private fun containsMoreRecentThan(messageItems: List<ConversationMessage>, adapter: ConversationAdapter): Boolean {
        // Casts every current item to ConversationMessage. An empty adapter yields -1, so any
        // loaded timestamp of 0 or more counts as newer.
        val latestMessageOnScreenTimestamp = adapter.currentItems.lastOrNull()?.run {
            (this as ConversationMessage).message.timestamp
        } ?: -1L
        val latestMessageLoadedTimestamp = messageItems.lastOrNull()?.message?.timestamp ?: -1L

        return latestMessageOnScreenTimestamp < latestMessageLoadedTimestamp
    }

    private fun tryToMakeViewModel() {
        // Reads the same key that newInstance writes.
        val matchId = arguments?.getString("conversation")
        if (matchId != null && activity != null) {
            model = ViewModelProviders.of(
                    this,
                    ConversationViewModel.ConversationViewModelFactory(
                            activity!!.application,
                            matchId
                    )
            ).get(ConversationViewModel::class.java)
        } else {
            navigatorOf(this)?.goBack()
        }
    }

    private fun setUpMessageView() {
        val linearLayoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        )
        rv_messages.layoutManager = linearLayoutManager
        adapter = ConversationAdapter()
        // Date headers are shown from the first load and stay pinned while their day scrolls past.
        adapter.setDisplayHeadersAtStartUp(true)
        rv_messages.adapter = adapter
        adapter.setStickyHeaders(true)
        rv_messages.addOnLayoutChangeListener(messagesPositionWithKeyboardListener)
        rv_messages.addOnScrollListener(scrollSourceListener)
    }

    private fun disableSendButton() {
        btn_send.isClickable = false
        btn_send.isEnabled = false
    }

    private fun matchTitlePressed() {
        // Hides the keyboard before the profile preview is pushed onto the back stack.
        KeyboardUtils.hideKeyboard(view!!)
        navigatorOf(this)?.let { navigator ->
            val conversationItemProfileFragment =
                    PreviewConversationProfileFragment.create(
                            model.match,
                            true
                    )
            navigator.showFragment(
                    conversationItemProfileFragment,
                    addToBackStack = true
            )
        }

    }

    private fun reportUserPressed() {
        val reportDialog = ReportDialogFragment.newInstance(model.match.profile.firstName)
        reportDialog.callback = (object : ReportDialogFragment.ReportDialogListener {
            override fun onReportReasonSelected(reason: ReportReason) {
                // The listener is set just before reportUser, so a successful report reaches
                // onReportSuccessful, which leaves the conversation.
                model.reportSuccessfullListener = this@ConversationFragment
                model.reportUser(reason)
            }
        })
        reportDialog.show(childFragmentManager, "reportDialog")
    }

    private fun scrollMessagesToBottom() {
        // Jumps to the last item, where initial and newer messages are placed.
        rv_messages.scrollToPosition(adapter.itemCount - 1)
    }

    private fun sendPressed() {
        model.sendMessage(et_enter_message.text.toString())
        // Clearing the field fires onTextChanged, which disables the send button again.
        et_enter_message.text.clear()
    }

    companion object {
        fun newInstance(conversation: Conversation): ConversationFragment {
            val args = Bundle()
            // Only the id is stored; the view model factory is later given this id to load the
            // match and its messages.
            args.putString("conversation", conversation.id)
            val fragment =
                    ConversationFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
