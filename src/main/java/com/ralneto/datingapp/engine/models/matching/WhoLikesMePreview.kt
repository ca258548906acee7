package com.ralneto.datingapp.engine.models.matching

/**
 * How many users like the user, and a picture of one of them.
 */
class WhoLikesMePreview(val imageUrl: String, val total: Int)
