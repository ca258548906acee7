package com.ralneto.datingapp.ui

import android.os.Bundle
import android.os.Looper
import android.support.v4.app.Fragment
import android.widget.FrameLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.navigation.ActivityNavigator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An activity of the app's kind (an ActivityNavigator) showing one screen, as LoginActivity shows its tabs. */
class HostActivity : ActivityNavigator() {
    override val containerId = R.id.main_container

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate, so the fragment's views inflate under the app
        // theme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The container carries containerId so changeFragment can find it.
        setContentView(FrameLayout(this).apply { id = containerId })
    }

    companion object {
        fun show(fragment: Fragment, tag: String? = null): HostActivity =
            Robolectric.buildActivity(HostActivity::class.java).setup().get().apply {
                // Settling lets the fragment transaction and its animations finish before the
                // activity is returned.
                changeFragment(fragment, tag)
                settle()
            }

        /** Runs the main looper, animations included, for a moment. */
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }
}
