package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdManager manager;

    public FeedAdLoadListener(FeedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.logDebug("GMFeedManager " + FeedAdManager.getCodeId(manager) + ": onError errorCode:" + code + ", errorMsg:" + message);
        if (!manager.isEnabled()) return;
        manager.cancelCountdown();
        manager.onAdError(code, message != null ? message : StringDecoder.decode("", ""));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        AdLog.logDebug("GMFeedManager " + FeedAdManager.getCodeId(manager) + ": onFeedAdLoad");
        if (ads == null || ads.isEmpty()) return;

        FeedAdManager.setFeedAd(manager, ads.get(0));
        TTFeedAd ad = FeedAdManager.getFeedAd(manager);
        if (ad != null) ad.setDislikeCallback(AppUtils.getCurrentActivity(), FeedAdManager.getLayoutListener(manager));
        if (manager.isEnabled()) {
            manager.cancelCountdown();
            manager.showAd();
        }

        TTFeedAd ecpmDt = FeedAdManager.getFeedAd(manager);
        if (ecpmDt == null) return;
        MediationNativeManager mediationNativeManager = ecpmDt.getMediationManager();
        if (mediationNativeManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationNativeManager.getShowEcpm();
        if (ecpmInfo == null) return;
        // Pushing Bidding Data
        ecpmInfo.getSlotId();
        manager.trackAction(AdManager.getEcpmSdkName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
