package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;
import com.mellador.cn.ad.sdk.WonderAdSdkListener;

public final class InterstitialAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final InterstitialAdManager manager;

    public InterstitialAdListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow() {
        AdLog.logDebug("GMInterstitialManager " + manager.getCodeId() + ": onAdShow");
        WonderAdSdkListener parentListener = AdManager.sdkListener;
        if (parentListener != null) parentListener.onFullScreenVideoAdShow();
        // Pushing Bidding Data
        TTFullScreenVideoAd ad = manager.getFullScreenAd();
        if (ad != null) {
            MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
            if (mediationFullScreenManager != null) {
                MediationAdEcpmInfo ecpmInfo = mediationFullScreenManager.getShowEcpm();
                if (ecpmInfo != null) {
                    manager.trackAdEventForced(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
                }
            }
        }
        AnalyticsHelper.trackEvent(StringDecoder.decode("n+ZB16bgTsmc9kPkj/pJ3pbMXtOW5A==", "+ZMtuw=="), "");
    }

    @Override
    public void onAdVideoBarClick() {
        AdLog.logDebug("GMInterstitialManager " + manager.getCodeId() + ": onAdVideoBarClick");
        // Pushing Bidding Data
        TTFullScreenVideoAd ad = manager.getFullScreenAd();
        if (ad == null) return;
        MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
        if (mediationFullScreenManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationFullScreenManager.getShowEcpm();
        if (ecpmInfo == null) return;
        manager.trackAdResult(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onAdClose() {
        AdLog.logDebug("GMInterstitialManager " + manager.getCodeId() + ": onAdClose");
        WonderAdSdkListener parentListener = AdManager.sdkListener;
        if (parentListener != null) parentListener.onFullScreenVideoClose();
        manager.loadAd();
    }

    @Override
    public void onVideoComplete() {
        AdLog.logDebug("GMInterstitialManager " + manager.getCodeId() + ": onVideoComplete");
        // Bidding Tracker
        TTFullScreenVideoAd ad = manager.getFullScreenAd();
        if (ad == null) return;
        MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
        if (mediationFullScreenManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationFullScreenManager.getShowEcpm();
        if (ecpmInfo == null) return;
        manager.trackAdEvent(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onSkippedVideo() {
        AdLog.logDebug("GMInterstitialManager " + manager.getCodeId() + ": onSkippedVideo");
    }
}
