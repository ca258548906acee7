/*
 * Displays one date header in the conversation list. The adapter builds a holder with
 * createViewHolder, and bindViewHolder then writes this item's time into the timestamp text
 * through that holder. Message rows point at an instance of this class as their section header.
 */
package com.ralneto.datingapp.ui.conversation.d

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.util.DateParser
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.IHeader
import java.util.Date

/**
 * Because this is a data class, two headers with the same time compare equal, so the adapter can
 * treat them as the same header.
 */
internal data class DateHeaderItem(val time: Date) : ConversationItem(), IHeader<ConversationItem.ViewHolder> {

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ConversationItem.ViewHolder =
            ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: ConversationItem.ViewHolder,
                                position: Int,
                                payloads: MutableList<Any>) {
        // The cast holds only while the adapter binds this item to a holder made by its own
        // createViewHolder.
        with(holder as ViewHolder) {
            showTime(time)
        }
    }

    override fun getLayoutRes(): Int = com.ralneto.datingapp.R.layout.component_timestamp

    override fun toString(): String = "ConversationTimestamp(time=$time)"

    class ViewHolder(view: View,
                     adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) :
            ConversationItem.ViewHolder(view, adapter) {

        fun showTime(time: Date) {
            // The view is looked up on every bind, and the text is formatted with the view's
            // context.
            view.findViewById<TextView>(R.id.tv_timestamp).text = DateParser.formatTime(time, view.context)
        }
    }
}
