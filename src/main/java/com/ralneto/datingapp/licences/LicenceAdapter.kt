/*
 * Adapts a list fixed at construction to a RecyclerView. onCreateViewHolder inflates item_licence
 * rows, and onBindViewHolder fills a created or recycled row for its position. No method changes
 * the list, so the item count stays at the list's size.
 */
package com.ralneto.datingapp.licences

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralneto.datingapp.R
import com.mikepenz.aboutlibraries.entity.Library

/**
 * One row per library, showing its name; a tap hands the library to onClick.
 */
class LicenceAdapter(
	private val libraries: List<Library>,
	private val onClick: (Library) -> Unit
) : RecyclerView.Adapter<LicenceAdapter.LicenceViewHolder>() {

	override fun getItemCount() = libraries.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenceViewHolder =
		LicenceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_licence, parent, false))

	override fun onBindViewHolder(holder: LicenceViewHolder, position: Int) {
		val library = libraries[position]
		// The TextView is looked up on every bind because the holder keeps no reference to it.
		holder.view.findViewById<TextView>(R.id.tv_library).text = library.libraryName
		// The listener is set again on each bind, so a recycled row calls onClick with its current
		// library and not one from an earlier position.
		holder.view.setOnClickListener { onClick(library) }
	}

	class LicenceViewHolder(val view: View) : RecyclerView.ViewHolder(view)
}
