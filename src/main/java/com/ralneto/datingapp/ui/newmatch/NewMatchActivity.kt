/*
 * A single-container activity: a FrameLayout carrying containerId is its whole content. The
 * MatchFragment for the notification extra is shown on first creation only, and going back
 * finishes the activity.
 */
package com.ralneto.datingapp.ui.newmatch

import android.os.Bundle
import android.widget.FrameLayout
import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.MatchNotification
import com.ralneto.datingapp.navigation.ActivityNavigator

/**
 * Shows the match of the "notification" extra; going back closes it.
 */
class NewMatchActivity : ActivityNavigator() {

    override val containerId = R.id.new_match_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = containerId })
        // On recreation the fragment manager restores the shown fragment, so it is not added a
        // second time.
        if (savedInstanceState == null) {
            // Without the extra, the screen stays empty.
            intent.getParcelableExtra<MatchNotification>("notification")?.let {
                showFragment(MatchFragment.newInstance(it))
            }
        }
    }

    override fun goBack() = finish()
}
