/*
 * Row shown at the top of the conversation while older messages load. Its mutable status is
 * re-evaluated on each bind: the adapter's endless state and an incoming NO_MORE_LOAD payload
 * decide whether the progress bar becomes visible. Statuses that end a load are reset to
 * MORE_TO_LOAD afterwards. Equality is by instance, so the adapter can find its own indicator.
 */
package com.ralneto.datingapp.ui.conversation.d

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ProgressBar
import com.ralneto.datingapp.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.Payload
import eu.davidea.flexibleadapter.items.IFlexible

internal class ConversationLoadingIndicator : ConversationItem() {

    var status: LoadStatus = LoadStatus.MORE_TO_LOAD

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    /**
     * A constant per-class hash stays consistent with identity equality, since equal objects are
     * always the same instance.
     */
    override fun hashCode(): Int {
        return ConversationLoadingIndicator::class.java.hashCode()
    }

    override fun getLayoutRes(): Int {
        return com.ralneto.datingapp.R.layout.component_loading_messages
    }

    override fun createViewHolder(view: View,
                                  adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: ConversationItem.ViewHolder,
                                position: Int,
                                payloads: MutableList<Any>) {

        // The bar starts hidden on every bind, so only the MORE_TO_LOAD branch makes it visible.
        holder.view.findViewById<ProgressBar>(R.id.progress)?.visibility = View.GONE

        if (!adapter.isEndlessScrollEnabled()) status = LoadStatus.DISABLE_ENDLESS
        // This is checked after the endless check, so a NO_MORE_LOAD payload overrides
        // DISABLE_ENDLESS for this bind.
        if (payloads.contains(Payload.NO_MORE_LOAD)) status = LoadStatus.NO_MORE_LOAD

        when (status) {
            // Nothing is reset in this branch, so the bar stays hidden and status stays
            // DISABLE_ENDLESS on later binds.
            LoadStatus.DISABLE_ENDLESS -> {
            }
            // Reset so the next bind shows the progress again
            LoadStatus.NO_MORE_LOAD, LoadStatus.ON_CANCEL, LoadStatus.ON_ERROR ->
                status = LoadStatus.MORE_TO_LOAD
            LoadStatus.MORE_TO_LOAD ->
                holder.view.findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        }
    }

    class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : ConversationItem.ViewHolder(view, adapter)

    enum class LoadStatus {
        MORE_TO_LOAD,
        DISABLE_ENDLESS,
        NO_MORE_LOAD,
        ON_CANCEL,
        ON_ERROR
    }
}
