/*
 * Feeds a RecyclerView from an in-memory list of conversations, binding each one into a
 * swipe-reveal cell that shows a circular thumbnail, name, unread dot and super-match icon. The
 * list changes only through clear, updateList and removeItem, and each pairs the list edit with a
 * notify call. ViewBinderHelper tracks each row's swipe state by conversation id, so the state
 * survives view recycling. Taps on the hidden unmatch and report buttons and on the visible front
 * view are forwarded to the ConversationClickListener. Glide loads each thumbnail, and a spinner
 * stays visible until the image is ready.
 */
package com.ralneto.datingapp.ui.messages.conversations

import android.graphics.drawable.Drawable
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.ui.messages.ConversationClickListener
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeInvisible
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import kotlinx.android.synthetic.main.messages_conversation_cell.view.*

class ConversationListAdapter(private val glide : RequestManager, private val listener: ConversationClickListener) : RecyclerView.Adapter<ConversationListAdapter.ConversationListViewHolder>() {

    // This is the backing list, and it is only read at positions the RecyclerView asks for.
    private val conversations = mutableListOf<Conversation>()
    // Configured so only one row can be revealed at a time.
    private val viewBinderHelper = ViewBinderHelper().apply {
        setOpenOnlyOne(true)
    }

    fun clear() {
        conversations.clear()
        notifyDataSetChanged()
    }

    // Matches with equals and takes the first hit; indexOfFirst's -1 becomes null so callers can
    // skip items that are not in the list.
    private fun getIndexOfItem(item: Conversation): Int? =
        conversations.indexOfFirst { it == item }.takeIf { it >= 0 }

    // Asks the RecyclerView to rebind the row holding item; nothing happens when item is absent.
    fun unswipe(item: Conversation) {
        val position =  getIndexOfItem(item)
        if (position != null) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = conversations.size

    // Replaces the whole list and rebinds every row in one step.
    fun updateList(newList: List<Conversation>) {
        conversations.clear()
        conversations.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationListViewHolder {
        return ConversationListViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.messages_conversation_cell, parent, false)
        )
    }

    // Removes only the first equal item and animates its row out; rows after it move up one
    // position.
    fun removeItem(item: Conversation) {
        val position =  getIndexOfItem(item)
        if (position != null) {
            conversations.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    override fun onBindViewHolder(holder: ConversationListViewHolder, position: Int) {
        val cell = holder.itemView
        val conversation = conversations[position]
        val userProfile = conversation.match.profile

        val spinner = cell.conversationCellSpinner
        // Cells are recycled, so the spinner is shown again on every bind and hidden only when
        // this bind's image arrives.
        spinner.makeVisible()

        holder.apply {
            // Keyed by conversation id, so the open or closed swipe state belongs to the
            // conversation rather than to the recycled view.
            viewBinderHelper.bind(swipeRevealLayout, conversation.id)
            unmatchButton.setOnClickListener {
                listener.conversationSwiped(conversation)
            }
            reportButton.setOnClickListener {
                listener.reportClicked(conversation)
            }
            frontView.setOnClickListener {
                listener.conversationClicked(conversation)
            }
        }

        glide.load(userProfile.thumbnail)
            .apply(RequestOptions.circleCropTransform())
            .listener(object: RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    cell.conversationCellSpinner.makeGone()

                    // Returning false lets Glide go on and put the image into the target view.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide; the spinner stays visible
                    // because it is hidden only on success.
                    return false
                }
            })
            .into(cell.conversationCellProfileImage)
        cell.conversationCellNameTextView.text = userProfile.firstName
        // Both branches set visibility because a recycled cell may still show the previous
        // conversation's state.
        if (conversation.isUnread) {
            cell.conversationCellUnreadIndicator.makeVisible()
        } else {
            cell.conversationCellUnreadIndicator.makeInvisible()
        }
        if (conversation.match.isSuperMatch) {
            cell.conversationCellSuperMatchIcon.makeVisible()
        } else {
            cell.conversationCellSuperMatchIcon.makeInvisible()
        }

        // Also wires the root view to open the conversation, alongside the frontView listener set
        // above.
        holder.bind(listener, conversation)
    }

    class ConversationListViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        private val rootView : View = item
        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        var swipeRevealLayout = rootView.findViewById<SwipeRevealLayout>(R.id.swipeRevealLayout)
        val unmatchButton = rootView.findViewById<LinearLayout>(R.id.conversationCellUnmatchButton)
        val reportButton = rootView.findViewById<LinearLayout>(R.id.conversationCellReportButton)
        val frontView = rootView.findViewById<ConstraintLayout>(R.id.front_view)

        fun bind(listener: ConversationClickListener, conversation: Conversation) {
            rootView.setOnClickListener {
                listener.conversationClicked(conversation)
            }
        }
    }
}
