// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationRewardManager extends MediationBaseManager {
    public MediationRewardManager(MediationAdEcpmInfo showEcpm) {
        super(showEcpm);
    }
}
