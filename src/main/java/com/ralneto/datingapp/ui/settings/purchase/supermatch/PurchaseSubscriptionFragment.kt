/*
 * Configures BasePurchaseFragment for subscriptions by overriding its resource-id properties: two
 * pages, no purchase icon, and subscription terms, button style, header image and border colour.
 * productProvider returns the subscription manager's purchase handler from Engine.shared, but only
 * while the fragment has a context. findChildView remembers views by id, the same way
 * PurchasePagerFragment does. releaseResources empties that cache, and onDestroyView calls it
 * after the base teardown.
 */
package com.ralneto.datingapp.ui.settings.purchase.supermatch

import android.view.View

import com.ralneto.datingapp.engine.Engine
import com.ralneto.datingapp.billing.SubscriptionPurchasable
import com.ralneto.datingapp.ui.settings.purchase.BasePurchaseFragment
import com.ralneto.datingapp.ui.settings.purchase.ProductProvider
import com.ralneto.datingapp.R

/**
 * Fragment that loads & displays subscriptions
 */
class PurchaseSubscriptionFragment : BasePurchaseFragment<SubscriptionPurchasable>() {
    private var viewCache: HashMap<Int, View?>? = null

    override val loadingTitle: Int get() {
        return R.string.buy_subscription_loading_title
    }

    override val numberOfPages: Int get() {
        // Two pages, which matches the two subscription description sets that
        // PurchasePagerFragment.newInstance chooses for pages 0 and 1.
        return 2
    }

    override val purchaseInfoId: Int? get() {
        return R.string.subscription_purchaseInfo
    }

    override val purchaseIconId: Int? get() {
        // No purchase icon is given for subscriptions.
        return null
    }

    override val termsId: Int? get() {
        return R.string.subscription_terms
    }

    override val buttonTitleId: Int get() {
        return R.string.subscription_buttontitle
    }

    override val buttonStyleId: Int get() {
        return R.style.PurchaseSubscription
    }

    override val headerImageId: Int get() {
        return R.drawable.bg_subscription
    }

    override val selectBorderColourId: Int get() {
        return R.color.buySubscriptionBorder
    }

    /**
     * Returns null when the fragment has no context (not attached).
     */
    override val productProvider: ProductProvider<SubscriptionPurchasable>? get() {
        // The context is only checked for presence and is not used; without it the result is null.
        context?.let {
            return Engine.shared.subscriptionManager.purchaseHandler
        }

        return null
    }

    /**
     * Lookups that find no view are not cached, so a later call searches the view hierarchy again.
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

    override fun releaseResources() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    companion object {
        fun create(): PurchaseSubscriptionFragment {
            return PurchaseSubscriptionFragment()
        }

        /**
         * Another name for create, giving the same fresh fragment with no arguments set.
         */
        fun newInstance() = create()
    }
}
