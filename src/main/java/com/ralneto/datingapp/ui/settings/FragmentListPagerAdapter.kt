/*
 * Serves a fixed list of fragments to a view pager through FragmentStatePagerAdapter, which builds
 * pages from getItem and may destroy and save offscreen ones, while setPrimaryItem records the
 * page the pager currently shows.
 */
package com.ralneto.datingapp.ui.settings

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup

internal class FragmentListPagerAdapter(fm: FragmentManager,
                                        private val fragments: List<Fragment>) :
        FragmentStatePagerAdapter(fm) {
    private var currentFragment: Fragment? = null
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, frag: Any) {
        if (currentFragment != frag) {
            // An object that is not a Fragment leaves currentFragment null.
            currentFragment = frag as? Fragment
        }
        super.setPrimaryItem(container, position, frag)
    }
}
