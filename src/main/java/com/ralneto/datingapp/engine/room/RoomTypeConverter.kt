/*
 * Maps the two search-option enums to their constant names and back so they can be stored as
 * strings; a null input gives null in each direction.
 */
package com.ralneto.datingapp.engine.room

import com.ralneto.datingapp.engine.models.IntentSearchOption
import com.ralneto.datingapp.engine.models.InterestedInSearchOption

/**
 * Type converter for Room, for any types we do not natively support
 */
class RoomTypeConverter {
    companion object {
        @JvmStatic
        fun parseIntentSearchOption(data: String?): IntentSearchOption? {
            // valueOf throws IllegalArgumentException when the stored text is not exactly one of
            // the enum's constant names.
            data?.let { return IntentSearchOption.valueOf(it) }
            return null
        }

        @JvmStatic
        fun parseInterestedInSearchOption(data: String?): InterestedInSearchOption? {
            data?.let { return InterestedInSearchOption.valueOf(it) }
            return null
        }

        @JvmStatic
        fun intentSearchOptionName(data: IntentSearchOption?): String? {
            data?.let { return it.name }
            return null
        }

        @JvmStatic
        fun interestedInSearchOptionName(data: InterestedInSearchOption?): String? {
            data?.let { return it.name }
            return null
        }
    }
}
