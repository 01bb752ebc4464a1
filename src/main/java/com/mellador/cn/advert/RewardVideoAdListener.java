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
        String codeId = rewardManager.getCodeId();
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onAdShow");
        controller.setRewarded(false);
        WonderAdSdkListener listener = AdManager.sdkListener;
        if (listener != null) {
            listener.onRewardVideoAdShow();
        }
        LoadingDialogHelper.dismissLoading();
        TTRewardVideoAd ad = controller.getRewardVideoAd();
        if (ad != null) {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo mediationAdEcpmInfo = manager.getShowEcpm();
                if (mediationAdEcpmInfo != null) {
                    controller.trackAdEventForced(mediationAdEcpmInfo.getSlotId(), AdManager.getAdnName(mediationAdEcpmInfo), mediationAdEcpmInfo.getEcpm());
                }
            }
        }
        String eventName = StringDecoder.decode("JIzK7iSN4vk/jdjgCZrV4CE=", "Vum9jw==");
        AnalyticsHelper.trackEvent(eventName, "");
    }

    @Override 
    public final void onAdVideoBarClick() {
        String codeId = rewardManager.getCodeId();
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onAdVideoBarClick");
        TTRewardVideoAd ad = controller.getRewardVideoAd();
        if (ad != null) {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpm = manager.getShowEcpm();
                if (ecpm != null) {
                    controller.trackAdResult(ecpm.getSlotId(), AdManager.getAdnName(ecpm), ecpm.getEcpm());
                    return;
                }
            }
        }
    }

    @Override
    public final void onAdClose() {
        String codeId = rewardManager.getCodeId();
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onAdClose");
        if (controller.getRewarded()) {
            controller.onAdClosed();
        } else {
            controller.startTimeoutJob();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdLog.logDebug("GMRewardManager " + rewardManager.getCodeId() + ": onVideoComplete");
    }

    @Override
    public final void onRewardVerify(boolean z, int i, String str, int i2, String str2) {
        
    }

    @Override
    public final void onRewardArrived(boolean z, int i, Bundle bundle) {
        String codeId = rewardManager.getCodeId();
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onRewardArrived");
        controller.setRewarded(true);
        TTRewardVideoAd ad = controller.getRewardVideoAd();
        if (ad != null) {
            MediationRewardManager manager = ad.getMediationManager();
            if (manager != null) {
                MediationAdEcpmInfo ecpm = manager.getShowEcpm();
                if (ecpm != null) {
                    controller.trackAdEvent(ecpm.getSlotId(), AdManager.getAdnName(ecpm), ecpm.getEcpm());
                }
            }
        }
    }

    @Override 
    public final void onSkippedVideo() {
        AdLog.logDebug("GMRewardManager " + rewardManager.getCodeId() + ": onSkippedVideo");
    }

    @Override 
    public final void onVideoError() {
        String codeId = rewardManager.getCodeId();
        RewardAdManager controller = (RewardAdManager) rewardManager;
        AdLog.logDebug("GMRewardManager " + codeId + ": onVideoError");
        AdErrorCode errorCode = ErrorFactory.create(10000003);
        controller.onAdError(errorCode.getCode(), errorCode.getMessage());
        controller.loadAd();
    }
}
