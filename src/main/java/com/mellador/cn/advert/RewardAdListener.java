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
        AdLog.logDebug("GMRewardManager " + manager.getCodeId() + ": onError errorCode:" + code + ", errorMsg:" + message);
        if (!manager.isEnabled()) return;
        manager.cancelCountdown();
        manager.onAdError(code, message != null ? message : StringDecoder.decode("FoBhxm+5IrVp9GSO", "8BzLIQ=="));
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdLog.logDebug("GMRewardManager " + manager.getCodeId() + ": onRewardVideoAdLoad");
        manager.setRewardVideoAd(ad);
    }

    @Override
    public void onRewardVideoCached() {}

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        AdLog.logDebug("GMRewardManager " + manager.getCodeId() + ": onRewardVideoCached");
        manager.setRewardVideoAd(ad);
        if (manager.isEnabled()) {
            manager.cancelCountdown();
            manager.showAd();
        }
        TTRewardVideoAd rewardAd = manager.getRewardVideoAd();
        if (rewardAd == null) return;
        // Tracking Bidding Data
        MediationRewardManager mediationRewardManager = rewardAd.getMediationManager();
        if (mediationRewardManager == null) return;
        MediationAdEcpmInfo ecpmInfo = mediationRewardManager.getShowEcpm();
        if (ecpmInfo == null) return;
        ecpmInfo.getSlotId();
        manager.trackAction(AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
