package com.ralneto.datingapp.ui.conversation

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.util.Log
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.chat.definition.Message
import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.reporting.ReportListener
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.ui.editprofile.PreviewReportSuccessfulListener
import com.ralneto.datingapp.ui.util.withDefault
import com.ralneto.datingapp.ui.util.engine

class ConversationViewModel(application: Application, conversation: Conversation) :
        AndroidViewModel(application), Conversation.ConversationListener {


    companion object {
        const val perPage = 20
    }


    /**
     * Orders messages by index ascending, oldest first.
     */
    private class MessageComparator : Comparator<Message> {
        override fun compare(message1: Message, message2: Message): Int = compareValues(message1.index(), message2.index())
    }

    // Merges a loaded page into the current messages, skipping duplicates, and keeps them sorted
    private inner class MessagesLoadCallback : (List<Message>?) -> Unit {
        override fun invoke(messages: List<Message>?) {
            appendMessages(messages)
        }

        /**
         * A null page is ignored; duplicates are found with contains, so they depend on Message
         * equality, and each check scans the whole list.
         */
        private fun appendMessages(messages: List<Message>?) {
            if (messages != null) {
                val currentMessages: MutableList<Message> = this@ConversationViewModel.messages.value?.toMutableList() ?: mutableListOf()
                val newMessages = ArrayList<Message>()
                messages.forEach { message -> if (!currentMessages.contains(message)) newMessages.add(message) }
                currentMessages.addAll(newMessages)
                // Sorting matters because older pages arrive after newer ones; with at most one
                // message there is nothing to order.
                if (currentMessages.size > 1)
                    currentMessages.sortWith(MessageComparator())
                // The chat calls back on the main thread; the value is set at once, so a new
                // message that arrives next is added to this page rather than overwritten by it.
                this@ConversationViewModel.messages.value = currentMessages
            }
        }
    }

    var reportSuccessfullListener: PreviewReportSuccessfulListener? = null
    val conversation: Conversation = conversation
    val match: MatchProfileData
    val userPicUrl: MutableLiveData<String>
    val matchPicUrl: String
    val messages: MutableLiveData<List<Message>>
    /**
     * True only when the first, oldest, element has index 0.
     */
    val loadedOldestMessage: Boolean
        get() = this.messages.value?.firstOrNull()?.index() == 0L

    /**
     * True while the list holds between 1 and perPage messages, for example 20 or fewer after the
     * first page of 20.
     */
    val onlyLoadedInitialMessages: Boolean
        get() = messages.value != null && (messages.value!!.isNotEmpty() && messages.value!!.size <= perPage)


    init {
        this.match = conversation.match
        this.userPicUrl = engine.userManager.profileImageUrl
        this.matchPicUrl = match.profile.thumbnail

        this.messages = MutableLiveData()
        messages.withDefault(emptyList())

        // Registration is paired with removal in onCleared, so the conversation holds this model
        // only while it lives.
        this.conversation.addListener(this)

        engine.imageDownloader.preloadImages(match.profile.imageUrls.asList())
    }


    override fun onCleared() {
        this.conversation.removeListener(this)
    }

    fun loadInitialMessages() {
        loadMessages()
    }

    /**
     * Pages backward from the first, lowest-index message; an empty list loads nothing.
     */
    fun tryToLoadMoreMessages() {
        this.messages.value
                ?.firstOrNull()
                ?.let { message -> loadMessages(message.index()) }
    }

    fun wakeChatConnection() {
        engine.chatManager.checkConnected()
    }

    private fun loadMessages(beforeTimestamp: Long? = null) {
        this.conversation.loadMessages(beforeTimestamp, perPage, MessagesLoadCallback())
    }

    /**
     * Appends without sorting or a duplicate check, relying on new messages arriving with the
     * highest index. The chat calls it on the main thread; the value is set at once, as a second
     * message read before a posted value lands would drop the first.
     */
    override fun onNewMessage(message: Message) {
        val currentMessages = this.messages.value?.toMutableList() ?: mutableListOf()
        currentMessages.add(message)
        this.messages.value = currentMessages
    }

    fun sendMessage(message: String) {
        this.conversation.sendMessage(message)
    }

    fun reportUser(reportReason: ReportReason) {
        engine.reportManager.reportUser(match.profile.id, reportReason, object : ReportListener {
            override fun onSuccess() {
                // The conversation is removed only after the report succeeds; on error it stays
                // and the failure is only logged.
                engine.matchManager.unmatch(this@ConversationViewModel.conversation)
                reportSuccessfullListener?.onReportSuccessful()
            }

            override fun onError(error: Error) {
                Log.e("ConversationFragment", "error: ${error.message}")
            }
        })
    }

    class ConversationViewModelFactory(private val application: Application, private val conversationId: String) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Throws if the id no longer matches a conversation of a match, new or not, for example
            // after it was removed following a report.
            val conversation = Engine.shared.matchManager.run { matchQueue() + conversations() }.first { it.id == conversationId }
            return ConversationViewModel(application, conversation) as T
        }
    }
}
