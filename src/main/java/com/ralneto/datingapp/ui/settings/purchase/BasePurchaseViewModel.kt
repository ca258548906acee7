/*
 * Loads a provider's products off the main thread and passes purchase progress to observers
 * through two LiveData streams. loadingState starts as Loading, and getProducts posts
 * FinishedLoading from a Default-dispatcher scope. purchasePressed registers this view model as
 * the provider's listener, and its callbacks map onto Purchasing, Purchased or PurchaseFailed. The
 * scope is cancelled in onCleared, which drops any load still running.
 */
package com.ralneto.datingapp.ui.settings.purchase

import android.app.Activity
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.support.annotation.StringRes
import com.ralneto.datingapp.RalneToApplication
import com.ralneto.datingapp.engine.models.Purchasable
import com.ralneto.datingapp.ui.util.withDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BasePurchaseViewModel<T : Purchasable>(application: Application) :
    AndroidViewModel(application), ProductProvider.PurchaseListener {

    /**
     * Background scope used for product loading; it lives until onCleared cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    sealed class State {
        object Purchasing   : State()
        object Purchased    : State()
        class PurchaseFailed(val error: Error) : State()
    }

    var state: MutableLiveData<State> = MutableLiveData()
    var loadingState: MutableLiveData<LoadingState<T>> = MutableLiveData()

    sealed class LoadingState<P : Purchasable> {
        class Loading<P : Purchasable> : LoadingState<P>()
        class FinishedLoading <P : Purchasable> (val products: List<P>): LoadingState<P>()
    }

    init {
        loadingState.withDefault(LoadingState.Loading())
    }

    fun purchasePressed(activity: Activity, provider: ProductProvider<T>, product: T) {
        // This view model receives the purchase callbacks, so the outcome arrives through state
        // rather than being returned.
        provider.purchase(activity, product, this)
    }

    override fun onPurchaseSuccess() {
        // postValue works from any thread, so callbacks need not come on the main thread.
        state.postValue(State.Purchased)
    }

    override fun onVerifyingPurchase() {
        state.postValue(State.Purchasing)
    }

    override fun onPurchaseFailed(@StringRes reason: Int?) {
        // A null reason produces an Error with no message; otherwise the string resource is
        // resolved through the application context.
        val error = if (reason != null) {
            Error(getApplication<RalneToApplication>().getString(reason))
        } else {
            Error()
        }
        state.postValue(State.PurchaseFailed(error))
    }

    fun getProducts(provider: ProductProvider<T>) {
        scope.launch {
            // The whole list is posted at once, with no partial results.
            loadingState.postValue(LoadingState.FinishedLoading(provider.getProducts()))
        }
    }

    override fun onCleared() {
        scope.cancel()
    }

    class BasePurchaseViewModelFactory<P : Purchasable>(private val application: Application)
        : ViewModelProvider.Factory {
        /**
         * modelClass is not checked: every request returns a BasePurchaseViewModel<P> cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = BasePurchaseViewModel<P>(application) as T
    }
}
