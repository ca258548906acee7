/*
 * Base activity that implements Navigator by adding, replacing and popping fragments in a single
 * container, using the support FragmentManager. After each change it restyles the bottom bar and
 * the status bar according to the fragment's tag and its parent's tag. On back press, it updates
 * the UI for the fragment below the top one. It then lets the fragment currently in the container
 * consume the press through BackConsumer, and falls back to the default back handling otherwise.
 * Subclasses supply only containerId.
 */
package com.ralneto.datingapp.navigation

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import com.ralneto.datingapp.ui.editprofile.question.heightQuestion.HeightQuestionFragment
import com.ralneto.datingapp.ui.editprofile.question.intentQuestion.IntentQuestionFragment
import com.ralneto.datingapp.R

abstract class ActivityNavigator : AppCompatActivity(), Navigator {

    /**
     * popFragment refreshes the UI only for fragments whose tag matches one of these names.
     */
    private val rootTabs = arrayOf("Home", "Messages", "Profile")

    /**
     * View id targeted by every transaction here and by the back-press lookup.
     */
    abstract val containerId: Int

    private fun isBottomTab(tag: String?): Boolean =
        tag == "Messages" || tag == "Profile" || tag == "OnboardingProfile" || tag == "Solid"

    private fun isNotOnboarding(tag: String?, parentTag: String?): Boolean =
        tag != "Onboarding" && tag != "OnboardingProfile" &&
        parentTag != "Onboarding" && parentTag != "OnboardingProfile"

    private fun isQuestionFragment(fragment: Fragment?): Boolean =
        fragment is HeightQuestionFragment || fragment is IntentQuestionFragment

    override fun highlightTab(textViewToHighlight: String) {
        super.highlightTab(textViewToHighlight)
    }

    override fun setBottomBarVisible(visible: Boolean) {
        super.setBottomBarVisible(visible)
    }

    override fun onBackPressed() {
        // With three fragments, topIndex is 2 and the UI follows fragments[1], the one below the top.
        val fragments = supportFragmentManager.fragments
        val topIndex = fragments.size - 1
        if (topIndex > 0) {
            updateUiForFragment(fragments[topIndex - 1])
        }
        // If the container is empty, or its fragment does not implement BackConsumer, consumed is
        // false and the activity's default back handling runs.
        val consumed = supportFragmentManager.findFragmentById(containerId)
            ?.let { it as? BackConsumer }
            ?.consumeBackPress() == true
        if (!consumed) {
            super.onBackPressed()
        }
    }

    override fun changeFragment(fragment: Fragment, tag: String?, addToBackstack: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {
            // A null name with INCLUSIVE pops every back-stack entry. It is enqueued before the
            // replace below, so it runs first.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        supportFragmentManager.beginTransaction().apply {
            replace(containerId, fragment, tag)
            if (addToBackstack) addToBackStack(tag)
        }.commit()
        updateUiForFragment(fragment)
    }

    override fun popToFragment(tag: String) {
        // Flags 0 keep the entry named by the tag and pop only the entries above it.
        supportFragmentManager.popBackStack(tag, 0)
    }

    override fun pushFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            add(containerId, fragment, tag)
            if (addToBackStack) addToBackStack(tag)
        }.commit()
        updateUiForFragment(fragment)
    }

    override fun popFragment() {
        supportFragmentManager.popBackStack()
        // The fragments are walked from newest to oldest, so the last UI update is for the oldest
        // root-tab fragment. With Home, then Profile, Profile is updated first and Home last.
        supportFragmentManager.fragments.reversed().forEach { fragment ->
            if (rootTabs.any { fragment.tag == it }) {
                updateUiForFragment(fragment)
            }
        }
    }

    override fun updateTabStyle(fragment: Fragment?) {
        // A question fragment inside "Onboarding" hides the bar and gets a translucent status bar.
        // Otherwise, "Home" keeps the bar visible with a translucent status bar, while
        // "OnboardingProfile" hides the bar but gets a colored status bar.
        if (isQuestionFragment(fragment) &&
            fragment?.parentFragment?.tag == "Onboarding") {
            setBottomBarVisible(false)
            setStatusBarStyle(false)
        } else {
            val tag = fragment?.tag
            val parentTag = fragment?.parentFragment?.tag
            setBottomBarVisible(isNotOnboarding(tag, parentTag))
            setStatusBarStyle(isBottomTab(tag))
        }
    }

    override fun setStatusBarStyle(isColored: Boolean) {
        super.setStatusBarStyle(isColored)

        val window = window
        // The colored style drops translucency and paints the primary color. The translucent style
        // is set by passing the same flag as both value and mask.
        if (isColored) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.primary)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }

        // lay the content out behind the status bar
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
