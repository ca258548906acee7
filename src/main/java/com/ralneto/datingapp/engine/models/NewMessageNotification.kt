/*
 * Turns a push payload, given as a string map, into a generic holder that pairs a typed value with
 * optional text. The constructor is private, so the companion factories are the only way to build
 * one. Each factory reads its own keys, parses dates through DateParser and fills one payload
 * type. A missing required key or a non-numeric user id throws instead of yielding null.
 */
package com.ralneto.datingapp.engine.models

import com.ralneto.datingapp.engine.util.DateParser
import com.ralneto.datingapp.engine.models.matching.NewLikesNotification
import java.util.Date

class NewMessageNotification<T> private constructor(
        val data: T,
        val message: String?
) {
    /**
     * A MatchNotification payload uses the matched user's id. Any other payload falls back to the
     * hash of the message text, which is 0 when the text is null, so all such text-less
     * notifications share one id.
     */
    val id: Int
        get() = when (data) {
            is MatchNotification -> data.userId
            else -> message.hashCode()
        }
    companion object {

        private const val MATCH_TIME_KEY = "match_time"
        private const val MATCH_USER_ID_KEY = "user_id"
        private const val MATCH_NAME_KEY = "name"
        private const val MATCH_PROFILE_URL_KEY = "profile_image_url"
        private const val MATCH_IS_SUPERMATCH_KEY = "is_super_match"
        private const val LIKES_LIKE_THRESHOLD_KEY = "likes_threshold"
        private const val CHANNEL_ID_KEY = "channel_id"
        private const val LIKES_TEXT_KEY = "text"
        private const val EXPIRY_TIME_KEY = "expiry_time"
        private const val MESSAGE_BODY_KEY = "twi_body"

        /**
         * Every field here is optional: a missing or non-numeric threshold becomes null, as does a
         * missing expiry time or text.
         */
        fun forNewLikes(data: Map<String, String>): NewMessageNotification<NewLikesNotification> {
            return NewMessageNotification(
                    NewLikesNotification(
                            data[LIKES_LIKE_THRESHOLD_KEY]?.toIntOrNull(),
                            data[EXPIRY_TIME_KEY]?.let { DateParser.parseDate(it) }
                    ),
                    data[LIKES_TEXT_KEY])
        }

        fun forNewMessage(data: Map<String, String>): NewMessageNotification<String> {
            // The channel id becomes the payload and the body becomes the text; if either key is
            // missing, this throws.
            return NewMessageNotification(data[CHANNEL_ID_KEY]!!, data[MESSAGE_BODY_KEY]!!)
        }

        fun forNewSuperMatch(data: Map<String, String>): NewMessageNotification<PotentialSuperMatchNotification> {
            val matchNotification = PotentialSuperMatchNotification(
                    data[MATCH_TIME_KEY]?.let { DateParser.parseDate(it) },
                    data[EXPIRY_TIME_KEY]?.let { DateParser.parseDate(it) },
                    (data[MATCH_USER_ID_KEY] as String).toInt(),
                    data[MATCH_NAME_KEY]!!,
                    data[MATCH_PROFILE_URL_KEY]!!
            )

            return NewMessageNotification(matchNotification, data[MESSAGE_BODY_KEY])
        }

        /**
         * Only the two dates and the text may be absent. The super match flag is true only for the
         * text "true" in any letter case, so "1" reads as false.
         */
        fun forNewMatch(data: Map<String, String>): NewMessageNotification<MatchNotification> {
            val matchNotification = MatchNotification(
                    data[MATCH_TIME_KEY]?.let { DateParser.parseDate(it) },
                    data[EXPIRY_TIME_KEY]?.let { DateParser.parseDate(it) },
                    (data[MATCH_USER_ID_KEY] as String).toInt(),
                    data[MATCH_NAME_KEY]!!,
                    data[MATCH_PROFILE_URL_KEY]!!,
                    data[MATCH_IS_SUPERMATCH_KEY]!!.toBoolean()
            )

            return NewMessageNotification(matchNotification, data[MESSAGE_BODY_KEY])
        }
    }
}
