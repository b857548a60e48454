/* Stand-in for Amazon's in-app purchasing SDK, which no registry here serves: no app store answers here, so every answer is unpaid. */
package com.amazon.device.iap.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Every asked SKU is unavailable: there is no store catalogue here. */
public class ProductDataResponse {

    public enum RequestStatus { SUCCESSFUL, FAILED }

    private final RequestStatus requestStatus;
    private final Set<String> unavailableSkus;

    public ProductDataResponse(RequestStatus requestStatus, Set<String> unavailableSkus) {
        this.requestStatus = requestStatus;
        this.unavailableSkus = unavailableSkus;
    }

    public RequestStatus getRequestStatus() {
        return requestStatus;
    }

    public Set<String> getUnavailableSkus() {
        return unavailableSkus;
    }

    public Map<String, Product> getProductData() {
        return new HashMap<>();
    }
}
