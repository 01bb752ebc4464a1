// Stand-in for the ByteDance attribution (convert) SDK (not served): only the members this project calls.
package com.bytedance.ads.convert.config;

public class BDConvertConfig {
    public void setAutoSendLaunchEvent(boolean enable) {
    }

    public void setEnableLog(boolean enable) {
    }

    public void setPlaySessionEnable(boolean enable) {
    }

    public void setEnableOAID(boolean enable) {
    }
}
