/* Stand-in for the HMS Ads SDK's consent API (not served by any registry): the user's consent; its
 * value is the non-personalized flag of the request options. */
package com.huawei.hms.ads.consent.constant;

public enum ConsentStatus {
    PERSONALIZED(0),
    NON_PERSONALIZED(1),
    UNKNOWN(2);

    private final int value;

    ConsentStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
