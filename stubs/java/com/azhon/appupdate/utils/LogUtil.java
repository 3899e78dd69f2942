// Stand-in for AppUpdate's LogUtil (not served by any registry here): only the members this app calls.
package com.azhon.appupdate.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
