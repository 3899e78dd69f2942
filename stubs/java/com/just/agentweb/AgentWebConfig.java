// Stand-in for AgentWeb's AgentWebConfig (not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.content.Context;
import java.io.File;

public final class AgentWebConfig {
    private AgentWebConfig() {}

    /** Deletes the WebView's disk cache directories of this app. */
    public static void clearDiskCache(Context context) {
        if (context == null) return;
        File cache = context.getCacheDir();
        delete(new File(cache, "WebView"));
        delete(new File(cache, "org.chromium.android_webview"));
        delete(new File(context.getDir("webview", Context.MODE_PRIVATE), "Cache"));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
