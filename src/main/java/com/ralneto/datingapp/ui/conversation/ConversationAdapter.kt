/*
 * Feeds a conversation list, grouping messages into sections under date header items and loading
 * older messages when the user scrolls toward the top. enableLoadMessagesOnScrollToTop must be
 * called first, to register the listener and the shared progressItem. After that, onLoadMore adds
 * the indicator as a scrollable header and asks the listener for a page. The caller answers with
 * onLoadOlderItems, which removes the indicator, inserts the batch and clears isEndlessLoading,
 * while onLoadNewerItems only inserts.
 */
package com.ralneto.datingapp.ui.conversation

import com.ralneto.datingapp.ui.conversation.d.ConversationItem
import com.ralneto.datingapp.ui.conversation.d.ConversationLoadingIndicator
import com.ralneto.datingapp.ui.conversation.d.ConversationMessage
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.FlexibleAdapter.EndlessScrollListener
import eu.davidea.flexibleadapter.Payload
import kotlin.math.roundToInt

internal class ConversationAdapter : FlexibleAdapter<ConversationItem>(emptyList<ConversationItem>()) {

    /**
     * Set when a load request starts, so onLoadMore ignores further calls while a request is
     * pending; cleared when older items arrive or when the indicator could not be added.
     */
    private var isEndlessLoading = false
    /**
     * One instance acts as both the endless progress item and the scrollable header, and the
     * adapter finds its position by identity equality.
     */
    private val progressItem = ConversationLoadingIndicator()
    private val loadThreshold = 16.0.roundToInt()

    /**
     * Negative when the indicator is not in the list, which is why every caller checks for >= 0
     * first.
     */
    private val progressHeaderPosition: Int
        get() = getGlobalPositionOf(progressItem)

    private fun hideLoadingItem() {
        if (progressHeaderPosition >= 0) removeScrollableHeader(progressItem)
    }

    /**
     * Rebinds the indicator, if present, with the NO_MORE_LOAD payload so its progress bar hides,
     * then reports the batch size to the endless listener.
     */
    private fun noMoreItemsLoaded(size: Int) {
        if (progressHeaderPosition >= 0) notifyItemChanged(progressHeaderPosition, Payload.NO_MORE_LOAD)
        mEndlessScrollListener.noMoreLoad(size)
    }

    override fun onLoadMore(position: Int) {
        // The call is skipped when endless scrolling is off, when a request is pending, or when
        // the bound position holds the indicator itself.
        if (isEndlessScrollEnabled() && !isEndlessLoading &&
                        (getItem(position) !== progressItem)) {
            // Example: with a threshold of 16, 4 scrollable headers and no filter, loading
            // starts once the count reaches 12.
            val loadThreshold = this.loadThreshold - if (hasFilter()) 0 else getScrollableHeaders().size
            // Only load more once the item count drops to the threshold
            if (getFlexibleLayoutManager().findFirstVisibleItemPosition() > 0 && getFlexibleLayoutManager().findFirstVisibleItemPosition() > loadThreshold) return

            isEndlessLoading = true
            // Posting defers the list change until after the current scroll or bind pass, since
            // RecyclerView rejects adapter changes made while it computes a layout.
            mHandler.post(object : Runnable {
                override fun run() {
                    mHandler.removeMessages(LOAD_MORE_COMPLETE)
                    // addScrollableHeader returns false when the header was not added; the flag is
                    // then cleared so a later scroll can try again.
                    val loadMore = addScrollableHeader(progressItem)
                    if (loadMore && mEndlessScrollListener != null)
                        mEndlessScrollListener.onLoadMore(getMainItemCount(), getEndlessCurrentPage())
                    else if (!loadMore) isEndlessLoading = false
                }
            })
        }
    }

    private fun addMessagesByTimestamp(messages: List<ConversationMessage>) {
        if (!messages.isEmpty()) {

            // The keys are the header objects, sorted by descending time. For example, headers at
            // times 200 and 100 are processed in that order.
            val messagesPerDate = messages.groupBy { it.timestamp }
                    .toSortedMap(java.util.Comparator { t1, t2 -> t2.time.compareTo(t1.time) })

            for ((dateHeaderItem, messageItems) in messagesPerDate) {

                // Skips adding a section for a header that an earlier batch already added, matched
                // through the header's equals.
                if (!getHeaderItems().contains(dateHeaderItem)) {
                    addSection(dateHeaderItem, ConversationItem.COMPARATOR)
                }

                for (messageItem in messageItems) {
                    // Messages under one header are kept in ascending order of timestamp.
                    addItemToSection(messageItem, dateHeaderItem, Comparator { t1, t2 -> (t1 as ConversationMessage).message.timestamp.compareTo((t2 as ConversationMessage).message.timestamp) })
                }
            }
        }
    }

    fun onLoadNewerItems(newerItems: List<ConversationMessage>) {
        addMessagesByTimestamp(newerItems)
    }

    /**
     * The indicator is removed before the batch is inserted, so the new messages are not placed
     * around a stale progress row.
     */
    fun onLoadOlderItems(olderMessages: List<ConversationMessage>) {
        hideLoadingItem()
        addMessagesByTimestamp(olderMessages)

        isEndlessLoading = false
        // An empty batch ends endless loading, as does endless scrolling having been turned off.
        if (olderMessages.isEmpty() || !isEndlessScrollEnabled()) noMoreItemsLoaded(olderMessages.size)
    }

    /**
     * setTopEndless makes onLoadMore fire near the start of the list rather than the end.
     */
    fun enableLoadMessagesOnScrollToTop(endlessScrollListener: EndlessScrollListener) {
        setTopEndless(true)
        setEndlessScrollListener(endlessScrollListener, progressItem)
    }
}
