/*
 * Shows one library's licence, taking the name and licence HTML from the arguments that
 * newInstance sets. The name fills the toolbar title and the licence is rendered as HTML.
 */
package com.ralneto.datingapp.licences

import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.ralneto.datingapp.R
import com.ralneto.datingapp.ui.util.navigatorOf
import com.mikepenz.aboutlibraries.entity.Library

class SingleLicenceFragment : Fragment() {

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(com.ralneto.datingapp.R.layout.fragment_single_licence, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		view.findViewById<ImageButton>(R.id.btn_back).setOnClickListener {
			navigatorOf(this)?.navigateBack()
		}

		// Without any arguments nothing is filled in and the screen stays open.
		arguments?.run {
			getString("name")?.let {
				view.findViewById<TextView>(R.id.tv_toolbar_title).text = it
			}
			// The elvis branch runs only when the licence argument is missing, and then leaves
			// this screen at once.
			getString("licence")?.let {
				view.findViewById<TextView>(R.id.tv_licence_content).text =
					Html.fromHtml(it)
			} ?: run { navigatorOf(this@SingleLicenceFragment)?.navigateBack() }
		}
	}

	companion object {
		fun newInstance(library: Library): SingleLicenceFragment {
			val bundle = Bundle()
			bundle.putString("name", library.libraryName)
			// A library without a licence stores null here, which makes onViewCreated navigate
			// back.
			bundle.putString("licence", library.license?.licenseDescription)

			return SingleLicenceFragment().apply {
				arguments = bundle
			}
		}
	}
}
