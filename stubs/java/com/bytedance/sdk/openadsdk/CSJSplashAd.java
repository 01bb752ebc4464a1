// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// Once the app has set its listener and taken the (empty) splash view, the ad shows, then closes
// when its countdown ends.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** closeType of a splash that closed because its countdown ended. */
    public static final int CLOSE_COUNTDOWN = 2;
    static final long COUNTDOWN_MILLIS = 5000L;

    private final Context context;
    private final MediationSplashManager mediationManager;
    private View splashView;
    private SplashAdListener listener;
    private boolean showPosted;

    CSJSplashAd(Context context, AdSlot slot) {
        this.context = context;
        mediationManager = new MediationSplashManager(TTAdSdk.showEcpm(slot));
    }

    public MediationSplashManager getMediationManager() {
        return mediationManager;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new FrameLayout(context);
        }
        maybeShow();
        return splashView;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
        maybeShow();
    }

    private void maybeShow() {
        if (showPosted || listener == null || splashView == null) {
            return;
        }
        showPosted = true;
        mediationManager.markShown();
        TTAdNative.MAIN.post(() -> {
            listener.onSplashAdShow(this);
            TTAdNative.MAIN.postDelayed(() -> listener.onSplashAdClose(this, CLOSE_COUNTDOWN), COUNTDOWN_MILLIS);
        });
    }
}
