// Stand-in for the Pangle/GroMore mediation custom-ADN bridge (not served): only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.custom;

public final class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;

    public MediationCustomServiceConfig(String adnNetworkSlotId) {
        this.adnNetworkSlotId = adnNetworkSlotId;
    }

    public String getAdnNetworkSlotId() {
        return adnNetworkSlotId;
    }
}
