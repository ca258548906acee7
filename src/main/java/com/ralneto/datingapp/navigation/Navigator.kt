package com.ralneto.datingapp.navigation

import android.support.v4.app.Fragment

/**
 * Fragment navigation in one container. ActivityNavigator and TabHostFragment implement the
 * operations fragments call (changeFragment, pushFragment, popToFragment, popFragment,
 * updateTabStyle); the other name of each pair (showFragment, addFragment, popTo, syncTabHighlight,
 * updateUiForFragment) reaches the same operation.
 */
interface Navigator {

    /** Replaces the container's fragment; clearBackStack empties the back stack first. */
    fun showFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false, clearBackStack: Boolean = false) {
        // Each wrapper only forwards to the operation that implementers define.
        changeFragment(fragment, tag, addToBackStack, clearBackStack)
    }

    fun changeFragment(fragment: Fragment, tag: String? = null, addToBackstack: Boolean = false, clearBackStack: Boolean = false)

    /** Adds on top of the container's fragment, which keeps its view. */
    fun addFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        pushFragment(fragment, tag, addToBackStack)
    }

    fun pushFragment(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false)

    /** Pops the entries above the one named by tag. */
    fun popTo(tag: String) {
        popToFragment(tag)
    }

    fun popToFragment(tag: String)

    /** Pops the top entry and restyles the bars for what is shown below it. */
    fun syncTabHighlight() {
        popFragment()
    }

    fun popFragment()

    /** Restyles the tab bar and the status bar for the given fragment. */
    fun updateUiForFragment(fragment: Fragment?) {
        updateTabStyle(fragment)
    }

    fun updateTabStyle(fragment: Fragment?)

    /**
     * No-op by default; implementers override what they can show.
     */
    fun highlightTab(textViewToHighlight: String) {}

    fun setBottomBarVisible(visible: Boolean) {}

    fun setStatusBarStyle(isColored: Boolean) {}

    /**
     * keepCurrentFragment shows the destination on top of the current screen, which stays below it
     * in the back stack; otherwise the destination replaces it.
     */
    fun navigateTo(destination: Fragment, tag: String? = null, addToBackstack: Boolean = false, keepCurrentFragment: Boolean = false) {
        // A kept current fragment always goes on the back stack, whatever addToBackstack says.
        // clearBackStack keeps its default in both branches.
        if (keepCurrentFragment) pushFragment(destination, tag, true) else changeFragment(destination, tag, addToBackstack)
    }

    fun navigateBack() {
        popFragment()
    }

    /**
     * Same as navigateBack, which pops the top entry.
     */
    fun goBack() {
        navigateBack()
    }
}
