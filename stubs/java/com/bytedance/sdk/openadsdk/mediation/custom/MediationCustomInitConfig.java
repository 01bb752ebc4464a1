// Stand-in for the Pangle/GroMore mediation custom-ADN bridge (not served): only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.custom;

public final class MediationCustomInitConfig {
    private final String appId;
    private final String appKey;

    public MediationCustomInitConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }
}
