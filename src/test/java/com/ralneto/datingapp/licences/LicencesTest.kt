/*
 * Opens the licences list in HostActivity and checks that the library names are in sorted order
 * and include an expected set. Tapping a row must swap in the single-licence screen with that
 * library's title and text. Rows are built by creating and binding one holder per adapter
 * position, so every entry is checked, not only those laid out on screen.
 */
package com.ralneto.datingapp.licences

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.ralneto.datingapp.EngineTest
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.HostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LicencesTest : EngineTest() {

    @Test
    fun theListShowsTheAppsLibrariesAndALicenceText() {
        val activity = HostActivity.show(LicencesFragment.newInstance(), "Profile")
        val list = activity.findViewById<RecyclerView>(R.id.rv_licences)
        val adapter = list.adapter!!
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        val names = rows.map { it.findViewById<TextView>(R.id.tv_library).text.toString() }
        assertEquals(names.sorted(), names)
        assertTrue(names.containsAll(listOf("Retrofit", "Glide", "Moshi", "Facebook", "Android Support Library", "Android Debug Database", "Appsee", "Firebase", "FlexibleAdapter")))

        rows[names.indexOf("Retrofit")].performClick()
        // The fragment swap happens asynchronously, so the test waits until the main container
        // holds the single-licence screen.
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is SingleLicenceFragment }
        assertEquals("Retrofit", activity.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tv_licence_content).text.contains("TERMS AND CONDITIONS FOR USE"))

        // The app's own libraries' licences carry their year and owner.
        for ((library, copyright) in listOf("Appsee" to "Copyright © 2018, Appsee", "Firebase" to "Copyright © 2018, Google Inc.")) {
            // Back pops the licence screen, and the list must be in the container again before the
            // next row is tapped.
            activity.onBackPressed()
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is LicencesFragment }
            rows[names.indexOf(library)].performClick()
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.main_container) is SingleLicenceFragment }
            assertTrue(activity.findViewById<TextView>(R.id.tv_licence_content).text.trim().startsWith(copyright))
        }
    }
}
