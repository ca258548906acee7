package com.ralneto.datingapp.engine.questions

/**
 * A question as the asset file holds it; imageName names a drawable.
 */
class TempQuestion(
    val text: String,
    val type: String,
    val id: Int,
    val imageName: String,
    val firstAnswer: String,
    val secondAnswer: String
)
