/*
 * Decides whether a super match can go ahead, based on the engine's super match total, and
 * publishes the outcome through matchingState for the profile fragment to observe.
 */
package com.ralneto.datingapp.ui.maingame

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import com.ralneto.datingapp.ui.util.engineOf
import com.ralneto.datingapp.ui.util.postAndReset

class MainGameProfileViewModel(application: Application) : AndroidViewModel(application)  {

    sealed class MatchingState  {
        object PerformSuperMatch : MatchingState()
        object NeedMoreSuperMatches : MatchingState()
    }

    val matchingState = MutableLiveData<MatchingState>()

    /**
     * A null total posts nothing; a total of 3 posts PerformSuperMatch, and 0 or less posts
     * NeedMoreSuperMatches.
     */
    fun tryToMatch(){
        val superMatches = engineOf(this).supermatchManager.superMatchTotal.value
        if(superMatches != null){
            if(superMatches > 0){
                matchingState.postAndReset(MatchingState.PerformSuperMatch)
            }else{
                matchingState.postAndReset(MatchingState.NeedMoreSuperMatches)
            }
        }
    }
}
