// Stand-in for Google Play Billing Library 1.2's SkuDetails: a product the stand-in store lists (see BillingClient).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    final String type;
    private final String price;

    SkuDetails(String sku, String type, String price) {
        this.sku = sku;
        this.type = type;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
