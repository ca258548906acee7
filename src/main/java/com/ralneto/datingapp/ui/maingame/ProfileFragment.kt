package com.ralneto.datingapp.ui.maingame

import android.view.View

/**
 * A profile screen whose views are looked up in its own view. The report and super match buttons
 * reach reportUserPressed and superMatch.
 */
open class ProfileFragment : AbstractProfileFragment() {

    /**
     * Valid only while the fragment has a view, i.e. from onCreateView until the view is
     * destroyed.
     */
    override fun findChildView(id: Int): View = view!!.findViewById(id)

    override fun clearBindings() {}

    override fun reportUser() = reportUserPressed()

    override fun sendSuperMatch() = superMatch()

    /**
     * Both hooks do nothing here; subclasses override the ones their screen offers.
     */
    open fun reportUserPressed() {}

    open fun superMatch() {}
}
