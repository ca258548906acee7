package com.ralneto.datingapp.ui.settings.purchase.supermatch

import android.view.View

import com.ralneto.datingapp.engine.locator.AppComponentLocator
import com.ralneto.datingapp.billing.SubscriptionPurchasable
import com.ralneto.datingapp.ui.settings.purchase.BasePurchaseFragment
import com.ralneto.datingapp.ui.settings.purchase.ProductProvider
import com.ralneto.datingapp.R

/**
 * Fragment that loads & displays subscriptions
 */
class PurchaseSubscriptionFragment : BasePurchaseFragment<SubscriptionPurchasable>() {
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLoadingTitle(): Int {
        return R.string.buy_subscription_loading_title
    }

    /**
     * Two pages, which matches the two subscription description pages (index 0 and 1) built by
     * PurchasePagerFragment.
     */
    override fun getNumberOfPages(): Int {
        return 2
    }

    override fun getPurchaseInfoId(): Int? {
        return R.string.subscription_purchaseInfo
    }

    override fun getPurchaseIconId(): Int? {
        // null means the subscription screen shows no purchase icon.
        return null
    }

    override fun getTermsId(): Int? {
        return R.string.subscription_terms
    }

    override fun getButtonTitleId(): Int {
        return R.string.subscription_buttontitle
    }

    override fun getButtonStyleId(): Int {
        return R.style.PurchaseSubscription
    }

    override fun getHeaderImageId(): Int {
        return R.drawable.bg_subscription
    }

    override fun getSelectBorderColourId(): Int {
        return R.color.buySubscriptionBorder
    }

    /**
     * Returns null when the fragment has no context (not attached), or when the engine or its
     * handler is unavailable.
     */
    override fun getProductProvider(): ProductProvider<SubscriptionPurchasable>? {
        context?.let {
            return AppComponentLocator.getEngine(it)?.matchManager?.purchaseHandler
        }

        return null
    }

    /**
     * Lazy view cache keyed by id. Hits reuse the stored view. Misses return null and are not
     * stored, so they are looked up again later.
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

    /**
     * The cache is cleared after the view is destroyed, so later lookups resolve against the next
     * view instead of stale ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    companion object {
        fun create(): PurchaseSubscriptionFragment {
            return PurchaseSubscriptionFragment()
        }
    }
}
