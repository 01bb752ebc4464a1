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
                "GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onError errorCode:" + errorCode + ", errorMsg:" + module);

        if (!manager.isLoading()) {
            return;
        }
        manager.cancelTimeout();

        if (module == null) {
            module = StringDecoder.decode("", "");
        }
        manager.onAdError(errorCode, module);
    }

    @Override
    public final void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        AdLog.logDebug(
                "GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onFullScreenVideoAdLoad");

        InterstitialAdManager.setFullScreenAd(manager, ad);
    }

    @Override
    public final void onFullScreenVideoCached() {
    }

    @Override
    public final void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        AdLog.logDebug(
                "GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onFullScreenVideoCached");

        InterstitialAdManager.setFullScreenAd(manager, ad);

        if (manager.isLoading()) {
            manager.cancelTimeout();
            manager.showAd();
        }

        TTFullScreenVideoAd fullScreenVideoAd = InterstitialAdManager.getFullScreenAd(manager);
        if (fullScreenVideoAd != null) {
            MediationFullScreenManager manager = fullScreenVideoAd.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpmInfo = manager.getShowEcpm();
                if (ecpmInfo != null) {
                    ecpmInfo.getSlotId();
                    this.manager.trackAction(AdManager.getEcpmSdkName(ecpmInfo), ecpmInfo.getEcpm());
                }
            }
        }
    }
}
