/*
 * Sends the user's like, dislike or super match for a given user id.
 */
package com.ralneto.datingapp.engine.networking.models

import com.ralneto.datingapp.engine.models.LikeResponse

class MatchResultRequest(val userId: Int, val like: LikeResponse)
