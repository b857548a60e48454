/* Stand-in for Amazon's in-app purchasing SDK, which no registry here serves: no app store answers here, so every answer is unpaid. */
package com.amazon.device.iap.model;

/** A purchase never goes through here, so there is never a receipt. */
public class PurchaseResponse {

    public enum RequestStatus { SUCCESSFUL, FAILED }

    private final RequestStatus requestStatus;

    public PurchaseResponse(RequestStatus requestStatus) {
        this.requestStatus = requestStatus;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Receipt getReceipt() {
        return null;
    }
}
