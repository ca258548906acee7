/*
 * Configures BasePurchaseFragment for supermatches by overriding its resource-id properties: a
 * single page, a filled supermatch icon, purchase info text and no terms text. productProvider
 * returns the supermatch manager's purchase handler from Engine.shared, but only while a context
 * exists. findChildView caches view lookups by id, and releaseResources empties that cache once
 * onDestroyView has run the base teardown.
 */
package com.ralneto.datingapp.ui.settings.purchase.supermatch

import android.view.View

import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.billing.SupermatchPurchasable
import com.ralneto.datingapp.ui.settings.purchase.BasePurchaseFragment
import com.ralneto.datingapp.ui.settings.purchase.ProductProvider
import com.ralneto.datingapp.R

/**
 * Fragment that loads & displays the supermatch
 */
class PurchaseSupermatchesFragment : BasePurchaseFragment<SupermatchPurchasable>() {
    private var viewCache: HashMap<Int, View?>? = null

    override val loadingTitle: Int get() {
        return R.string.buy_supermatches_loading_title
    }

    override val numberOfPages: Int get() {
        // One page, which matches PurchasePagerFragment's Supermatch branch because that branch
        // ignores the page index.
        return 1
    }

    override val purchaseInfoId: Int? get() {
        return R.string.screen_buy_supermatch_terms
    }

    override val purchaseIconId: Int? get() {
        return R.drawable.ic_super_match_filled
    }

    override val termsId: Int? get() {
        // Supermatches have no terms text, unlike subscriptions.
        return null
    }

    override val buttonTitleId: Int get() {
        return R.string.screen_buy_supermatch_buttontitle
    }

    override val buttonStyleId: Int get() {
        return R.style.PurchaseMatches
    }

    override val headerImageId: Int get() {
        return R.drawable.bg_supermatch
    }

    override val selectBorderColourId: Int get() {
        return R.color.buySuperMatchBorder
    }

    /**
     * Returns null when the fragment has no context (not attached).
     */
    override val productProvider: ProductProvider<SupermatchPurchasable>? get() {
        // Only the presence of the context is checked; a detached fragment gets null.
        context?.let {
            return Engine.shared.supermatchManager.purchaseHandler
        }

        return null
    }

    /**
     * Returns the view cached for this id; on a miss it searches the fragment's root view and
     * caches only non-null results.
     */
    override fun findChildView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(id)
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view != null) {
                viewCache?.put(id, view)
            } else {
                return null
            }
        }
        return view
    }

    /**
     * Drops every cached view reference.
     */
    override fun releaseResources() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    companion object {
        fun create(): PurchaseSupermatchesFragment {
            return PurchaseSupermatchesFragment()
        }
    }

}
