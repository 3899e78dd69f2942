// Stand-in for AppUpdate's UpdateConfiguration (not served by any registry here): only the members this app calls.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean enableLog;

    public UpdateConfiguration setEnableLog(boolean enableLog) { this.enableLog = enableLog; return this; }
    /**
     * Ignored here; AppUpdate keeps it.
     */
    public UpdateConfiguration setJumpInstallPage(boolean jump) { return this; }
    public UpdateConfiguration setShowNotification(boolean show) { return this; }
    public UpdateConfiguration setShowBgdToast(boolean show) { return this; }

    public boolean isEnableLog() { return enableLog; }
}
