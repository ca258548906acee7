/*
 * Declares a single no-argument refresh call for implementing classes to provide.
 */
package com.ralneto.datingapp.ui.settings

interface Refreshable {
    fun refresh()
}
