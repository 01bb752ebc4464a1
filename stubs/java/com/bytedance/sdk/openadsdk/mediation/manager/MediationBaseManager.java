// Stand-in for the Pangle/GroMore ad SDK (not served): what every ad's mediation manager answers.
// A loaded ad is ready until it is shown or destroyed.
package com.bytedance.sdk.openadsdk.mediation.manager;

public abstract class MediationBaseManager {
    private boolean ready = true;
    private final MediationAdEcpmInfo showEcpm;

    protected MediationBaseManager(MediationAdEcpmInfo showEcpm) {
        this.showEcpm = showEcpm;
    }

    public boolean isReady() {
        return ready;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public void destroy() {
        ready = false;
    }

    /** Called by the stand-in ad when it is shown: a shown ad can't be shown again. */
    public void markShown() {
        ready = false;
    }
}
