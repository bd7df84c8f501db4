/*
 * Holds the SharedPreferences file name and the keys for consent and protocol, with their
 * defaults: -1 for consent and 0 for protocol.
 */
package ads;

public class AdsConstant {
    // 存储字段
    public static final String SP_NAME = "HuaweiAdsSdkSharedPreferences";
    public static final String SP_CONSENT_KEY = "consent";
    public static final String SP_PROTOCOL_KEY = "protocol";

    public static final int DEFAULT_SP_PROTOCOL_VALUE = 0;
    public static final int DEFAULT_SP_CONSENT_VALUE = -1;

}
