/* Stand-in for the HMS Ads SDK (not served by any registry): the reward that a watched reward ad
 * grants; the callers read nothing from it. */
package com.huawei.hms.ads.reward;

public class Reward {
}
