// Stand-in for the Pangle/GroMore mediation custom-ADN bridge (not served): only the members this project calls.
// The mediation calls initializeADN; the adapter reports back with callInitSuccess.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private volatile boolean init;

    public abstract String getNetworkSdkVersion();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> localExtra);

    public boolean isInit() {
        return init;
    }

    public void callInitSuccess() {
        init = true;
    }
}
