/*
 * Shows a sorted list of library licences and opens a detail screen for the tapped one.
 * onViewCreated wires the back button and then builds the list. The list comes from each name in
 * BuildConfig.LIBRARIES, searched through aboutlibraries' Libs, flattened and sorted by library
 * name.
 */
package com.ralneto.datingapp.licences

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.ralneto.datingapp.BuildConfig
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.settings.component.InsetDividerDecoration
import com.ralneto.datingapp.ui.util.navigatorOf
import com.mikepenz.aboutlibraries.Libs

class LicencesFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		return inflater.inflate(com.ralneto.datingapp.R.layout.fragment_licences, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
			navigatorOf(this)?.navigateBack()
		}

		setUpRecyclerView()
	}

	/**
	 * Uses view!! and context!!, so it must run only between view creation and destruction, as it
	 * does from onViewCreated.
	 */
	private fun setUpRecyclerView() {
		view!!.findViewById<RecyclerView>(R.id.rv_licences).setHasFixedSize(true)
		val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		view!!.findViewById<RecyclerView>(R.id.rv_licences).layoutManager = lm

		val divider = context!!.getDrawable(com.ralneto.datingapp.R.drawable.divider)!!
		val itemDecoration = InsetDividerDecoration(context!!, divider, false)
		view!!.findViewById<RecyclerView>(R.id.rv_licences).addItemDecoration(itemDecoration)

		// Libs is given the names of every field of R.string, from which it reads library
		// metadata.
		val library = Libs(context, Libs.toStringArray(R.string::class.java.fields))
		// Up to 5 matches per configured library name
		val libList = BuildConfig.LIBRARIES.mapNotNull {
			// mapNotNull drops names with no result; each remaining result is a list, so flatten
			// merges them into one list before sorting.
			library.findLibrary(it, 5)
		}.flatten().sortedWith(LibraryNameComparator())

		// Tapping a row pushes a SingleLicenceFragment built from that library onto the navigator.
		view!!.findViewById<RecyclerView>(R.id.rv_licences).adapter =
			LicenceAdapter(libList) {
				navigatorOf(this)?.navigateTo(
					SingleLicenceFragment.newInstance(it),
					"Profile", true
				)
			}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		fun newInstance(): LicencesFragment {
			return LicencesFragment()
		}
	}
}
