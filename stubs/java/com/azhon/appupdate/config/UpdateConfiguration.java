// Stand-in for AppUpdate's UpdateConfiguration (not served by any registry here): only the members this app calls.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    private boolean enableLog;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean showBgdToast = true;

    public UpdateConfiguration setEnableLog(boolean enableLog) { this.enableLog = enableLog; return this; }
    public UpdateConfiguration setJumpInstallPage(boolean jump) { this.jumpInstallPage = jump; return this; }
    public UpdateConfiguration setShowNotification(boolean show) { this.showNotification = show; return this; }
    public UpdateConfiguration setShowBgdToast(boolean show) { this.showBgdToast = show; return this; }

    public boolean isEnableLog() { return enableLog; }
    public boolean isJumpInstallPage() { return jumpInstallPage; }
    public boolean isShowNotification() { return showNotification; }
    public boolean isShowBgdToast() { return showBgdToast; }
}
