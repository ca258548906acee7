/*
 * Shows one potential match in the main game and turns the like, dislike and super match buttons
 * into a LikeResponse sent to the shared game view model. Like and dislike go straight to
 * addGrowView on the pressed button with the response in its block. Super match goes first to the
 * profile view model, and matchingStateObserver starts the same animation only when that model
 * reports PerformSuperMatch. Both view models are taken from the activity in onViewCreated, so
 * other fragments of that activity share them, and every handler here needs that step to have run.
 */
package com.ralneto.datingapp.ui.maingame

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.LikeResponse
import com.ralneto.datingapp.engine.models.ReportReason
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.util.dialog.ReportDialogFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.extensions.requireView
import com.ralneto.datingapp.ui.util.extensions.setAlphaRange

open class MainGameProfileFragment : ProfileFragment() {

    companion object {
        /**
         * The profile is stored under the "potentialMatch" key, which onViewCreated reads back
         * with !!, so the fragment needs to be built through this method.
         */
        fun newInstance(profile: PotentialMatch) : ProfileFragment {
            val fragment = MainGameProfileFragment()
            val args = Bundle()
            args.putParcelable("potentialMatch", profile)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var gameModel: MainGameViewModel
    private lateinit var profileModel: MainGameProfileViewModel


    /**
     * Only PerformSuperMatch is acted on; NeedMoreSuperMatches and null values pass through this
     * observer with no effect.
     */
    private val matchingStateObserver = object : Observer<MainGameProfileViewModel.MatchingState>{
        override fun onChanged(state: MainGameProfileViewModel.MatchingState?) {
            if(state is MainGameProfileViewModel.MatchingState.PerformSuperMatch){
                val button = requireView().findViewById<ImageButton>(R.id.acceptMatchButton)
                // The super match colour is used on the accept button, and SuperMatch is sent
                // through the block given to addGrowView.
                addGrowView(button, R.color.superMatchButton){
                    setResult(LikeResponse.SuperMatch)
                }
            }
        }
    }

    override fun acceptMatch() {
        val button = requireView().findViewById<ImageButton>(R.id.acceptMatchButton)
        addGrowView(button, R.color.acceptMatch){
            setResult(LikeResponse.Like)
        }
    }

    override fun declineMatch() {
        val button = requireView().findViewById<ImageButton>(R.id.dislikeButton)
        addGrowView(button, R.color.declineMatch){
            setResult(LikeResponse.Dislike)
        }
    }

    /**
     * Nothing happens unless the current game state is ShowMatch; the dialog shows that match's
     * first name and passes the chosen reason to gameModel.reportUser.
     */
    override fun reportUserPressed() {
        gameModel.gameState().value?.let {
            if(it is  MainGameViewModel.GameState.ShowMatch){
                val reportDialog = ReportDialogFragment.newInstance(it.match().profile.firstName)
                reportDialog.callback = object : ReportDialogFragment.ReportDialogListener{
                    override fun onReportReasonSelected(reason: ReportReason) {
                        gameModel.reportUser(reason)
                    }
                }
                reportDialog.show(childFragmentManager, "reportDialog")
            }

        }
    }

    override fun showPreviousProfile() {
        gameModel.showPreviousProfile()
    }

    /**
     * No response is sent here; profileModel checks the remaining super matches and the result
     * comes back through matchingStateObserver.
     */
    override fun superMatch() {
        profileModel.tryToMatch()
    }

    /**
     * A disabled back button is dimmed to alpha 0.7, and enableBackButton restores it to 1.
     */
    protected fun disableBackButton(){
        requireView().findViewById<ImageButton>(R.id.backButton).apply {
            isEnabled = false
        }
        requireView().findViewById<ImageButton>(R.id.backButton).setAlphaRange(.7f)
    }
    private fun enableBackButton(){
        requireView().findViewById<ImageButton>(R.id.backButton).apply {
            isEnabled = true
        }
        requireView().findViewById<ImageButton>(R.id.backButton).setAlphaRange(1f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity makes these the same instances other fragments in that activity
        // get.
        activity?.let {
            gameModel = ViewModelProviders.of(it).get(MainGameViewModel::class.java)
            profileModel = ViewModelProviders.of(it).get(MainGameProfileViewModel::class.java)
        }

        gameModel.canGoBack().reObserve(this, object : Observer<Boolean>{
            override fun onChanged(canGoBack: Boolean?) {
                // A null value matches neither branch, so the button keeps its current state.
                if(canGoBack == true){
                    enableBackButton()
                }else if(canGoBack == false){
                    disableBackButton()
                }
            }
        })
        // Both !! checks fail fast if the argument set in newInstance is missing.
        val potentialMatch = arguments!!.getParcelable<PotentialMatch>("potentialMatch")!!
        setPotentialMatch(potentialMatch)
        profileModel.matchingState.reObserve(this, matchingStateObserver)
    }

    /**
     * Subclasses can override this to handle the result another way; by default it is forwarded to
     * the game view model.
     */
    protected open fun setResult(result: LikeResponse){
        gameModel.sendLikeResponse(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
