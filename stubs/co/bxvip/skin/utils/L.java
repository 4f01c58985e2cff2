/*
 * Stand-in for the maker's log helper L, which no registry serves: writes to the log.
 */
package co.bxvip.skin.utils;

import android.util.Log;

public class L {

    public static void e(String msg) {
        Log.e("L", msg);
    }
}
