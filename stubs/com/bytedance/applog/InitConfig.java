// Stand-in for ByteDance AppLog's InitConfig (vendor SDK, not served by Maven Central): holds the
// settings AppLogLoader passes to AppLog.init.
package com.bytedance.applog;

/**
 * Each setter only stores its value in a public field, so tests can read back the configuration;
 * appId and channel are fixed at construction.
 */
public class InitConfig {
    public final String appId;
    public final String channel;
    public int uriConfig;
    public boolean imeiEnable, macEnable, iccIdEnabled, serialNumberEnable, gaidEnabled;
    public boolean operatorInfoEnabled, autoTrackEnabled, deferredALink, logEnable, enablePlay;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public void setImeiEnable(boolean enable) { imeiEnable = enable; }
    public void setMacEnable(boolean enable) { macEnable = enable; }
    public void setIccIdEnabled(boolean enable) { iccIdEnabled = enable; }
    public void setSerialNumberEnable(boolean enable) { serialNumberEnable = enable; }
    public void setGaidEnabled(boolean enable) { gaidEnabled = enable; }
    public void setOperatorInfoEnabled(boolean enable) { operatorInfoEnabled = enable; }
    public void setAutoTrackEnabled(boolean enable) { autoTrackEnabled = enable; }
    public void enableDeferredALink() { deferredALink = true; }
    public void setLogEnable(boolean enable) { logEnable = enable; }
    public void setEnablePlay(boolean enable) { enablePlay = enable; }
}
