/*
 * Shared base for screens that show one profile: a horizontally snapping photo carousel, name and
 * age, city, and profile text inside a scroll view, plus action buttons. Subclasses supply every
 * view through findChildView, push data in through setPotentialMatch or setMatchProfileData, and
 * override the button hooks. onViewCreated must run before those setters, because it wires the
 * layout manager, snap helper, scroll listeners and button listeners they depend on. Moving the
 * carousel off its first photo scrolls the text into view, and scrolling the text fades it in. The
 * view model's super-match count is mirrored into a text view.
 */
package com.ralneto.datingapp.ui.maingame

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.res.Resources
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.view.animation.FastOutSlowInInterpolator
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.ralneto.datingapp.R
import com.ralneto.datingapp.common.recyclerview.SnapPositionCalculator
import com.ralneto.datingapp.engine.models.Profile
import com.ralneto.datingapp.engine.models.matching.MatchProfileData
import com.ralneto.datingapp.engine.models.matching.PotentialMatch
import com.ralneto.datingapp.ui.maingame.component.GrowAnimationView
import com.ralneto.datingapp.ui.util.ProfileBuilder
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.extensions.toAgeInYears
import com.bumptech.glide.Glide
import com.chahinem.pageindicator.PageIndicator

abstract class AbstractProfileFragment : Fragment() {

    private lateinit var viewModel: ProfileFragmentViewModel
    /**
     * Last snapped carousel index seen by checkSnapPositionChange; it starts at 0, so the first
     * move off the first photo counts as leaving it.
     */
    private var oldSnapPosition: Int = 0

    /**
     * Every lookup in this class casts the returned view to a concrete widget type, so returning a
     * different type for an id throws ClassCastException.
     */
    abstract fun findChildView(id: Int): View

    /**
     * A null count from the view model is shown as 0.
     */
    private val supermatchCountObserver = Observer<Int> {
        val count = it ?: 0
        val view = findChildView(R.id.superMatchCountTextView) as TextView
        view.text = count.toString()
    }

    private val interpolator = FastOutSlowInInterpolator()
    /**
     * One helper is attached to the carousel in onViewCreated and reused by
     * checkSnapPositionChange to read the snapped page.
     */
    private val snapHelper = PagerSnapHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(com.ralneto.datingapp.R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes for this
        // fragment only.
        viewModel = ViewModelProviders.of(this).get(ProfileFragmentViewModel::class.java)

        viewModel.getSuperMatchCount().reObserve(this, supermatchCountObserver)

        val imageRecyclerView = findChildView(R.id.profileImageRecyclerView) as RecyclerView
        imageRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        (findChildView(R.id.profileScrollView) as NestedScrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                val view: View = v.getChildAt(0)
                // diff is how far the content can scroll; scrollY / diff runs from 0 at the top to
                // 1 at the bottom before interpolation, e.g. content bottom 1800, view height
                // 1200, scrollY 300 gives 0.5. The diff > 0 check skips division when the content
                // fits without scrolling.
                val diff: Float = (view.bottom - v.height).toFloat()
                if (diff > 0 && scrollY >= 0) {
                    val alpha: Float =
                        interpolator.getInterpolation(scrollY.toFloat() / diff)
                    (findChildView(R.id.profileTextView) as TextView).alpha = 1.toFloat() * alpha
                }
            }
        )
        snapHelper.attachToRecyclerView(findChildView(R.id.profileImageRecyclerView) as RecyclerView)

        val imageRecyclerViewParams = imageRecyclerView.layoutParams
        // With the onboarding fragment present the photos take the full screen height; otherwise
        // 64dp is subtracted, e.g. 1920 px at density 3 gives 1920 - 192 = 1728 px. Both use the
        // system display metrics, not this fragment's resources.
        if (fragmentManager?.findFragmentByTag("OnboardingProfile") != null) {
            imageRecyclerViewParams.height = Resources.getSystem().displayMetrics.heightPixels
        } else {
            imageRecyclerViewParams.height = Resources.getSystem().displayMetrics.heightPixels -
                (64 * Resources.getSystem().displayMetrics.density).toInt()
        }
        imageRecyclerView.layoutParams = imageRecyclerViewParams

        setupRecyclerViewListener()
        setupButtonListeners()
    }

    protected fun setPotentialMatch(potentialMatch: PotentialMatch) {
        val profile = potentialMatch.profile
        val isSuperMatch = potentialMatch.isSuperMatch
        val isSuperMatchIcon = findChildView(R.id.profileIsSuperMatchIcon) as ImageView

        // The icon is shown for a super match and removed from layout otherwise; the profile
        // fields are then filled by setProfileData.
        if (isSuperMatch) {
            isSuperMatchIcon.makeVisible()
        } else if (!isSuperMatch) {
            isSuperMatchIcon.makeGone()
        }
        setProfileData(profile)
    }

    /**
     * Same flow as setPotentialMatch, for data that arrives as MatchProfileData.
     */
    protected fun setMatchProfileData(match: MatchProfileData) {
        val profile = match.profile
        val isSuperMatch = match.isSuperMatch
        val isSuperMatchIcon = findChildView(R.id.profileIsSuperMatchIcon) as ImageView

        if (isSuperMatch) {
            isSuperMatchIcon.makeVisible()
        } else if (!isSuperMatch) {
            isSuperMatchIcon.makeGone()
        }
        setProfileData(profile)
    }

    /**
     * Moves the carousel one step from the tapped page only when the target stays inside the
     * adapter's range. With 4 images the last index is 3, so moving back from 0 gives -1 and
     * nothing happens; with no adapter lastPosition is null and nothing happens either.
     */
    private fun scrollImagesBy(currentPosition: Int, moveBy: Int) {
        val newPosition = currentPosition + moveBy
        val lastPosition = (findChildView(R.id.profileImageRecyclerView) as RecyclerView)
            .adapter?.itemCount?.minus(1)

        if (lastPosition != null && newPosition in 0..lastPosition) {
            (findChildView(R.id.profileImageRecyclerView) as RecyclerView).smoothScrollToPosition(newPosition)
        }
    }

    /**
     * Fills every profile field, then sets a new image adapter on each call and attaches the page
     * indicator after that adapter is in place.
     */
    private fun setProfileData(profile: Profile) {

        // Without a date of birth only the first name is shown; otherwise the text is the first
        // name, a comma and the age in years.
        val age = profile.dateOfBirth?.toAgeInYears()
        if (age != null) {
            (findChildView(R.id.profileNameAgeTextView) as TextView)
                .text = String.format(
                    "%s, %d",
                    profile.firstName,
                    age
                )
        } else {
            (findChildView(R.id.profileNameAgeTextView) as TextView)
                .text = profile.firstName
        }

        // With no city the whole location row is removed from layout rather than left empty.
        val city = profile.currentCity
        if (city != null) {
            (findChildView(R.id.locationTextView) as TextView).text = city
            (findChildView(R.id.locationConstraintLayout) as ConstraintLayout).makeVisible()
        } else {
            (findChildView(R.id.locationConstraintLayout) as ConstraintLayout).makeGone()
        }

        // If the fragment has no context, the profile text is not touched and any earlier text
        // stays.
        context?.let {
            val profileText = ProfileBuilder.buildProfileText(
                profile = profile,
                context = it
            )
            if (profileText != null) {
                (findChildView(R.id.profileTextView) as TextView).text = profileText
            } else {
                (findChildView(R.id.profileTextView) as TextView).text = null
            }
        }

        (findChildView(R.id.profileImageRecyclerView) as RecyclerView)
            .adapter = ProfileImageAdapter(
                urls = profile.imageUrls,
                glide = Glide.with(this),
                onImageTapped = { position: Int, tapX: Float ->
                    onImagePageTapped(position, tapX)
                }
            )
        (findChildView(R.id.pageIndicator) as PageIndicator).attachTo(
            findChildView(R.id.profileImageRecyclerView) as RecyclerView
        )
    }

    /**
     * Each button forwards to an open hook whose base version does nothing; the close button
     * navigates back only when navigatorOf finds a navigator.
     */
    protected fun setupButtonListeners() {

        (findChildView(R.id.btn_report) as ImageButton).setOnClickListener {
            reportUser()
        }

        (findChildView(R.id.superMatchButton) as ImageButton).setOnClickListener {
            sendSuperMatch()
        }

        (findChildView(R.id.backButton) as ImageButton).setOnClickListener {
            showPreviousProfile()
        }

        (findChildView(R.id.acceptMatchButton) as ImageButton).setOnClickListener {
            acceptMatch()
        }

        (findChildView(R.id.dislikeButton) as ImageButton).setOnClickListener {
            declineMatch()
        }

        (findChildView(R.id.previewCloseButton) as Button).setOnClickListener {
            navigatorOf(this)?.navigateBack()
        }
    }

    private fun setupRecyclerViewListener() {
        val imageRecyclerView = findChildView(R.id.profileImageRecyclerView) as RecyclerView

        // Every scroll step, including during smooth scrolls, re-checks the snapped page.
        imageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkSnapPositionChange(recyclerView)
            }
        })
    }

    abstract fun clearBindings()

    override fun onDestroyView() {
        super.onDestroyView()
        // Subclasses release their view references once the base teardown has run.
        clearBindings()
    }

    /**
     * Plays a growing circle from the button's centre, in window coordinates, then runs callback
     * when it finishes. The radius is the diagonal of the fragment's root view, e.g. 1080 x 1920
     * gives about 2203, so the circle can cover the whole view. With no view nothing is added and
     * callback never runs.
     */
    protected fun addGrowView(button: ImageButton, color: Int, callback: () -> Unit) {
        val buttonPosition = IntArray(2)
        button.getLocationInWindow(buttonPosition)
        val startX = buttonPosition[0] + button.width / 2
        val startY = buttonPosition[1] + button.height / 2

        view?.let {
            val context = it.context
            val radius = Math.hypot(it.width.toDouble(), it.height.toDouble()).toFloat()
            val growAnimationView = GrowAnimationView(context, color, Pair(startX, startY), radius)
            growAnimationView.setOnGrowAnimationFinishListener(object :
                GrowAnimationView.GrowAnimationFinishListener {
                override fun onGrowAnimationFinish(view: GrowAnimationView) {
                    callback.invoke()
                }
            })

            (findChildView(R.id.growContainer) as FrameLayout).addView(growAnimationView)
            growAnimationView.startGrowAnimation()
        }
    }

    // Leaving the first image scrolls the profile text into view.
    private fun checkSnapPositionChange(recyclerView: RecyclerView) {
        // The scroll to the bottom of the text fires only on a change away from index 0; later
        // page changes only update oldSnapPosition.
        val snapPosition = SnapPositionCalculator.getSnapPosition(snapHelper, recyclerView)
        val snapPositionChanged = (oldSnapPosition != snapPosition)
        if ((oldSnapPosition == 0) && snapPositionChanged) {
            (findChildView(R.id.profileScrollView) as NestedScrollView)
                .smoothScrollTo(
                    0,
                    findChildView(R.id.profileScrollView).bottom
                )
        }
        oldSnapPosition = snapPosition
    }

    // A tap on the left half of the image goes back, anywhere else goes forward.
    private fun onImagePageTapped(position: Int, tapX: Float) {
        // width / 2 uses integer division, so a width of 1081 splits at 540; a tap exactly on that
        // line falls to the else branch and moves forward.
        val moveBy: Int = when {
            tapX < (findChildView(R.id.profileImageRecyclerView) as RecyclerView).width / 2 -> AbstractProfileFragment.MOVE_BACKWARD
            tapX > (findChildView(R.id.profileImageRecyclerView) as RecyclerView).width / 2 -> AbstractProfileFragment.MOVE_FORWARD
            else -> AbstractProfileFragment.MOVE_FORWARD
        }
        scrollImagesBy(position, moveBy)
    }

    /**
     * Button hooks with empty defaults; a subclass overrides only the actions its screen supports.
     */
    open fun reportUser() {}
    open fun sendSuperMatch() {}
    open fun showPreviousProfile() {}
    open fun acceptMatch() {}
    open fun declineMatch() {}

    companion object {
        /**
         * Step sizes passed to scrollImagesBy, one page forward or back.
         */
        private const val MOVE_FORWARD: Int = 1
        private const val MOVE_BACKWARD: Int = -1
    }
}
