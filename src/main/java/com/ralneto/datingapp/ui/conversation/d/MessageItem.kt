/*
 * Displays one chat message as a row inside a date section of the conversation list. The row's
 * header is kept in timestamp, which the adapter reads and replaces through getHeader and
 * setHeader. Each bind loads both profile pictures and shows the sent or received set of views
 * while hiding the other. It then checks the item before it and hides the pictures when that item
 * is a same-day message of the same type, so runs of messages show only one avatar.
 */
package com.ralneto.datingapp.ui.conversation.d

import android.arch.lifecycle.LiveData
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.chat.definition.Message
import com.ralneto.datingapp.chat.definition.Message.MessageType
import com.ralneto.datingapp.ui.util.extensions.normalisedToDay
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable

/**
 * timestamp is a var so that setHeader can swap the section. Its time, not the message's own time,
 * is what the day comparison uses.
 */
internal data class ConversationMessage(
        val message: Message,
        val userPicUrl: LiveData<String>,
        val matchPicUrl: String,
        var timestamp: DateHeaderItem
) : ConversationItem(), ISectionable<ConversationItem.ViewHolder, DateHeaderItem> {

    override fun getHeader(): DateHeaderItem = timestamp
    override fun setHeader(header: DateHeaderItem) {
        timestamp = header
    }

    override fun getLayoutRes(): Int = com.ralneto.datingapp.R.layout.component_message_row

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder =
            ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: ConversationItem.ViewHolder,
                                position: Int,
                                payloads: MutableList<Any>) {
        with(holder as ViewHolder) {
            // The LiveData is read once per bind and may still be null. Nothing in this item
            // observes it, so a later value shows up only after a rebind.
            loadProfilePics(userPicUrl.value, matchPicUrl)
            // Each branch sets the visibility of both view groups. This fully resets a recycled
            // holder that last showed the opposite type.
            when (message.type) {
                MessageType.Sent -> showSentMessage(message.text)
                MessageType.Received -> showReceivedMessage(message.text)
            }
            // This must run after the show call, because showing sets the profile picture views
            // back to VISIBLE. Run in the reverse order, the hiding would be undone. That reset is
            // also what brings back a picture hidden by a previous bind of this holder.
            if (shouldHideIconForMessage(position, adapter))
                hideProfilePics()
        }
    }

    // True when the previous item is a message of the same type on the same day
    private fun shouldHideIconForMessage(position: Int, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): Boolean {
        // Position 0 always shows its icon. Every adapter item is cast to ConversationItem, and a
        // header just before this row is not a ConversationMessage, so the icon stays. Example: two Sent
        // messages on the same day mean the second row hides both pictures.
        return position != 0 && with(adapter.currentItems[position - 1] as ConversationItem) {
            // Both sides are normalised to the day, so two messages under headers at different
            // hours of the same date still count as one group.
            this is ConversationMessage &&
                    (this@ConversationMessage.timestamp.time.normalisedToDay() == this.timestamp.time.normalisedToDay()) &&
                    (this@ConversationMessage.message.type == this.message.type)
        }
    }

    override fun toString(): String =
            "ConversationMessage(message=$message, userPicUrl=$userPicUrl, matchPicUrl=$matchPicUrl, timestamp=$timestamp)"

    class ViewHolder(view: View,
                     adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : ConversationItem.ViewHolder(view, adapter) {

        /**
         * Each list holds one side's picture, bubble tail and text, so they can be toggled
         * together. All six views are looked up once, when the holder is created.
         */
        private val sentViews: List<View> = listOf(
                view.findViewById(R.id.iv_user_profile_pic),
                view.findViewById(R.id.iv_bubble_sent_tail),
                view.findViewById(R.id.tv_sent)
        )

        private val receivedViews: List<View> = listOf(
                view.findViewById(R.id.iv_match_profile_pic),
                view.findViewById(R.id.iv_bubble_received_tail),
                view.findViewById(R.id.tv_received)
        )

        /**
         * Both pictures are requested on every bind, even though one side is hidden right after.
         * Each is cropped to a circle.
         */
        fun loadProfilePics(userUrl: String?, matchUrl: String) {
            Glide.with(view).load(userUrl).apply(RequestOptions().circleCrop()).into(view.findViewById<ImageView>(R.id.iv_user_profile_pic))
            Glide.with(view).load(matchUrl).apply(RequestOptions().circleCrop()).into(view.findViewById<ImageView>(R.id.iv_match_profile_pic))
        }

        fun showSentMessage(msg: String) {
            view.findViewById<TextView>(R.id.tv_sent).text = msg

            sentViews.forEach { it.visibility = View.VISIBLE }
            receivedViews.forEach { it.visibility = View.GONE }
        }

        /**
         * INVISIBLE rather than GONE keeps the pictures' space, so a grouped row stays aligned
         * with the row above it.
         */
        fun hideProfilePics() {
            view.findViewById<ImageView>(R.id.iv_match_profile_pic).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.iv_user_profile_pic).visibility = View.INVISIBLE
        }

        fun showReceivedMessage(msg: String) {
            view.findViewById<TextView>(R.id.tv_received).text = msg
            sentViews.forEach { it.visibility = View.GONE }
            receivedViews.forEach { it.visibility = View.VISIBLE }
        }

    }
}
