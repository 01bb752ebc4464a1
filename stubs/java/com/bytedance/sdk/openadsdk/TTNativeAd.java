// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// A self-rendered ad reports its show once the app has registered its view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    final MediationNativeManager mediationManager;

    TTNativeAd(AdSlot slot, boolean express) {
        mediationManager = new MediationNativeManager(TTAdSdk.showEcpm(slot), express);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Ignores all the views, so no click is ever reported, and posts the show at once; the real
     * SDK wires clicks to these views.
     */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        mediationManager.markShown();
        if (listener != null) {
            TTAdNative.MAIN.post(() -> listener.onAdShow(this));
        }
    }

    public void destroy() {
        mediationManager.destroy();
    }
}
