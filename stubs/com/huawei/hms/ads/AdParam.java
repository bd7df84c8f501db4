/* Stand-in for the HMS Ads SDK (not served by any registry): the parameters of an ad request; the
 * callers set none. */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
