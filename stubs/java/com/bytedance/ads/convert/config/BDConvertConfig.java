// Stand-in for the ByteDance attribution (convert) SDK (not served): only the members this project calls.
// Holds the settings it is given.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    public boolean autoSendLaunchEvent;
    public boolean enableLog;
    public boolean playSessionEnable;
    public boolean enableOAID;

    public void setAutoSendLaunchEvent(boolean enable) {
        autoSendLaunchEvent = enable;
    }

    public void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public void setPlaySessionEnable(boolean enable) {
        playSessionEnable = enable;
    }

    public void setEnableOAID(boolean enable) {
        enableOAID = enable;
    }
}
