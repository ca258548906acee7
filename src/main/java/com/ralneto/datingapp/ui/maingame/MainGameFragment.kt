/*
 * Shows the game tab's child screen by mapping each GameState to a fragment: a profile screen for
 * ShowMatch, and a MessageFragment with a fixed string for every other state and for no state. The
 * state comes from the activity-scoped MainGameViewModel. The root fragment is built from its
 * current value when the tab is set up, and later changes swap the child through changeFragment.
 */
package com.ralneto.datingapp.ui.maingame

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.components.TabHostFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve

/**
 * The Home tab: the swipe game. The profile on show fills the tab; while there is none, a message
 * says why.
 */
class MainGameFragment : TabHostFragment() {

    companion object {
        fun newInstance(): Fragment = MainGameFragment()
    }

    private lateinit var model: MainGameViewModel
    /**
     * The state object currently on screen, compared by identity so the same object is not shown
     * twice.
     */
    private var shownState: MainGameViewModel.GameState? = null

    private val gameStateObserver = Observer<MainGameViewModel.GameState> { state ->
        if (state != null && state !== shownState) changeFragment(fragmentFor(state))
    }

    private fun fragmentFor(state: MainGameViewModel.GameState?): Fragment {
        // Recorded here, so both root creation and observer updates keep shownState in step.
        shownState = state
        return when (state) {
            is MainGameViewModel.GameState.ShowMatch -> MainGameProfileFragment.newInstance(state.match())
            is MainGameViewModel.GameState.NoMatches -> MessageFragment.newInstance(R.string.main_game_no_matches)
            is MainGameViewModel.GameState.NoLocation -> MessageFragment.newInstance(R.string.main_game_no_location)
            is MainGameViewModel.GameState.Failed -> MessageFragment.newInstance(R.string.main_game_failed)
            else -> MessageFragment.newInstance(R.string.main_game_loading)
        }
    }

    override fun createRootFragment(): Fragment = fragmentFor(model.gameState().value)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so model is ready if createRootFragment is reached
        // from there.
        model = ViewModelProviders.of(activity!!).get(MainGameViewModel::class.java)
        super.onViewCreated(view, savedInstanceState)
        model.gameState().reObserve(this, gameStateObserver)
    }

    override fun releaseTabResources() {}

    /**
     * The game's waiting, empty and failed screens: one line of text.
     */
    class MessageFragment : Fragment() {
        companion object {
            fun newInstance(message: Int) = MessageFragment().apply {
                arguments = Bundle().apply { putInt("message", message) }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(context).apply {
                id = R.id.emptyMatchesTextView
                gravity = Gravity.CENTER
                // Padding is in pixels, not dp.
                setPadding(48, 48, 48, 48)
                // The arguments come from newInstance; a MessageFragment created without them
                // throws here.
                setText(arguments!!.getInt("message"))
            }
    }
}
