/* Stand-in for Amazon's in-app purchasing SDK, which no registry here serves: no app store answers here, so every answer is unpaid. */
package com.amazon.device.iap;

import android.content.Context;

import com.amazon.device.iap.model.FulfillmentResult;
import com.amazon.device.iap.model.ProductDataResponse;
import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.UserDataResponse;

import java.util.ArrayList;
import java.util.Set;

/**
 * Answers the registered listener at once: no user, no products, every purchase failed, and purchase
 * updates with no receipt unless a test's own call to setReceiptForTest put one there.
 */
public class PurchasingService {

    private static PurchasingListener listener;
    private static Receipt testReceipt;

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }

    public static void getUserData() {
        listener.onUserDataResponse(new UserDataResponse(UserDataResponse.RequestStatus.FAILED));
    }

    public static void getPurchaseUpdates(boolean reset) {
        ArrayList<Receipt> receipts = new ArrayList<>();
        if (testReceipt != null) {
            receipts.add(testReceipt);
        }
        listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(PurchaseUpdatesResponse.RequestStatus.SUCCESSFUL, receipts));
    }

    public static void getProductData(Set<String> skus) {
        listener.onProductDataResponse(new ProductDataResponse(ProductDataResponse.RequestStatus.SUCCESSFUL, skus));
    }

    public static void purchase(String sku) {
        listener.onPurchaseResponse(new PurchaseResponse(PurchaseResponse.RequestStatus.FAILED));
    }

    public static void notifyFulfillment(String receiptId, FulfillmentResult result) {
    }

    /** For tests alone: the receipt that purchase updates carry from now on, or none for null. */
    public static void setReceiptForTest(Receipt receipt) {
        testReceipt = receipt;
    }
}
