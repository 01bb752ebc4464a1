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
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onError errorCode:" + code + ", errorMsg:" + message);
        if (!manager.isEnabled()) return;
        manager.cancelCountdown();
        manager.onAdError(code, message != null ? message : StringDecoder.decode("FoBhxm+5IrVp9GSO", "8BzLIQ=="));
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onFeedAdLoad");
        if (ads == null || ads.isEmpty()) return;

        manager.setFeedAd(ads.get(0));
        TTFeedAd ad = manager.getFeedAd();
        if (ad != null) ad.setDislikeCallback(AppUtils.getCurrentActivity(), manager.getDislikeCallback());
        if (manager.isEnabled()) {
            manager.cancelCountdown();
            manager.showAd();
        }

        TTFeedAd ecpmDt = manager.getFeedAd();
        if (ecpmDt == null) return;
        MediationNativeManager mediationNativeManager = ecpmDt.getMediationManager();
        if (mediationNativeManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationNativeManager.getShowEcpm();
        if (ecpmInfo == null) return;
        // Pushing Bidding Data
        ecpmInfo.getSlotId();
        manager.trackAction(AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
