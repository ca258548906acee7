package com.ralneto.datingapp.engine.models

/**
 * The order matches the answers of Question.getIntentQuestion, which are read by ordinal.
 */
enum class Intent { CASUAL, OPEN, SERIOUS }
