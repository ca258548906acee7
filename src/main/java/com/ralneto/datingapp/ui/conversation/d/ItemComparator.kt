/*
 * Orders conversation items by date so that date headers and the messages grouped under them sort
 * together, with the loading indicator placed ahead of other items.
 */
package com.ralneto.datingapp.ui.conversation.d

import eu.davidea.flexibleadapter.items.IFlexible

internal object ItemComparator : Comparator<IFlexible<*>> {

    /**
     * Headers and messages are ordered on the same date key, comparing a message through its
     * header.
     */
    override fun compare(itemOne: IFlexible<*>, itemTwo: IFlexible<*>): Int {
        val thisIsHeader = itemOne is DateHeaderItem
        val otherIsHeader = itemTwo is DateHeaderItem
        val thisAsHeader = if (thisIsHeader) itemOne as DateHeaderItem else null

        // For example, headers at times 100 and 200 compare as negative, so headers sort in
        // ascending time.
        return if (thisIsHeader && otherIsHeader) {
            val otherAsHeader = itemTwo as DateHeaderItem
            thisAsHeader!!.time.compareTo(otherAsHeader.time)
        } else if (thisIsHeader && itemTwo is ConversationMessage) {
            // A message is compared through its timestamp header's time, so a header and a message
            // under that same header compare as 0.
            thisAsHeader!!.time.compareTo(itemTwo.timestamp.time)
        } else {
            // Reached when itemOne is not a header, or is a header paired with an item that is
            // neither a header nor a message.
            val thisIsMessage = itemOne is ConversationMessage
            val thisAsMessage = if (thisIsMessage) itemOne as ConversationMessage else null

            // Mirrors the header-versus-message case with the operands swapped, which keeps the
            // sign consistent.
            if (thisIsMessage && otherIsHeader) {
                val otherAsHeaderItem = itemTwo as DateHeaderItem
                thisAsMessage!!.timestamp.time.compareTo(otherAsHeaderItem.time)
            } else if (thisIsMessage && itemTwo is ConversationMessage) {
                // Two messages are compared by their timestamps.
                thisAsMessage!!.message.timestamp.compareTo(itemTwo.message.timestamp)
            } else if (itemOne is ConversationLoadingIndicator) {
                -1
            } else if (itemTwo is ConversationLoadingIndicator) {
                +1
            } else {
                // Before this, an indicator on either side sorts first: -1 when it is itemOne, +1
                // when it is itemTwo. Any other pairing counts as equal.
                0
            }
        }

    }
}
