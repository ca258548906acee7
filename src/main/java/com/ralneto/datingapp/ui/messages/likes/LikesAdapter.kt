/*
 * Shows a list of PotentialMatch as cells that setLikes replaces wholesale. Binding loads the
 * thumbnail with Glide, fills the name and city, and wires taps to the listener. Paging is driven
 * from binding: when the last cell is bound while hasMoreToLoad is true, requestMore is called,
 * and the listener is expected to answer with setLikes carrying the longer list and a new flag.
 */
package com.ralneto.datingapp.ui.messages.likes

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeVisible

/**
 * The who-likes-me grid: a cell per liker. Binding the last cell asks the listener for more while
 * there are more to load.
 */
class LikesAdapter(private val glide: RequestManager, private val listener: LikesListener) : RecyclerView.Adapter<LikesAdapter.LikeViewHolder>() {

    private var likes = listOf<PotentialMatch>()
    private var hasMoreToLoad = false

    fun setLikes(likes: List<PotentialMatch>, hasMoreToLoad: Boolean) {
        // Copied, so later changes to the caller's list do not alter what the adapter shows.
        this.likes = likes.toList()
        this.hasMoreToLoad = hasMoreToLoad
        notifyDataSetChanged()
    }

    override fun getItemCount() = likes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LikeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.likes_cell, parent, false))

    override fun onBindViewHolder(holder: LikeViewHolder, position: Int) {
        val like = likes[position]
        val view = holder.itemView
        glide.load(like.profile.thumbnail).into(view.findViewById<ImageView>(R.id.likesCellProfileImage))
        view.findViewById<TextView>(R.id.likesCellNameTextView).text = like.profile.firstName
        val city = like.profile.currentCity
        view.findViewById<TextView>(R.id.likesCellLocationName).text = city
        // Hidden for a null city and made visible otherwise, because recycled holders may carry
        // either state.
        view.findViewById<View>(R.id.likesCellLocationLayout).apply { if (city == null) makeGone() else makeVisible() }
        // Set on every bind because holders are recycled across different likes.
        view.setOnClickListener { listener.likeClicked(like) }
        // Runs on every bind of the last cell, so it can fire again for the same page, for example
        // after scrolling back. With hasMoreToLoad false it never fires.
        if (hasMoreToLoad && position == likes.size - 1) listener.requestMore()
    }

    class LikeViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
