// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationNativeManager extends MediationBaseManager {
    private final boolean express;

    public MediationNativeManager(MediationAdEcpmInfo showEcpm, boolean express) {
        super(showEcpm);
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
