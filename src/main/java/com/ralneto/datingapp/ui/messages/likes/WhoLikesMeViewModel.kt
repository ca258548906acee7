package com.ralneto.datingapp.ui.messages.likes

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.matching.MatchesCallback
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.util.engine
import com.ralneto.datingapp.ui.util.withDefault

class WhoLikesMeViewModel(application: Application) : AndroidViewModel(application) {

    val state = MutableLiveData<State>()

    var likes = mutableListOf<PotentialMatch>()
        private set
    var hasMoreLikesToLoad = true
        private set

    private val whoLikesMeListener = object : MatchesCallback {
        override fun onSuccess(profiles: List<PotentialMatch>) {
            val oldCount = likes.size
            // The callback delivers the full list each time, replacing the local copy rather than
            // appending to it.
            likes = ArrayList(profiles.toMutableList())
            // An unchanged count after a load means the last request added nothing, so paging
            // stops.
            hasMoreLikesToLoad = oldCount != likes.size
            if (likes.isNotEmpty()) {
                // postValue is used because the callback may arrive off the main thread.
                state.postValue(State.LikesFound)
            } else {
                state.postValue(State.LikesEmpty)
            }
        }

        override fun onError(error: Error) {
            state.postValue(State.LikesError(error))
        }
    }

    init {
        // Observers see Loading until the first callback arrives.
        state.withDefault(State.Loading)
        engine.whoLikesMe.setListener(whoLikesMeListener)
    }

    fun setResult(likeResponse: LikeResponse, profile: PotentialMatch) {
        engine.matchEngine.setResultForMatch(profile, likeResponse)
        state.postValue(State.ResultSet(profile))
    }

    fun actionPerformed(profile: PotentialMatch) {
        // Found by id: a page that came in since holds new copies of the profiles, or no longer
        // holds this one.
        val profileIndex = likes.indexOfFirst { it.profile.id == profile.profile.id }
        if (profileIndex >= 0) likes.removeAt(profileIndex)
        // The engine is told first, then the UI is driven from the shrunken local list.
        engine.whoLikesMe.onProfileHandled()

        if (likes.size == 0) {
            state.postValue(State.LikesEmpty)
        } else {
            state.postValue(State.LikesFound)
        }
    }

    fun preloadImages(imageUrls: Array<String>) {
        engine.imageDownloader.preloadImages(imageUrls.asList())
    }

    fun requestMore() {
        engine.whoLikesMe.requestMore()
    }

    sealed class State {
        /**
         * Gathering likes data.
         */
        object Loading : State()

        /**
         * No more likes are available for now.
         */
        object LikesEmpty : State()

        /**
         * Likes data are available and ready to display.
         */
        object LikesFound : State()

        /**
         * Please notify the user about error while retreiving them/
         */
        class LikesError(val error: Error) : State()

        /**
         * A like response has been sent for [profile].
         */
        class ResultSet(val profile: PotentialMatch) : State()
    }
}
