/*
 * Callback reporting a visibility change together with a Context.
 */
package com.ralneto.datingapp.ui.maingame

import android.content.Context

interface VisibilityListener {
    fun onVisibilityChanged(visible: Boolean, context: Context)
}
