package com.ralneto.datingapp.ui.util.extensions

import android.support.v4.app.Fragment
import android.view.View

/**
 * The fragment's view; throws when it has none (before onCreateView or after onDestroyView).
 */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
