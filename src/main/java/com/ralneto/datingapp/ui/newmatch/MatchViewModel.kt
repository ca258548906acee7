package com.ralneto.datingapp.ui.newmatch

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.util.engineOf
import java.util.Date

/**
 * The match shown on the new match screen, and the user's own picture next to it.
 */
class MatchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Null until setMatchNotification; the getters then return null, and the name is empty.
     */
    private var notification: MatchNotification? = null

    fun setMatchNotification(notification: MatchNotification) {
        this.notification = notification
    }

    fun getUserPictureUrl(): String? = engineOf(this).userManager.let {
        // The live url comes first, then the first locally stored one; null when there is neither.
        it.profileImageUrl.value ?: it.getLocalProfileImageUrls()?.firstOrNull()
    }

    fun getMatchPictureUrl(): String? = notification?.profileImageUrl

    fun getExpiresAt(): Date? = notification?.expiryDate

    fun getMatchedAt(): Date? = notification?.matchDate

    fun getUserName(): String = notification?.name ?: ""

    /**
     * Answers a super match offered to the user, as a swipe on the offering profile.
     */
    fun answerSuperMatch(response: LikeResponse) {
        val engine = engineOf(this)
        // Only a super match still in the manager's list with the notification's user id is
        // answered. If none matches, nothing is sent.
        engine.matchManager.superMatches().find { it.profile.id == notification?.userId }?.let {
            engine.matchEngine.setResultForMatch(PotentialMatch(it.profile, true), response)
        }
    }
}
