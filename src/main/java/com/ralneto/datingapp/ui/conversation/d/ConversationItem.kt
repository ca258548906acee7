/*
 * Base type for every row of the conversation list. Rows share one view holder base class, and
 * ItemComparator is exposed as COMPARATOR, which the adapter passes when adding date sections.
 * Subclasses supply the layout and binding.
 */
package com.ralneto.datingapp.ui.conversation.d

import android.support.v7.widget.RecyclerView
import android.view.View
import eu.davidea.viewholders.FlexibleViewHolder
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

internal abstract class ConversationItem: AbstractFlexibleItem<ConversationItem.ViewHolder>() {

    companion object {

        val COMPARATOR: Comparator<IFlexible<*>> = ItemComparator
    }

    abstract class ViewHolder(val view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : FlexibleViewHolder(view, adapter, true)
}
