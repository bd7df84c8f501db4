package labs.ninthspace.happy.idiom.agreement;

import android.content.Context;
import android.content.SharedPreferences;

import huawei.ads.AdsConstant;

/**
 * Keeps whether the user agreement still has to be given, under AdsConstant's protocol key.
 */
public class SharedInfoService {
    private static SharedInfoService instance;
    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences(AdsConstant.SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedInfoService getInstance(Context context) {
        if (instance == null) {
            instance = new SharedInfoService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * True while the agreement is still to be given: nothing, or the default value, is stored.
     */
    public boolean getIsAgreeProtocol() {
        return preferences.getInt(AdsConstant.SP_PROTOCOL_KEY, AdsConstant.DEFAULT_SP_PROTOCOL_VALUE)
                == AdsConstant.DEFAULT_SP_PROTOCOL_VALUE;
    }

    /**
     * false records that the user has agreed; true asks for the agreement again.
     */
    public void setIsAgreeProtocol(boolean isAgreeProtocol) {
        preferences.edit().putInt(AdsConstant.SP_PROTOCOL_KEY,
                isAgreeProtocol ? AdsConstant.DEFAULT_SP_PROTOCOL_VALUE : 1).apply();
    }
}
