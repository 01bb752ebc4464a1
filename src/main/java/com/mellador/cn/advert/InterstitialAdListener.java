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
        AdLog.logDebug("GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onAdShow");
        WonderAdSdkListener parentListener = AdManager.getListener();
        if (parentListener != null) parentListener.onFullScreenVideoAdShow();
        // Pushing Bidding Data
        TTFullScreenVideoAd ad = InterstitialAdManager.getFullScreenAd(manager);
        if (ad != null) {
            MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
            if (mediationFullScreenManager != null) {
                MediationAdEcpmInfo ecpmInfo = mediationFullScreenManager.getShowEcpm();
                if (ecpmInfo != null) {
                    manager.trackAdEventForced(ecpmInfo.getSlotId(), AdManager.getEcpmSdkName(ecpmInfo), ecpmInfo.getEcpm());
                }
            }
        }
        AnalyticsHelper.trackEvent(StringDecoder.decode("", ""), "");
    }

    @Override
    public void onAdVideoBarClick() {
        AdLog.logDebug("GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onAdVideoBarClick");
        // Pushing Bidding Data
        TTFullScreenVideoAd ad = InterstitialAdManager.getFullScreenAd(manager);
        if (ad == null) return;
        MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
        if (mediationFullScreenManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationFullScreenManager.getShowEcpm();
        if (ecpmInfo == null) return;
        manager.trackAdResult(ecpmInfo.getSlotId(), AdManager.getEcpmSdkName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onAdClose() {
        AdLog.logDebug("GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onAdClose");
        WonderAdSdkListener parentListener = AdManager.getListener();
        if (parentListener != null) parentListener.onFullScreenVideoClose();
        manager.loadAd();
    }

    @Override
    public void onVideoComplete() {
        AdLog.logDebug("GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onVideoComplete");
        // Bidding Tracker
        TTFullScreenVideoAd ad = InterstitialAdManager.getFullScreenAd(manager);
        if (ad == null) return;
        MediationFullScreenManager mediationFullScreenManager = ad.getMediationManager();
        if (mediationFullScreenManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationFullScreenManager.getShowEcpm();
        if (ecpmInfo == null) return;
        manager.trackAdEvent(ecpmInfo.getSlotId(), AdManager.getEcpmSdkName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onSkippedVideo() {
        AdLog.logDebug("GMInterstitialManager " + InterstitialAdManager.getCodeId(manager) + ": onSkippedVideo");
    }
}
