package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public final class RewardAdListener implements TTAdNative.RewardVideoAdListener {
    public final RewardAdManager manager;

    public RewardAdListener(RewardAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.logDebug("GMRewardManager " + RewardAdManager.getCodeId(manager) + ": onError errorCode:" + code + ", errorMsg:" + message);
        if (!manager.isEnabled()) return;
        manager.cancelCountdown();
        manager.onAdError(code, message != null ? message : StringDecoder.decode("", ""));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdLog.logDebug("GMRewardManager " + RewardAdManager.getCodeId(manager) + ": onRewardVideoAdLoad");
        RewardAdManager.setRewardVideoAd(manager, ad);
    }

    @Override
    public void onRewardVideoCached() {}

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        AdLog.logDebug("GMRewardManager " + RewardAdManager.getCodeId(manager) + ": onRewardVideoCached");
        RewardAdManager.setRewardVideoAd(manager, ad);
        if (manager.isEnabled()) {
            manager.cancelCountdown();
            manager.showAd();
        }
        TTRewardVideoAd rewardAd = RewardAdManager.getRewardVideoAd(manager);
        if (rewardAd == null) return;
        // Tracking Bidding Data
        MediationRewardManager mediationRewardManager = rewardAd.getMediationManager();
        if (mediationRewardManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationRewardManager.getShowEcpm();
        if (ecpmInfo == null) return;
        ecpmInfo.getSlotId();
        manager.trackAction(AdManager.getEcpmSdkName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
