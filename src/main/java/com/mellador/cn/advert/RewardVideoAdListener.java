package com.mellador.cn.advert;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;
import com.mellador.cn.ad.sdk.WonderAdSdkListener;

public final class RewardVideoAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardAdManager rewardManager;
    public RewardVideoAdListener(RewardAdManager manager) {
        rewardManager = manager;
    }

    @Override
    public final void onAdShow() {
        String codeId = String.valueOf(RewardAdManager.getCodeId(rewardManager));
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onAdShow");
        RewardAdManager.setRewarded(controller, false);
        WonderAdSdkListener listener = AdManager.getListener();
        if (listener != null) {
            listener.onRewardVideoAdShow();
        }
        LoadingDialogHelper.dismissLoading();
        TTRewardVideoAd ad = RewardAdManager.getRewardVideoAd(controller);
        if (ad != null) {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo mediationAdEcpmInfo = manager.getShowEcpm();
                if (mediationAdEcpmInfo != null) {
                    controller.reportEcpm(mediationAdEcpmInfo.getSlotId(), AdManager.getEcpmSdkName(mediationAdEcpmInfo), mediationAdEcpmInfo.getEcpm());
                }
            }
        }
        String eventName = StringDecoder.decode("", "");
        AnalyticsHelper.trackEvent(eventName, "");
    }

    @Override 
    public final void onAdVideoBarClick() {
        String codeId = String.valueOf(RewardAdManager.getCodeId(rewardManager));
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onAdVideoBarClick");
        TTRewardVideoAd ad = RewardAdManager.getRewardVideoAd(controller);
        if (ad != null) {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpm = manager.getShowEcpm();
                if (ecpm != null) {
                    controller.trackClick(ecpm.getSlotId(), AdManager.getEcpmSdkName(ecpm), ecpm.getEcpm());
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdClose() {
        String codeId = String.valueOf(RewardAdManager.getCodeId(rewardManager));
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onAdClose");
        if (RewardAdManager.isRewarded(controller)) {
            RewardAdManager.onAdClosed(controller);
        } else {
            RewardAdManager.startTimeoutJob(controller);
        }
    }

    @Override
    public final void onVideoComplete() {
        AdLog.logDebug("GMRewardManager " + RewardAdManager.getCodeId(rewardManager) + ": onVideoComplete");
    }

    @Override
    public final void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
        
    }

    @Override
    public final void onRewardArrived(boolean z, int i, Bundle bundle) {
        String codeId = String.valueOf(RewardAdManager.getCodeId(rewardManager));
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onRewardArrived");
        RewardAdManager.setRewarded(controller, true);
        TTRewardVideoAd ad = RewardAdManager.getRewardVideoAd(controller);
        if (ad != null) {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpm = manager.getShowEcpm();
                if (ecpm != null) {
                    controller.trackReward(ecpm.getSlotId(), AdManager.getEcpmSdkName(ecpm), ecpm.getEcpm());
                }
            }
        }
    }

    @Override 
    public final void onSkippedVideo() {
        AdLog.logDebug("GMRewardManager " + RewardAdManager.getCodeId(rewardManager) + ": onSkippedVideo");
    }

    @Override 
    public final void onVideoError() {
        String codeId = String.valueOf(RewardAdManager.getCodeId(rewardManager));
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onVideoError");
        AdErrorCode errorCode = ErrorFactory.create(10000003);
        controller.onAdError(errorCode.getCode(), errorCode.getMessage());
        controller.loadAd();
    }
}
