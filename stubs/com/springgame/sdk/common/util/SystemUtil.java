// Stand-in for the outside SDK's device helper: the area code is the SIM's country code.
package com.springgame.sdk.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class SystemUtil {

    public static String getAreaCodeWithSim(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getSimCountryIso().toUpperCase(Locale.ROOT);
    }
}
