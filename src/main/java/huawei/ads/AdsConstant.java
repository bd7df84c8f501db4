/*
 * Preferences file name, keys and default values for the Huawei ads consent code; Splash reads the
 * consent entry with these.
 */
package huawei.ads;

/**
 * common constant class
 */
public class AdsConstant {
    public static final String SP_NAME = "HuaweiAdsSdkSharedPreferences";
    public static final String SP_CONSENT_KEY = "consent";
    public static final String SP_PROTOCOL_KEY = "protocol";
    public static final int DEFAULT_SP_CONSENT_VALUE = -1;
    public static final int DEFAULT_SP_PROTOCOL_VALUE = 0;
}
