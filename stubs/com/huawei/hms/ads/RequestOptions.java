/* Stand-in for the HMS Ads SDK (not served by any registry): global ad request options (the
 * under-age tag and the non-personalized flag; null while unset). */
package com.huawei.hms.ads;

public class RequestOptions {
    private Integer tagForUnderAgeOfPromise;
    private Integer nonPersonalizedAd;

    public Integer getNonPersonalizedAd() {
        return nonPersonalizedAd;
    }

    public Builder toBuilder() {
        return new Builder().setTagForUnderAgeOfPromise(tagForUnderAgeOfPromise)
                .setNonPersonalizedAd(nonPersonalizedAd);
    }

    public static class Builder {
        private Integer tagForUnderAgeOfPromise;
        private Integer nonPersonalizedAd;

        public Builder setTagForUnderAgeOfPromise(Integer tag) {
            tagForUnderAgeOfPromise = tag;
            return this;
        }

        public Builder setNonPersonalizedAd(Integer nonPersonalized) {
            nonPersonalizedAd = nonPersonalized;
            return this;
        }

        public RequestOptions build() {
            RequestOptions options = new RequestOptions();
            options.tagForUnderAgeOfPromise = tagForUnderAgeOfPromise;
            options.nonPersonalizedAd = nonPersonalizedAd;
            return options;
        }
    }
}
