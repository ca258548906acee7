// Stand-in for Google Play Billing Library 1.2's Purchase: a purchase owned in the stand-in store (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final String sku;
    private final String purchaseToken;
    final String type;

    Purchase(String sku, String purchaseToken, String type) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
