// Stand-in for the Pangle/GroMore mediation custom-ADN bridge (not served): only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.custom;

public final class MediationCustomInitConfig {
    private final String appId;

    public MediationCustomInitConfig(String appId, String appKey) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
