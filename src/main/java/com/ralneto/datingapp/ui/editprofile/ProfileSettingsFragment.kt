package com.ralneto.datingapp.ui.editprofile

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.settings.FragmentListPagerAdapter
import com.ralneto.datingapp.ui.settings.SettingsFragment

/**
 * The user's profile form and the settings, one at a time, switched by the two segment buttons.
 * During onboarding the form is saved with its button and the settings have no logout.
 */
class ProfileSettingsFragment : Fragment() {

    companion object {
        fun newInstance(isOnboarding: Boolean = false) = ProfileSettingsFragment().apply {
            arguments = Bundle().apply { putBoolean("isOnboarding", isOnboarding) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_profile_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments count as not onboarding.
        val onboarding = arguments?.getBoolean("isOnboarding") == true
        val pager = view.findViewById<ViewPager>(R.id.profileSettingsSwitcher)
        // childFragmentManager, because the two pages belong to this fragment, not to the
        // activity. Both pages get the negation of onboarding.
        pager.adapter = FragmentListPagerAdapter(childFragmentManager,
            listOf(EditProfileFragment.newInstance(!onboarding), SettingsFragment.newInstance(!onboarding)))
        // Page 0 is the profile form and page 1 the settings, in the order listed above.
        view.findViewById<View>(R.id.profile_segmented_button).setOnClickListener { pager.currentItem = 0 }
        view.findViewById<View>(R.id.settings_segmented_button).setOnClickListener { pager.currentItem = 1 }
    }
}
