package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public final class FullScreenAdListener implements TTAdNative.FullScreenVideoAdListener {
    public final InterstitialAdManager manager;

    public FullScreenAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onError(int errorCode, String module) {
        AdLog.logDebug(
                "GMInterstitialManager " + manager.getCodeId() + ": onError errorCode:" + errorCode + ", errorMsg:" + module);

        if (!manager.isEnabled()) {
            return;
        }
        manager.cancelCountdown();

        if (module == null) {
            module = StringDecoder.decode("FoBhxm+5IrVp9GSO", "8BzLIQ==");
        }
        manager.onAdError(errorCode, module);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        AdLog.logDebug(
                "GMInterstitialManager " + manager.getCodeId() + ": onFullScreenVideoAdLoad");

        manager.setFullScreenAd(ad);
    }

    @Override
    public final void onFullScreenVideoCached() {
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        AdLog.logDebug(
                "GMInterstitialManager " + manager.getCodeId() + ": onFullScreenVideoCached");

        manager.setFullScreenAd(ad);

        if (manager.isEnabled()) {
            manager.cancelCountdown();
            manager.showAd();
        }

        TTFullScreenVideoAd fullScreenVideoAd = manager.getFullScreenAd();
        if (fullScreenVideoAd != null) {
            MediationFullScreenManager manager = fullScreenVideoAd.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                if (ecpmInfo != null) {
                    ecpmInfo.getSlotId();
                    this.manager.trackAction(AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
                }
            }
        }
    }
}
