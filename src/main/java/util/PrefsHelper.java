/*
 * A process-wide singleton that reads and writes typed values in named private SharedPreferences
 * files. Each call picks the file by name and opens it through the Context it is given. Writes go
 * through apply(), and getAll hands back a copy of the file's entries.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes values in named SharedPreferences files. A missing key reads as "", 0 or false.
 */
public class PrefsHelper {
    /**
     * Holds no fields, so the single instance is only a shared entry point, and every call looks
     * up the preferences file again through the Context it receives.
     */
    private static final PrefsHelper INSTANCE = new PrefsHelper();

    public static PrefsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The file name alone picks the store, so any Context of the same app reaches the same data;
     * MODE_PRIVATE keeps it to this app.
     */
    private SharedPreferences prefs(String file, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public void put(String file, String key, String value, Context context) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the value even though the disk write may still be pending.
        prefs(file, context).edit().putString(key, value).apply();
    }

    public void put(String file, String key, int value, Context context) {
        prefs(file, context).edit().putInt(key, value).apply();
    }

    public void put(String file, String key, long value, Context context) {
        prefs(file, context).edit().putLong(key, value).apply();
    }

    public void put(String file, String key, boolean value, Context context) {
        prefs(file, context).edit().putBoolean(key, value).apply();
    }

    public String getString(String file, String key, Context context) {
        return prefs(file, context).getString(key, "");
    }

    public int getInt(String file, String key, Context context) {
        // Android's getInt throws ClassCastException if the key was stored with another type, for
        // example through the long overload of put.
        return prefs(file, context).getInt(key, 0);
    }

    public long getLong(String file, String key, Context context) {
        return prefs(file, context).getLong(key, 0L);
    }

    public boolean getBoolean(String file, String key, Context context) {
        return prefs(file, context).getBoolean(key, false);
    }

    public Map<String, Object> getAll(String file, Context context) {
        // The copy lets callers change the returned map without touching the preferences' own map.
        return new HashMap<>(prefs(file, context).getAll());
    }

    public void clear(String file, Context context) {
        // Removes every key in the named file, not just those written through this helper.
        prefs(file, context).edit().clear().apply();
    }
}
