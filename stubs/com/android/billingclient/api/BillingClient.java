// Stand-in for Google Play Billing Library 1.2's BillingClient (billing service; no Play store). It lists the SKUs
// asked for with made-up prices and answers unpaid: a purchase flow ends USER_CANCELED and nothing is owned, unless
// a test has called setPendingPurchase. Owned purchases live with the application (as the store's account would).
// Results come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class BillingClient {
    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * This stub accepts a null listener, unlike the library's builder, which throws when no
         * listener was set.
         */
        public BillingClient build() {
            return new BillingClient(storeOf(context), listener);
        }
    }

    /** The purchases of one application: those a test set up (sku to purchase token) and those owned. */
    private static final class Store {
        final Map<String, String> pending = new HashMap<>();
        final List<Purchase> owned = new ArrayList<>();
    }

    private static final Map<Context, Store> stores = new WeakHashMap<>();

    private final Store store;
    private final PurchasesUpdatedListener listener;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    private BillingClient(Store store, PurchasesUpdatedListener listener) {
        this.store = store;
        this.listener = listener;
    }

    private static synchronized Store storeOf(Context context) {
        Store store = stores.get(context.getApplicationContext());
        if (store == null) {
            store = new Store();
            stores.put(context.getApplicationContext(), store);
        }
        return store;
    }

    /**
     * For tests only: the next purchase flow for this sku (in this application) ends OK with a purchase of that sku
     * and token, which is then owned until consumed.
     */
    public static void setPendingPurchase(Context context, String sku, String purchaseToken) {
        storeOf(context).pending.put(sku, purchaseToken);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK and never disconnects, whereas the library connects to the Play
        // Store service and can report it unavailable.
        mainThread.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (int i = 0; i < params.skus.size(); i++) {
            // Prices are made up by position (the first sku $1.99, the second $2.99), unlike the
            // library, which returns each product's configured price.
            details.add(new SkuDetails(params.skus.get(i), params.type, String.format(Locale.US, "$%d.99", i + 1)));
        }
        mainThread.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    /**
     * The activity is ignored and no purchase screen is shown, unlike the library, which opens the
     * store's purchase flow over it.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.skuDetails.getSku();
        int response;
        List<Purchase> purchases = null;
        synchronized (store) {
            boolean alreadyOwned = false;
            for (Purchase purchase : store.owned) {
                alreadyOwned |= purchase.getSku().equals(sku);
            }
            String token = alreadyOwned ? null : store.pending.remove(sku);
            if (alreadyOwned) {
                response = BillingResponse.ITEM_ALREADY_OWNED;
            } else if (token != null) {
                purchases = new ArrayList<>();
                purchases.add(new Purchase(sku, token, params.skuDetails.type));
                store.owned.addAll(purchases);
                response = BillingResponse.OK;
            } else {
                response = BillingResponse.USER_CANCELED;
            }
        }
        int result = response;
        List<Purchase> updated = purchases;
        mainThread.post(() -> listener.onPurchasesUpdated(result, updated));
        return BillingResponse.OK;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (store) {
            for (Purchase purchase : store.owned) {
                if (skuType.equals(purchase.type)) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        boolean consumed = false;
        synchronized (store) {
            for (Purchase purchase : store.owned) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    consumed = store.owned.remove(purchase);
                    break;
                }
            }
        }
        int response = consumed ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        mainThread.post(() -> consumeListener.onConsumeResponse(response, purchaseToken));
    }
}
