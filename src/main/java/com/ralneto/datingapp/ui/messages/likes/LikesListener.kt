/*
 * Callbacks from the likes list: a like was tapped, or more likes are wanted.
 */
package com.ralneto.datingapp.ui.messages.likes

import com.ralneto.datingapp.engine.models.matching.PotentialMatch

interface LikesListener {
    fun likeClicked(like: PotentialMatch)

    fun requestMore()
}
