/*
 * Finds a fragment's navigator: the parent fragment first, else its activity if that is an
 * ActivityNavigator, else null.
 */
package com.ralneto.datingapp.ui.util

import android.support.v4.app.Fragment
import com.ralneto.datingapp.navigation.ActivityNavigator
import com.ralneto.datingapp.navigation.Navigator

val Fragment.navigator: Navigator?
    get() {
        val parentFragment = parentFragment as? Navigator
        return parentFragment ?: activity as? ActivityNavigator
    }

fun navigatorOf(fragment: Fragment): Navigator? = fragment.navigator
