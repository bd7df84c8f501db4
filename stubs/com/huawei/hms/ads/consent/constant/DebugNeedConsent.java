/* Stand-in for the HMS Ads SDK's consent API (not served by any registry): the debug setting that
 * treats the device as one that needs consent. */
package com.huawei.hms.ads.consent.constant;

public enum DebugNeedConsent {
    DEBUG_NEED_CONSENT
}
