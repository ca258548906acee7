/*
 * The user's answer to a profile, sent in MatchResultRequest.
 */
package com.ralneto.datingapp.engine.models

enum class LikeResponse { Like, Dislike, SuperMatch }
