/* Stand-in for the HMS Ads SDK's consent API (not served by any registry): an ad provider that
 * asks for the user's consent. */
package com.huawei.hms.ads.consent.bean;

public class AdProvider {
    private final String name;

    public AdProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
