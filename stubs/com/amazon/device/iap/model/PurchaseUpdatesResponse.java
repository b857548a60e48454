/* Stand-in for Amazon's in-app purchasing SDK, which no registry here serves: no app store answers here, so every answer is unpaid. */
package com.amazon.device.iap.model;

import java.util.List;

public class PurchaseUpdatesResponse {

    public enum RequestStatus { SUCCESSFUL, FAILED }

    private final RequestStatus requestStatus;
    private final List<Receipt> receipts;

    public PurchaseUpdatesResponse(RequestStatus requestStatus, List<Receipt> receipts) {
        this.requestStatus = requestStatus;
        this.receipts = receipts;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public List<Receipt> getReceipts() {
        return receipts;
    }

    public boolean hasMore() {
        return false;
    }
}
