// Stand-in for AppUpdate's DownloadManager (not served by any registry here): only the members this app calls.
// download() fetches the APK over HTTP on a background thread into the app's files dir, under the APK name.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;
import com.azhon.appupdate.config.UpdateConfiguration;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static DownloadManager instance;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "apk-download");
        t.setDaemon(true);
        return t;
    });

    private Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager() {}

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) instance = new DownloadManager();
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }
    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }
    public DownloadManager setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; return this; }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration != null ? configuration : new UpdateConfiguration();
        return this;
    }

    /** Starts the download in the background; the APK lands in the app's external files dir under its name. */
    public void download() {
        // This stub only fetches the file: it shows no notification, never reads smallIcon, and
        // opens no install page, unlike AppUpdate's DownloadManager, which shows a download
        // notification with the small icon and can open the install page when the download ends.
        final String url = apkUrl;
        final String name = apkName != null && !apkName.isEmpty() ? apkName : "update.apk";
        File dir = context.getExternalFilesDir(null);
        final File target = new File(dir != null ? dir : context.getFilesDir(), name);
        final boolean log = configuration.isEnableLog();
        EXECUTOR.submit(() -> {
            if (url == null || url.isEmpty()) throw new IOException("no apk url");
            try {
                File file = fetch(url, target);
                if (log) Log.d(TAG, "downloaded " + url + " -> " + file + " (" + file.length() + " bytes)");
                return file;
            } catch (IOException e) {
                if (log) Log.e(TAG, "download failed: " + url, e);
                throw e;
            }
        });
    }

    private static File fetch(String url, File target) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
            File tmp = new File(target.getPath() + ".part");
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            }
            if (target.exists() && !target.delete() || !tmp.renameTo(target)) throw new IOException("cannot write " + target);
            return target;
        } finally {
            conn.disconnect();
        }
    }
}
