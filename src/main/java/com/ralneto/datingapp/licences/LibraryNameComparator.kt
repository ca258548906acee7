package com.ralneto.datingapp.licences

import com.mikepenz.aboutlibraries.entity.Library

/**
 * Orders libraries by name, which is also the value shown as the title on the detail screen.
 */
class LibraryNameComparator : Comparator<Library> {
	/**
	 * compareValues sorts null before any non-null value.
	 */
	override fun compare(o1: Library, o2: Library): Int =
		compareValues(o1.libraryName, o2.libraryName)
}
