package com.ralneto.datingapp.ui.settings

/**
 * Told when a purchase opened from this screen has gone through.
 */
interface SuccessfulPurchaseListener {
    fun onSuccessfulPurchase()
}
