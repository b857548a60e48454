/* Stand-in for Amazon's in-app purchasing SDK, which no registry here serves: no app store answers here, so every answer is unpaid. */
package com.amazon.device.iap.model;

public interface UserData {

    String getUserId();

    String getMarketplace();
}
