/*
 * Hosts a stack of child fragments in the tab_host container and switches the status bar style by
 * the tag of the fragment being shown. onViewCreated puts in the root fragment from
 * createRootFragment only when the container is empty. After that, changeFragment swaps the shown
 * fragment, pushFragment stacks one on top, and back presses pop the child back stack. Style
 * changes go to the activity when it is a Navigator. releaseTabResources runs once the view is
 * destroyed.
 */
package com.ralneto.datingapp.ui.components

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.navigation.BackConsumer
import com.ralneto.datingapp.navigation.Navigator
import com.ralneto.datingapp.R

abstract class TabHostFragment : Fragment(), Navigator, BackConsumer {
    companion object
    private val tabHostId = R.id.tab_host


    abstract fun releaseTabResources()
    abstract fun createRootFragment(): Fragment
    override fun onDestroyView() {
        super.onDestroyView()
        releaseTabResources()
    }

    private val tabTags: Array<String> = arrayOf("Home", "Messages", "Profile")

    /**
     * Returns true only when a child back stack entry existed. The pop is queued, so it takes
     * effect after this returns. With zero entries, false lets the caller handle back itself.
     */
    final override fun consumeBackPress(): Boolean {
        var eventConsumed = false
        if (this.childFragmentManager.backStackEntryCount > 0) {
            this.childFragmentManager.popBackStack()
            eventConsumed = true
        }
        return eventConsumed
    }

    fun getCurrentFragment(): Fragment? {
        return this.childFragmentManager.findFragmentById(tabHostId)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_host, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A fragment already in the container, such as one restored after recreation, is kept so
        // the root is not added a second time.
        if (this.childFragmentManager.findFragmentById(tabHostId) == null) {
            this.childFragmentManager.beginTransaction()
                    .replace(tabHostId, createRootFragment(), "root")
                    .commit()
        }
    }

    final override fun changeFragment(fragment: Fragment, tag: String?, addToBackstack: Boolean, clearBackStack: Boolean) {
        // Both the pop and the commit are queued, the pop first, so the back stack is emptied
        // before the new fragment replaces the old one.
        if (clearBackStack) {
            this.clearBackStack()
        }
        val fragmentTransaction = this.childFragmentManager.beginTransaction()
        fragmentTransaction.replace(tabHostId, fragment, tag)
        if (addToBackstack) {
            fragmentTransaction.addToBackStack(tag)
        }
        fragmentTransaction.commit()
        updateTabStyle(fragment)
    }

    final override fun pushFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean) {
        val fragmentTransaction = this.childFragmentManager.beginTransaction()
        // Uses add rather than replace, so earlier fragments stay in the container beneath the new
        // one.
        fragmentTransaction.add(tabHostId, fragment, tag)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag)
        }
        fragmentTransaction.commit()
        updateTabStyle(fragment)
    }

    fun <T> checkCurrentFragmentByType(clazz: Class<T>): Boolean {
        val currentFragment = getCurrentFragment()
        return currentFragment != null && clazz.isInstance(currentFragment)
    }

    /**
     * The immediate form runs the pops before returning, while the default only queues them.
     */
    fun clearBackStack(immediate: Boolean = false) {
        if (immediate) {
            this.childFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            this.childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    final override fun popFragment() {
        this.childFragmentManager.popBackStack()

        // The style comes from the first of Home, Messages and Profile found by tag, in that
        // order. Because the pop is queued, the lookup sees the fragments as they are before it.
        for (tag in tabTags) {
            val fragment = this.childFragmentManager.findFragmentByTag(tag)
            if (fragment != null) {
                updateTabStyle(fragment)
                break
            }
        }
    }

    final override fun updateTabStyle(fragment: Fragment?) {
        // A null fragment or tag gives false, the plain style. For example, tag "Profile" gives
        // true.
        val tag = fragment?.tag
        // Messages and profile screens use the alternative tab and status bar style
        setStatusBarStyle(tag == "Messages" || tag == "Profile"|| tag == "OnboardingProfile")
    }

    /** The activity owns the status bar. */
    override fun setStatusBarStyle(isColored: Boolean) {
        (activity as? Navigator)?.setStatusBarStyle(isColored)
    }

    final override fun popToFragment(tag: String) {
        // Flags 0 pops the entries above the one named tag and keeps that entry. A tag not on the
        // stack pops nothing.
        this.childFragmentManager.popBackStack(tag, 0)
    }
}
