/*
 * Checks under Robolectric that generated resource ids match the merged resources. One test
 * inflates a layout and finds a view by the literal R.id.tab_host is pinned to. The other resolves
 * library strings both by a fixed id and by their R field.
 */
package com.ralneto.datingapp

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    @Test
    fun layoutInflatesWithTheIdsOfRId() {
        // Pinning the constant to a literal means the view found by that literal below is the one
        // R.id.tab_host names.
        assertEquals(2131362314, R.id.tab_host)
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_host, null)
        assertNotNull(view.findViewById(2131362314))
    }

    @Test
    fun libraryStringsKeepTheirIdsAcrossTheMergedPieces() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals("library_appcompat_v7_year", resources.getResourceEntryName(0x7f120541))
        assertEquals("Appsee", resources.getString(R.string.library_apsee_libraryName))
    }
}
