/*
 * Shows purchasable products as selectable RecyclerView cells and tracks one selected index, which
 * starts at the first product. Each bind sets the cell's selected border, name, optional shared
 * icon and price. Tapping an unselected cell moves the selection and rebinds only the old and new
 * cells. Callers read the chosen product through getCurrentlySelected.
 */
package com.ralneto.datingapp.ui.settings.purchase

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ralneto.datingapp.R.id
import com.ralneto.datingapp.engine.models.Purchasable
import com.ralneto.datingapp.ui.settings.component.RoundBorderedConstraintLayout
import com.ralneto.datingapp.ui.util.extensions.makeGone
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.R

class BasePurchaseAdaptor<T : Purchasable>(
    private val products: List<T>,
    private val icon: Int?,
    private val selectedBorderColour: Int
): RecyclerView.Adapter<BasePurchaseAdaptor.ProductViewHolder>() {

    /**
     * Index into products of the highlighted cell; it changes only through updateSelection.
     */
    private var currentlySelectedIndex = 0

    override fun getItemCount() = products.size

    /**
     * With an empty product list this throws, because the index starts at 0.
     */
    fun getCurrentlySelected(): T = products[currentlySelectedIndex]

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int): BasePurchaseAdaptor.ProductViewHolder {
        // The border colour is set once per inflated cell; whether the cell is selected is decided
        // later, in onBindViewHolder.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.purchase_cell, parent, false)
        v.findViewById<RoundBorderedConstraintLayout>(id.purchaseCellParentLayout)
            .setSelectedBorderColour(selectedBorderColour)
        return ProductViewHolder(v)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Selection is recomputed on every bind, so a recycled view takes the highlight of its new
        // position.
        holder.view.findViewById<RoundBorderedConstraintLayout>(id.purchaseCellParentLayout).isSelected = position == currentlySelectedIndex

        holder.view.setOnClickListener {
            // Tapping the selected cell does nothing, which avoids two needless rebinds.
            if (position == currentlySelectedIndex) return@setOnClickListener
            updateSelection(position)
        }
        holder.view.findViewById<TextView>(id.purchaseCellName).text = products[position].getName(holder.view.context)
        // The same icon is used for all cells; with no icon the image view is hidden so it takes
        // no space.
        if (icon != null) {
            holder.view.findViewById<ImageView>(id.purchaseCellImage).makeVisible()
            holder.view.findViewById<ImageView>(id.purchaseCellImage).setImageResource(icon)
        } else {
            holder.view.findViewById<ImageView>(id.purchaseCellImage).makeGone()
        }
        holder.view.findViewById<TextView>(id.purchaseCellPrice).text = products[position].product.price
    }

    private fun updateSelection(position: Int) {
        // The old index is notified before it is overwritten so that its cell rebinds as
        // unselected. For example, moving from 0 to 2 rebinds cells 0 and 2 only.
        notifyItemChanged(currentlySelectedIndex)
        currentlySelectedIndex = position
        notifyItemChanged(position)
    }

    class ProductViewHolder(val view: View): RecyclerView.ViewHolder(view)
}
