// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// Showing plays nothing real: on the main thread it reports show, video complete, reward arrived, close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();

        void onVideoError();
    }

    private final MediationRewardManager mediationManager;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        mediationManager = new MediationRewardManager(TTAdSdk.showEcpm(slot));
    }

    public MediationRewardManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No video plays here, and the reward always comes as amount 1 with an empty name; the real
     * SDK plays the ad and passes the configured reward.
     */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        boolean rewarded = !TTAdSdk.nextShowWithoutReward;
        TTAdSdk.nextShowWithoutReward = false;
        boolean videoError = TTAdSdk.nextShowVideoError;
        TTAdSdk.nextShowVideoError = false;
        mediationManager.markShown();
        if (l == null) {
            return;
        }
        TTAdNative.MAIN.post(() -> {
            l.onAdShow();
            if (videoError) {
                l.onVideoError();
                return;
            }
            l.onVideoComplete();
            if (rewarded) {
                l.onRewardVerify(true, 1, "", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
            }
            l.onAdClose();
        });
    }
}
