/*
 * Static wrapper around one SharedPreferences file, plus a persisted sequence counter. init opens
 * the file once, and later calls with another name are ignored. Until init has run, every put does
 * nothing and every get returns a fallback: the given default for int and long, null for String,
 * and false for Boolean. nextSequence reads the last stored value under SEQUENCE_KEY, advances it
 * by 2 while it stays in range or restarts it, and writes the new value back with apply.
 */
package cn.zensaro.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

public class PrefsHelper {

    /**
     * The first init call wins and is shared by every caller.
     */
    private static SharedPreferences prefs;

    /**
     * Preference key for the sequence, computed once at class load.
     */
    private static final String SEQUENCE_KEY;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        if (length <= 1 || length > pos) {
            do {
                int keyIndex = pos;
                while (true) {
                    char ch = chars[pos];
                    int key;
                    // Each character is XORed with one of five key values, chosen by its index
                    // modulo 5.
                    switch (keyIndex % 5) {
                        case 0:
                            key = 82;
                            break;
                        case 1:
                            key = 37;
                            break;
                        case 2:
                            key = 123;
                            break;
                        case 3:
                            key = 40;
                            break;
                        default:
                            key = 67;
                            break;
                    }
                    chars[pos] = (char) (ch ^ key);
                    keyIndex++;
                    if (length != 0) {
                        break;
                    }
                    pos = length;
                }
                pos = keyIndex;
            } while (length > pos);
        }
        SEQUENCE_KEY = new String(chars).intern();
    }

    /**
     * nextInt(22766) gives 0 to 22765, so num is 10001 to 32766, and odd values are rounded up;
     * the result is always even, between 10002 and 32766.
     */
    private static long randomEvenSeed() {
        Random random = new Random();
        long num = Math.abs(random.nextInt(22766) + 10001);
        if (num % 2 == 0) {
            return num;
        }
        return num + 1;
    }

    protected static void init(Context context, String spName) {
        if (prefs == null) {
            // MODE_PRIVATE limits the file to this app's uid.
            prefs = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        }
    }

    protected static void putInt(String key, int value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    protected static void putLong(String key, long value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    protected static void putString(String key, String value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected static void putBoolean(String key, boolean value) {
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    protected static int getInt(String key, int defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        return prefs.getInt(key, defaultVal);
    }

    protected static long getLong(String key, long defaultVal) {
        if (prefs == null) {
            return defaultVal;
        }
        return prefs.getLong(key, defaultVal);
    }

    protected static String getString(String key, String defaultVal) {
        if (prefs == null) {
            // Returns null rather than defaultVal when init has not run.
            return null;
        }
        return prefs.getString(key, defaultVal);
    }

    protected static Boolean getBoolean(String key) {
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }



    /**
     * 获取下一个序列
     */
    public static synchronized long nextSequence() {
        // The random seed is used only when no value has been stored yet.
        long prev = getLong(

                SEQUENCE_KEY,

                randomEvenSeed());
        // Values strictly between 1000 and 32767 step by 2, which keeps an even value even;
        // anything else, e.g. 500, is replaced by a fresh seed.
        long next = (prev > 1000 && prev < Short.MAX_VALUE)
                ?
                prev + 2
                :
                randomEvenSeed();

        // E.g. a previous value of 32766 gives 32768, which is over 32767, so the sequence
        // restarts at 10002.
        if (next > Short.MAX_VALUE) {


            next = 10002;
        }
        // The method is synchronized, so two threads in this process never read the same previous
        // value.
        putLong(

                SEQUENCE_KEY,

                next);
        return next;
    }
}
