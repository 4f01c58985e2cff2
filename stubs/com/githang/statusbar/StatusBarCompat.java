/*
 * Stand-in for status-bar-compat's StatusBarCompat, which no registry here serves: only what the
 * app calls.
 */
package com.githang.statusbar;

import android.app.Activity;

public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        // No API-level check, unlike the library, which checks the Android version.
        activity.getWindow().setStatusBarColor(color);
    }
}
