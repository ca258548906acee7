/*
 * Shows the people who liked the user in a two-column grid, driven by a WhoLikesMeViewModel held
 * at activity scope. onViewCreated fetches the model, resets its state to Loading, observes it,
 * builds the adapter and asks for the first page. Each later state change shows the spinner, fills
 * the adapter, shows an error or closes the screen. The adapter calls back through LikesListener
 * to load more or to open a profile.
 */
package com.ralneto.datingapp.ui.messages.likes

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.makeInvisible
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_who_likes_me.*

class WhoLikesMeFragment: Fragment(), LikesListener {

    companion object {
        fun newInstance(): WhoLikesMeFragment {
            return WhoLikesMeFragment()
        }
    }

    // Taken from the activity's ViewModel store, so it outlives this fragment's view and keeps its
    // likes and state between visits.
    private lateinit var model: WhoLikesMeViewModel
    // Null until onViewCreated runs, so a LikesFound handled before then changes nothing on
    // screen.
    private var likesAdapter: LikesAdapter? = null

    private val stateObserver = object : Observer<WhoLikesMeViewModel.State> {
        override fun onChanged(state: WhoLikesMeViewModel.State?) {
            when (state) {
                is WhoLikesMeViewModel.State.LikesFound -> {
                    showLikes()
                }
                // LikesEmpty leaves the screen rather than showing an empty grid.
                WhoLikesMeViewModel.State.LikesEmpty -> {
                    navigatorOf(this@WhoLikesMeFragment)?.goBack()
                }
                is WhoLikesMeViewModel.State.LikesError -> showErrorAlert(state.error)
                WhoLikesMeViewModel.State.Loading -> showSpinner()
                is WhoLikesMeViewModel.State.ResultSet -> {
                    // The profile is handed to actionPerformed before the screen closes.
                    model.actionPerformed(state.profile)
                    navigatorOf(this@WhoLikesMeFragment)?.goBack()
                }
                // A null state is ignored.
                null -> Unit
            }
        }
    }

    private fun showLikes() {
        hideSpinner()
        // Hides the spinner, then gives the adapter the model's likes together with whether more
        // can be loaded.
        likesAdapter?.setLikes(model.likes, model.hasMoreLikesToLoad)

    }

    private fun showSpinner() {
        whoLikesMeSpinner.makeVisible()
    }

    // Called by the adapter through LikesListener, and the result comes back through
    // stateObserver.
    override fun requestMore() {
        model.requestMore()
    }

    private fun hideSpinner() {
        whoLikesMeSpinner.makeInvisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_who_likes_me, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment must be attached here, because otherwise model is never set and the next
        // access to it throws.
        activity?.let {
            model = ViewModelProviders.of(it).get(WhoLikesMeViewModel::class.java)
        }

        // The model outlives this screen, so its last state (LikesEmpty closes the screen) is
        // reset before it is delivered again.
        model.state.value = WhoLikesMeViewModel.State.Loading
        model.state.reObserve(this, stateObserver)
        val glide = Glide.with(this)

        likesAdapter = LikesAdapter(glide, this)

        // Two columns, matching the span count of 2 given to the spacing decoration below.
        whoLikesMeRecyclerView.layoutManager = GridLayoutManager(context, 2)
        whoLikesMeRecyclerView.adapter = likesAdapter
        whoLikesMeRecyclerView.addItemDecoration(GridSpacingItemDecoration(16, 2))

        // Fetches the first page, and the answer arrives as a state in stateObserver.
        model.requestMore()

        btn_back.setOnClickListener {
            navigatorOf(this@WhoLikesMeFragment)?.goBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun likeClicked(like: PotentialMatch) {
        // Starts loading the liker's images before the profile screen is pushed.
        model.preloadImages(like.profile.imageUrls)
        // keepCurrentFragment leaves the grid in place under the profile, and the back stack entry
        // returns to it.
        navigatorOf(this)?.navigateTo(LikesProfileFragment.newInstance(like), addToBackstack = true, keepCurrentFragment = true)
    }

    private fun showErrorAlert(error: Error) {
        val alert = AlertDialogFragment.newInstance(
            getString(R.string.error_title_something_went_wrong),
            error.message.toString(),
            getString(R.string.error_button_ok))
        alert.onPositiveButtonClickListener = object : AlertDialogFragment.OnPositiveButtonClickListener {
            // Dismissing the error with OK also leaves the screen.
            override fun onPositiveAlertDialogClick(requestCode: Int) {
                navigatorOf(this@WhoLikesMeFragment)?.goBack()
            }

        }
        alert.setTargetFragment(alert.parentFragment, 0)
        alert.show(childFragmentManager, "WhoLikesMeFragment")
    }
}
