package com.ralneto.datingapp.ui.maingame

import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.RequestManager

/**
 * One full-size page per image url. A tap on a page reports that page's position and the tap's x,
 * so the profile screen can move one image back or forward.
 */
class ProfileImageAdapter(
    private val urls: Array<String>,
    private val glide: RequestManager,
    private val onImageTapped: (Int, Float) -> Unit
) : RecyclerView.Adapter<ProfileImageAdapter.ImageViewHolder>() {

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        val holder = ImageViewHolder(imageView)
        // A drag is taken over by the RecyclerView, so only a tap reaches ACTION_UP here.
        imageView.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP && holder.adapterPosition != RecyclerView.NO_POSITION) {
                // performClick keeps the touch listener visible to accessibility services as a
                // click.
                view.performClick()
                // event.x is in the page's own coordinates, 0 at its left edge.
                onImageTapped(holder.adapterPosition, event.x)
            }
            // Consuming every event, ACTION_DOWN included, is what lets ACTION_UP arrive here.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // Loading into a recycled view replaces any Glide load still pending for the url it showed
        // before.
        glide.load(urls[position]).into(holder.imageView)
    }
}
