/*
 * Base screen for buying a kind of product, where each subclass supplies resource ids, a product
 * provider, view lookup and cleanup. onViewCreated gets a view model, observes its purchase and
 * loading states, wires the back button and the page carousel, and then setupUI builds the rest
 * and starts the first load. When loading finishes, a two-column grid is built, and its adapter
 * holds the selected product. The purchase button sends that product to the model. Purchase states
 * then show a progress dialog, return to the caller with a result, or show an error dialog.
 */
package com.ralneto.datingapp.ui.settings.purchase

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.annotation.IdRes
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.ralneto.datingapp.R
import com.ralneto.datingapp.engine.models.Purchasable
import com.ralneto.datingapp.ui.components.PagerInScrollView
import com.ralneto.datingapp.ui.components.SpinningButton
import com.ralneto.datingapp.ui.util.ProgressDialogFragment
import com.ralneto.datingapp.ui.util.dialog.AlertDialogFragment
import com.ralneto.datingapp.ui.util.extensions.makeInvisible
import com.ralneto.datingapp.ui.util.extensions.makeVisible
import com.ralneto.datingapp.ui.util.extensions.reObserve
import com.ralneto.datingapp.ui.util.navigatorOf

abstract class BasePurchaseFragment<T : Purchasable> : Fragment(),
        AlertDialogFragment.OnNegativeButtonClickListener,
        AlertDialogFragment.OnPositiveButtonClickListener
{
    abstract val selectBorderColourId: Int
    abstract val buttonStyleId: Int
    // When this is null, load requests nothing and the purchase button does nothing when pressed.
    abstract val productProvider: ProductProvider<T>?

    abstract val headerImageId: Int
    // Handed unchanged to each new grid adapter, so it may be null.
    abstract val purchaseIconId: Int?
    abstract val numberOfPages: Int

    // A null id here or in purchaseInfoId leaves the matching text view as the layout defines it,
    // since only non-null ids make it visible.
    abstract val termsId: Int?
    abstract val purchaseInfoId: Int?

    abstract val buttonTitleId: Int
    // String resource used as the progress dialog title while a purchase runs.
    abstract val loadingTitle: Int

    // Every view lookup goes through this. The callers cast the result without a null check, so a
    // missing view throws.
    abstract fun findChildView(@IdRes id: Int): View?

    abstract fun releaseResources()

    // Assigned only when an activity is attached. If it stays unassigned, observing it in
    // onViewCreated throws.
    private lateinit var model: BasePurchaseViewModel<T>
    private var progressDialog: ProgressDialogFragment? = null
    // Created in setupUI only when a context exists, so the calls that use it are null-safe.
    private var button: SpinningButton? = null
    // Stays null until the first FinishedLoading, so a press before then finds no selection and
    // does nothing.
    private var adapter: BasePurchaseAdaptor<T>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(com.ralneto.datingapp.R.layout.fragment_base_purchase, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        activity?.apply {
            val factory = BasePurchaseViewModel.BasePurchaseViewModelFactory<T>(this.application)
            // Scoped to this fragment. The cast is unchecked because the generic type is erased at
            // runtime.
            model = ViewModelProviders.of(this@BasePurchaseFragment, factory)[BasePurchaseViewModel::class.java] as BasePurchaseViewModel<T>
        }

        // Observation is set up before setupUI starts the first load.
        model.state.reObserve(this, stateObserver)
        model.loadingState.reObserve(this, loadingObserver)

        val backButton = findChildView(R.id.btn_back) as ImageButton
        backButton.setOnClickListener {
            navigatorOf(this)?.navigateBack()
        }
        val purchasePager = findChildView(R.id.purchase_pager) as PagerInScrollView
        // Pages are nested fragments, so they use the child manager rather than the activity's
        // manager.
        purchasePager.adapter = PurchasePagerAdapter(childFragmentManager)
        setupUI()
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Subclasses free their own resources after the base view teardown.
        releaseResources()
    }

    // The dialog code is ignored, so declining always leaves the screen.
    override fun onNegativeAlertDialogClick(code: Int)
    {
        navigatorOf(this)?.navigateBack()
    }

    /**
     *  we are trying again
     */
    override fun onPositiveAlertDialogClick(code: Int)
    {
        // Retries the product load, whatever the code is.
        load()
    }

    // Asks the model for products from the provider. Results arrive through loadingObserver.
    private fun load()
    {
        this.productProvider?.let {
            model.getProducts(it)
        }
    }

    private val stateObserver = Observer<BasePurchaseViewModel.State> {
        when (it)
        {
            is BasePurchaseViewModel.State.Purchasing ->
            {
                //  user has selected a product and is purchasing it

                val title = getString(loadingTitle)
                progressDialog = ProgressDialogFragment.newInstance(title)
                progressDialog?.apply {
                    // The dialog's target is the parent fragment, not this one.
                    setTargetFragment(parentFragment, 0)
                    show(this@BasePurchaseFragment.childFragmentManager, "ProgressDialogAlert")
                }
            }

            is BasePurchaseViewModel.State.Purchased ->
            {
                progressDialog?.dismiss()
                //  purchase succeeded
                navigatorOf(this@BasePurchaseFragment)?.navigateBack()
                // Reports result code 1 with the request code this fragment was started with. This
                // happens after navigating back.
                this.targetFragment?.apply {
                    onActivityResult(this@BasePurchaseFragment.targetRequestCode, 1, null)
                }
            }

            is BasePurchaseViewModel.State.PurchaseFailed ->
            {
                progressDialog?.dismiss()
                purchaseError(it.error)
            }
        }
    }

    private val loadingObserver = Observer<BasePurchaseViewModel.LoadingState<T>> {
        when (it)
        {
            is BasePurchaseViewModel.LoadingState.Loading ->
            {
                // The button is disabled while products load, so a purchase cannot start before
                // the grid exists.
                button?.isEnabled = false
                val spinner = findChildView(R.id.basePurchaseProgressSpinner) as ProgressBar
                spinner.makeVisible()
            }
            is BasePurchaseViewModel.LoadingState.FinishedLoading ->
            {
                button?.isEnabled = true
                val spinner = findChildView(R.id.basePurchaseProgressSpinner) as ProgressBar
                spinner.makeInvisible()
                // Each finished load builds a new adapter, which drops any earlier selection.
                setupRecyclerView(it.products)
            }
        }
    }

    private fun setupUI()
    {
        val headerImage = findChildView(R.id.basePurchaseHeaderImage) as ImageView
        headerImage.setImageResource(headerImageId)

        //  set up the view pager and tab layout with it for the dots
        if (numberOfPages > 1)
        {
            val tabLayout = findChildView(R.id.dot_tab_layout) as TabLayout
            tabLayout.setupWithViewPager(findChildView(R.id.purchase_pager) as PagerInScrollView, true)
        }
        else
        {
            //  hide the dots
            val tabLayout = findChildView(R.id.dot_tab_layout) as TabLayout
            tabLayout.makeInvisible()
        }

        context?.let { context ->
            button = SpinningButton(context, buttonStyleId)
            button?.setText(getString(buttonTitleId))
            // A purchase starts only when a provider, a selected product and an activity are all
            // present.
            button?.setOnClickListener {
                productProvider?.let { provider ->
                    adapter?.getCurrentlySelected()?.let { product ->
                        activity?.let { activity ->
                            model.purchasePressed(activity, provider, product)
                        }
                    }
                }
            }
            val buttonLayout = findChildView(R.id.basePurchaseButtonLayout) as FrameLayout
            buttonLayout.addView(button)
        }

        purchaseInfoId?.let {
            val purchaseInfoId = it

            //  we have some info
            val infoTextView = findChildView(R.id.basePurchaseInfoTextView) as TextView
            infoTextView.makeVisible()
            // The info string takes two format arguments, the terms page and the privacy page.
            infoTextView.text = getString(purchaseInfoId, "https://www.app.example/terms-conditions", "https://www.app.example/privacy-policy")
        }

        termsId?.let {
            val termsTextId = it

            //  we have some terms
            val termsTextView = findChildView(R.id.basePurchaseTermsTextView) as TextView
            termsTextView.makeVisible()
            termsTextView.text = getString(termsTextId)
        }

        load()
    }

    private fun purchaseError(error: Error)
    {
        // Stops the button spinner so the user can press it again.
        button?.setLoading(false)

        val title = getString(com.ralneto.datingapp.R.string.error_title_something_went_wrong)
        // Falls back to a generic in-app purchase message when the error has no message.
        val message = error.message ?: getString(com.ralneto.datingapp.R.string.error_inapppurchase_message)
        val buttonTitle = getString(com.ralneto.datingapp.R.string.error_button_ok)
        val dialog = AlertDialogFragment.newInstance(title, message, buttonTitle)
        dialog.setTargetFragment(dialog.parentFragment, 0)
        // Its positive and negative clicks come back to this fragment's handlers, which retry the
        // load or navigate back.
        dialog.show(childFragmentManager, "dialog")
    }

    private fun setupRecyclerView(products: List<T>)
    {
        val recyclerView = findChildView(R.id.basePurchaseRecyclerView) as RecyclerView
        recyclerView.setHasFixedSize(true)
        // Products are laid out two per row.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter = BasePurchaseAdaptor(products, purchaseIconId, selectBorderColourId)
        recyclerView.adapter = adapter
    }

    private inner class PurchasePagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm)
    {
        /**
         * The page count comes straight from the subclass, so it must agree with the pages
         * PurchasePagerFragment can build.
         */
        override fun getCount(): Int = this@BasePurchaseFragment.numberOfPages

        /**
         * Each page is built from the fragment list of this fragment's own manager and its
         * position.
         */
        override fun getItem(position: Int): Fragment = PurchasePagerFragment.newInstance(fragmentManager?.fragments, position)
    }

    companion object
}
