/*
 * Builds one page of a purchase pager from four resource ids: the icon, the title, the description
 * title and the description subtitle. newInstance picks these ids from the tag of the last
 * fragment in the given list and from the page index, then copies them into the arguments.
 * onCreate reads them back, onCreateView inflates the page layout, and onViewCreated binds the ids
 * into views. Views are looked up through findViewCached, which remembers each view found by its
 * id until onDestroyView empties the map.
 */
package com.ralneto.datingapp.ui.settings.purchase

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ralneto.datingapp.R.id
import com.ralneto.datingapp.R

/**
 * Page content comes from public resource-id fields set before the fragment is shown. newInstance
 * also writes them to the arguments, so a fragment the framework recreates reads them back.
 */
class PurchasePagerFragment: Fragment(){
    var purchaseIcon: Int = 0
    var purchaseTitle: Int = 0
    var purchaseDescriptionTitle: Int = 0
    var purchaseDescriptionSubtitle: Int = 0
    /**
     * Maps a view id to the view found in the current view hierarchy; it is created on first use
     * and emptied in onDestroyView, so a recreated view is looked up again instead of reusing old
     * views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        fun newInstance(fragments: List<Fragment>?, currentPage: Int): PurchasePagerFragment {
            val retVal = PurchasePagerFragment()

            // Only the last fragment in the list decides the content; a null or empty list, or a
            // tag that matches neither branch, leaves all four ids at 0.
            val fragment = fragments?.lastOrNull()
            val tag = fragment?.tag

            if (tag == "Subscription") {
                retVal.purchaseIcon = R.drawable.ic_subscription
                retVal.purchaseTitle = R.string.subscription_title
                // Page 0 gets description set 1 and page 1 gets set 2; any other index, for
                // example 2, leaves both description ids at 0, so onViewCreated hides the
                // description title.
                if (currentPage == 0) {
                    retVal.purchaseDescriptionTitle = R.string.subscription_description_title1
                    retVal.purchaseDescriptionSubtitle = R.string.subscription_description_subtitle1
                } else if (currentPage == 1) {
                    retVal.purchaseDescriptionTitle = R.string.subscription_description_title2
                    retVal.purchaseDescriptionSubtitle = R.string.subscription_description_subtitle2
                }

            } else if (fragments?.lastOrNull()?.tag == "Supermatch") {
                retVal.purchaseIcon = R.drawable.ic_super_match
                retVal.purchaseTitle = R.string.screen_buy_supermatch_title
                // A description title of 0 is the value onViewCreated checks to hide that text
                // view.
                retVal.purchaseDescriptionTitle = 0
                retVal.purchaseDescriptionSubtitle = R.string.screen_buy_supermatch_subtitle
            }

            // The array order is fixed as icon, title, description title, subtitle, and onCreate
            // reads it back by these same indexes 0 to 3.
            retVal.arguments = Bundle().apply { putIntArray("ids", intArrayOf(retVal.purchaseIcon, retVal.purchaseTitle, retVal.purchaseDescriptionTitle, retVal.purchaseDescriptionSubtitle)) }
            return retVal
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there is no "ids" array, the fields keep whatever values were assigned directly.
        arguments?.getIntArray("ids")?.let { ids ->
            purchaseIcon = ids[0]; purchaseTitle = ids[1]; purchaseDescriptionTitle = ids[2]; purchaseDescriptionSubtitle = ids[3]
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_purchase_pager, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = findViewCached(R.id.purchaseIconView) as ImageView
        imageView.setImageResource(this.purchaseIcon)

        val tvPurchaseTitle = findViewCached(R.id.purchaseTitleTextView) as TextView
        tvPurchaseTitle.text = getString(this.purchaseTitle)

        // A nonzero description title gives all three text views profileTextColour and shows the
        // description; otherwise the description title view is set to GONE, so it takes no space
        // in the layout.
        if (this.purchaseDescriptionTitle != 0) {
            (findViewCached(R.id.purchaseTitleTextView) as TextView).setTextColor(resources.getColor(R.color.profileTextColour))
            (findViewCached(R.id.purchaseDescriptionTitleTextView) as TextView).setTextColor(resources.getColor(R.color.profileTextColour))
            (findViewCached(R.id.purchaseDescriptionSubtitleTextView) as TextView).setTextColor(resources.getColor(R.color.profileTextColour))

            val tvDescription = findViewCached(R.id.purchaseDescriptionTitleTextView) as TextView
            tvDescription.text = getString(this.purchaseDescriptionTitle)
        } else {
            val tvDescription = findViewCached(R.id.purchaseDescriptionTitleTextView) as TextView
            tvDescription.visibility = View.GONE
        }

        val tvTitle = findViewCached(R.id.purchaseDescriptionSubtitleTextView) as TextView
        tvTitle.text = getString(this.purchaseDescriptionSubtitle)
    }

    /**
     * Returns the cached view when there is one; otherwise it searches the fragment's root view. A
     * miss, either because there is no view yet or because the id is absent, is not cached, so a
     * later call searches again.
     */
    fun findViewCached(id: Int): View? {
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

    fun clearViews() {
        viewCache?.clear()
    }

    /**
     * The cache is cleared after the view hierarchy is torn down, so its entries never outlive the
     * views they point to.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearViews()
    }
}
