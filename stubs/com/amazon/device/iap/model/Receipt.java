/* Stand-in for Amazon's in-app purchasing SDK, which no registry here serves: no app store answers here, so every answer is unpaid. */
package com.amazon.device.iap.model;

import java.util.Date;

/** A subscription receipt with nothing deferred. */
public class Receipt {

    private final String receiptId;
    private final String sku;
    private final boolean canceled;

    public Receipt(String receiptId, String sku, boolean canceled) {
        this.receiptId = receiptId;
        this.sku = sku;
        this.canceled = canceled;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public String getSku() {
        return sku;
    }

    public String getDeferredSku() {
        return null;
    }

    public String getProductType() {
        return "SUBSCRIPTION";
    }

    public Date getDeferredDate() {
        return null;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
