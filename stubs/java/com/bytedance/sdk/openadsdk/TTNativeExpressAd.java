// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// Once the app has set its listener and taken the (empty) ad view, the ad renders and shows.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot slot;
    private final MediationNativeManager mediationManager;
    private View expressAdView;
    private ExpressAdInteractionListener listener;
    private boolean showPosted;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        mediationManager = new MediationNativeManager(TTAdSdk.showEcpm(slot), true);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public View getExpressAdView() {
        if (expressAdView == null) {
            expressAdView = new FrameLayout(context);
        }
        maybeShow();
        return expressAdView;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
        maybeShow();
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void destroy() {
        mediationManager.destroy();
    }

    /**
     * The ad renders and shows by itself once both the listener and the view are set; the real SDK
     * waits for the app to call render().
     */
    private void maybeShow() {
        if (showPosted || listener == null || expressAdView == null) {
            return;
        }
        showPosted = true;
        mediationManager.markShown();
        ExpressAdInteractionListener l = listener;
        View view = expressAdView;
        TTAdNative.MAIN.post(() -> {
            l.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            l.onAdShow(view, 1);
        });
    }
}
