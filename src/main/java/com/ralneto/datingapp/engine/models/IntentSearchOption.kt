package com.ralneto.datingapp.engine.models

/**
 * option is the server's intent code; EVERYONE sends none.
 */
enum class IntentSearchOption(val option: Int?) { EVERYONE(null), SERIOUS(0), CASUAL(1), OPEN(2) }
