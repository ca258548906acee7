/*
 * Runs the onboarding question flow inside a tab host. It starts on the height question, then
 * swaps in the intent question and single-choice questions as the state of the activity-wide
 * QuestionHostViewModel changes, and finally pushes profile settings in onboarding mode. Each
 * question fragment it creates gets this host as its listener, so answers come back to
 * questionAnswered, which passes the current profile to the host model. It also watches the
 * Facebook photo model to seed profile images, and the profile model's Save state to replace the
 * flow with the main game. All observers are registered in onViewCreated.
 */
package com.ralneto.datingapp.ui.editprofile.question

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.WindowManager
import com.ralneto.datingapp.ui.components.TabHostFragment
import com.ralneto.datingapp.ui.editprofile.EditProfileViewModel
import com.ralneto.datingapp.ui.editprofile.ProfileSettingsFragment
import com.ralneto.datingapp.ui.editprofile.facebookPhotoPicker.FacebookPhotoPickerViewModel
import com.ralneto.datingapp.ui.editprofile.question.intentQuestion.IntentQuestionFragment
import com.ralneto.datingapp.ui.editprofile.question.singleQuestion.SingleQuestionFragment
import com.ralneto.datingapp.ui.editprofile.question.heightQuestion.HeightQuestionFragment
import com.ralneto.datingapp.ui.maingame.MainGameFragment
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf
import com.ralneto.datingapp.R

class QuestionHostFragment : TabHostFragment(), QuestionAnswerListener {

    private lateinit var model: QuestionHostViewModel
    private lateinit var profileModel: EditProfileViewModel
    private lateinit var facebookPhotoModel: FacebookPhotoPickerViewModel

    override fun questionAnswered() {
        // If no profile has loaded yet, the answer is ignored and the flow does not advance.
        val profile = profileModel.currentProfile.value ?: return
        model.onQuestionAnswered(profile)
    }

    /**
     * Onboarding starts on the height question; the argument true is passed to
     * HeightQuestionFragment as is.
     */
    override fun createRootFragment(): Fragment {
        return HeightQuestionFragment.newInstance(true)
    }

    private val stateObserver = Observer<QuestionHostViewModel.State> { state ->
        when (state) {
            is QuestionHostViewModel.State.ChoosingIntent -> {
                val intentFragment = IntentQuestionFragment.newInstance()
                // With a listener set, the base fragment does not pop itself when finished, and
                // this host moves the flow on instead.
                intentFragment.questionAnswerListener = this
                changeFragment(intentFragment, "Onboarding")
            }
            is QuestionHostViewModel.State.ChoosingAnswer -> {
                val singleQuestionFragment = SingleQuestionFragment.newInstance(state.question)
                // Same hookup as the intent question, so every answered question returns to
                // questionAnswered.
                singleQuestionFragment.questionAnswerListener = this
                changeFragment(singleQuestionFragment)
            }
            is QuestionHostViewModel.State.AllQuestionsAnswered -> {
                val settingsFragment = ProfileSettingsFragment
                        .newInstance(isOnboarding = true)
                pushFragment(settingsFragment, "OnboardingProfile", true)
            }
            else -> {}
        }
    }

    // Seeds the profile images with up to four Facebook photos when none are set yet
    private val photoObserver = Observer<FacebookPhotoPickerViewModel.State> { state ->
        when (state) {
            is FacebookPhotoPickerViewModel.State.PhotosLoaded -> {
                val images = profileModel.images.value
                // Only seeds when there are no images, so existing photos are never replaced. For
                // example, a null or empty list loads the newest 4 URLs, but a list of 2 images
                // changes nothing.
                if (images == null || images.isEmpty())
                    profileModel.loadInitialFacebookPhotos(facebookPhotoModel.getNewestPhotoUrls(4))
            }
            else -> {}
        }
    }

    private val saveObserver = Observer<EditProfileViewModel.State> { state ->
        when (state) {
            is EditProfileViewModel.State.Save -> {
                val rootNavigator = navigatorOf(this)
                // Replaces the root content with the main game and asks to clear the back stack,
                // then tells the host model that the save happened.
                rootNavigator?.changeFragment(MainGameFragment.newInstance(), "Home", clearBackStack = true)
                model.onSave()
            }
            else -> {}
        }
    }

    /**
     * This host holds nothing to release.
     */
    override fun releaseTabResources() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These models are activity-scoped and shared with the question fragments and the profile
        // screen. They are only set when an activity is present.
        activity?.let {
            model = ViewModelProviders.of(it).get(QuestionHostViewModel::class.java)
            profileModel = ViewModelProviders.of(it).get(EditProfileViewModel::class.java)
            profileModel.state.reObserve(this, saveObserver)
            model.state.reObserve(this, stateObserver)
        }
        // Scoped to this fragment, so the photo-loading state belongs to this host alone.
        facebookPhotoModel = ViewModelProviders.of(this).get(FacebookPhotoPickerViewModel::class.java)
        facebookPhotoModel.state.reObserve(this, photoObserver)
        // After each change to the child back stack, the tab matching the current child's tag is
        // highlighted, if that child has a tag.
        childFragmentManager.addOnBackStackChangedListener({
            val rootNavigator = navigatorOf(this)
            getCurrentFragment()?.tag?.let { rootNavigator?.highlightTab(it) }
        })
    }

    override fun setStatusBarStyle(solid: Boolean) {
        super.setStatusBarStyle(solid)
        val window = activity?.window
        // Solid clears the translucent flag and paints the status bar in the primary color;
        // otherwise the status bar is made translucent.
        if (solid) {
            window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            context?.let { myCtx ->
                window?.statusBarColor = ContextCompat.getColor(myCtx, R.color.primary)
            }
        } else {
            window?.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        // In both cases the content is laid out behind the status bar.
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
