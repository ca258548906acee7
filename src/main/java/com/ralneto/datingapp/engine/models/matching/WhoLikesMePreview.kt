package com.ralneto.datingapp.engine.models.matching

import com.ralneto.datingapp.ui.messages.matchqueue.MatchQueueAdapter.MatchQueueElement

/**
 * How many users like the user, and a picture of one of them.
 */
class WhoLikesMePreview(val imageUrl: String, val total: Int) : MatchQueueElement {
    /**
     * Shows in the match queue as its LIKES element.
     */
    override val type get() = MatchQueueElement.Type.LIKES
}
