/*
 * Feeds a RecyclerView with a mixed list of match-queue elements: a likes preview cell,
 * super-match cells and match cells. Each element's type value doubles as the view type, so
 * onCreateViewHolder picks the layout and holder class from it and onBindViewHolder casts the
 * element to the class that holder binds. updateData swaps the whole list and rebinds every row.
 * The match and super-match holders each own an ExpiryTimerView that the adapter resumes when a
 * row attaches to the window and invalidates when it detaches; clicks go to the shared
 * MatchQueueClickListener.
 */
package com.ralneto.datingapp.ui.messages.matchqueue

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ralneto.datingapp.R.id.matchQueueBadge
import com.ralneto.datingapp.R.id.matchQueueExpiryTimerView
import com.ralneto.datingapp.R.id.matchQueueLikesCount
import com.ralneto.datingapp.R.id.matchQueueLikesProfileImage
import com.ralneto.datingapp.R.id.matchQueueProfileImage
import com.ralneto.datingapp.chat.definition.Conversation
import com.ralneto.datingapp.engine.models.matching.PotentialSuperMatchProfileData
import com.ralneto.datingapp.engine.models.matching.WhoLikesMePreview
import com.ralneto.datingapp.ui.components.CircleView
import com.ralneto.datingapp.ui.messages.MatchQueueClickListener
import com.ralneto.datingapp.ui.messages.components.ExpiryTimerView
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.R
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions

/**
 * The Glide request manager and the click listener are handed on to every holder created here.
 */
class MatchQueueAdapter(private val glide: RequestManager, private val listener: MatchQueueClickListener)
    : RecyclerView.Adapter<MatchQueueAdapter.BaseViewHolder<*>>() {

    /**
     * An element's type must agree with its concrete class: LIKES with WhoLikesMePreview,
     * SUPERMATCH with PotentialSuperMatchProfileData and MATCH with Conversation, or the cast in
     * onBindViewHolder throws ClassCastException.
     */
    interface MatchQueueElement {
        enum class Type(private val value: Int) {
            LIKES(0),
            SUPERMATCH(1),
            MATCH(2);

            /**
             * These ints (0, 1 and 2) are returned by getItemViewType and matched in
             * onCreateViewHolder, so they must stay distinct.
             */
            fun getValue(): Int { return value }
        }

        val type: Type
    }

    fun updateData(newData: List<MatchQueueElement>) {
        // Stores the new list and refreshes all rows at once; there is no per-item diff, so every
        // visible row is rebound.
        data = newData
        notifyDataSetChanged()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        // Only these two holder types have an ExpiryTimerView in their layout, so the likes cell
        // is never searched; this pairs with onViewAttachedToWindow, which resumes the same timer.
        if (holder is MatchViewHolder || holder is SupermatchViewHolder) {
            holder.itemView.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).invalidateTimer()
        }

        super.onViewDetachedFromWindow(holder)
    }

    override fun getItemCount(): Int { return data.size }

    /**
     * For example, a Conversation whose type is MATCH yields view type 2.
     */
    override fun getItemViewType(position: Int): Int { return data[position].type.getValue() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val context = parent.context

        // Likes use their own layout, while super-match and match rows share matchqueue_match_cell
        // and differ only in what their holder binds.
        return when(viewType) {
            MatchQueueElement.Type.LIKES.getValue() -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.matchqueue_likes_cell, parent, false)

                // A holder answers a click with the item it was last bound to.
                LikesViewHolder(itemView, listener, data, glide)
            }
            MatchQueueElement.Type.SUPERMATCH.getValue() -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.matchqueue_match_cell, parent, false)

                SupermatchViewHolder(itemView, listener, data, glide)
            }
            MatchQueueElement.Type.MATCH.getValue() -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.matchqueue_match_cell, parent, false)

                MatchViewHolder(itemView, listener, data, glide)
            }
            else -> {
                // Reached only for a view type that no Type value produces.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = data[position]

        // The holder class was chosen from this same element's type, so each cast holds as long as
        // the type agrees with the element's class.
        when(holder) {
            is LikesViewHolder -> holder.bind(item as WhoLikesMePreview)
            is SupermatchViewHolder -> holder.bind(item as PotentialSuperMatchProfileData)
            is MatchViewHolder -> holder.bind(item as Conversation)
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        if (holder is MatchViewHolder || holder is SupermatchViewHolder) {
            holder.itemView.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).resumeTimer()
        }

        super.onViewAttachedToWindow(holder)
    }

    /**
     * Starts empty, so getItemCount returns 0 until updateData is called.
     */
    private var data: List<MatchQueueElement> = emptyList()

    abstract class BaseViewHolder<T>(itemView: View, private val glide: RequestManager) : RecyclerView.ViewHolder(itemView) {
        protected fun loadImage(url: String, imageView: ImageView) {
            // Shown in the ImageView until Glide finishes loading the URL.
            val placeholder = itemView.resources.getDrawable(R.drawable.round_image_placeholder)

            glide.load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder)).into(imageView)
        }
    }

    class LikesViewHolder(private val view: View, private val listener: MatchQueueClickListener, data: List<*>, glide: RequestManager)
        : BaseViewHolder<WhoLikesMePreview>(view, glide), View.OnClickListener {

        fun bind(item: WhoLikesMePreview) {
            // The preview image goes through loadImage, so it is circle-cropped like the other
            // cells.
            loadImage(item.imageUrl, view.findViewById(matchQueueLikesProfileImage))

            val likesCount = view.findViewById<CircleView>(matchQueueLikesCount)

            // The total is formatted into the messages_likes_count string and shown in the
            // CircleView.
            likesCount.text = view.context.getString(R.string.messages_likes_count, item.total)

            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Tapping the likes cell passes no item: the listener opens the likes or the purchase.
            listener.likesClicked()
        }
    }

    class MatchViewHolder(private val view: View, private val listener: MatchQueueClickListener, private val data: List<*>, glide: RequestManager) : BaseViewHolder<Conversation>(view, glide), View.OnClickListener {
        /**
         * Assigned in bind; the click listener is only attached in bind, so onClick never reads it
         * uninitialized.
         */
        private lateinit var bound: Conversation

        fun bind(item: Conversation) {
            bound = item
            val badge = view.findViewById<ImageView>(matchQueueBadge)

            // Plain matches show no badge.
            badge.makeGone()

            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).startColor = R.color.matchTimerStart
            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).endColor = R.color.matchTimerEnd
            // The timer gets a range only when both created and expiry are set; otherwise it is
            // given null.
            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).dateRange = if (item.match.created != null && item.match.expiry != null) Pair(item.match.created!!, item.match.expiry!!) else null

            loadImage(item.match.profile.thumbnail, view.findViewById(matchQueueProfileImage))

            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The clicked view is the item view, so this finds the row's timer and stops it before
            // the conversation is handed to the listener.
            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).invalidateTimer()

            listener.matchClicked(bound)
        }
    }

    class SupermatchViewHolder(private val view: View, private val listener: MatchQueueClickListener, private val data: List<*>, glide: RequestManager) : BaseViewHolder<PotentialSuperMatchProfileData>(view, glide), View.OnClickListener {
        private lateinit var bound: PotentialSuperMatchProfileData

        fun bind(item: PotentialSuperMatchProfileData) {
            bound = item
            // Super-match rows show a filled badge icon, where plain matches hide it.
            view.findViewById<ImageView>(matchQueueBadge).setImageResource(R.drawable.ic_super_match_filled)

            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).startColor = R.color.superMatchTimerStart
            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).endColor = R.color.superMatchTimerEnd
            // The range comes straight from the UTC created and expiry times, with no null check
            // as in MatchViewHolder.
            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).dateRange = Pair(item.createdUtc, item.expiryUtc)

            loadImage(item.profile.thumbnail, view.findViewById(matchQueueProfileImage))

            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The timer is stopped before the bound super-match is passed to the listener.
            view.findViewById<ExpiryTimerView>(matchQueueExpiryTimerView).invalidateTimer()

            listener.superMatchClicked(bound)
        }
    }
}
