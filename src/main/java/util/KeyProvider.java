package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Gives the registerFile key of the register-day counter: today's date, so each day keeps its own
 * count.
 */
public class KeyProvider {

    public static String getKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
