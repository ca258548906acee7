package com.ralneto.datingapp.engine.models

/**
 * option is the server's interestedIn code.
 */
enum class InterestedInSearchOption(val option: Int) { MALE(0), ANY(2), FEMALE(1) }
