// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// Every load answers on the main thread with one ready ad (or, after a test hook, an error or nothing).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private interface ErrorAnswer {
        void answer(int code, String message);
    }

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * The timeout is ignored in this stub, which makes no network request; the real SDK reports a
     * failed load if no ad arrives within timeout milliseconds.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        answer((code, msg) -> listener.onSplashLoadFail(new CSJAdError(code, msg)), () -> {
            CSJSplashAd ad = new CSJSplashAd(context, slot);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(listener::onError, () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(listener::onError, () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(slot);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(listener::onError,
                () -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context, slot, true))));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        answer(listener::onError,
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    /**
     * Unlike the real SDK, which asks its ad network, every load here answers from test switches:
     * no answer once, or the stored error once, or else a ready ad on the main looper.
     */
    private static void answer(ErrorAnswer error, Runnable loaded) {
        if (TTAdSdk.nextLoadSilent) {
            TTAdSdk.nextLoadSilent = false;
            return;
        }
        if (TTAdSdk.nextLoadError != 0) {
            int code = TTAdSdk.nextLoadError;
            String msg = TTAdSdk.nextLoadErrorMsg;
            TTAdSdk.nextLoadError = 0;
            MAIN.post(() -> error.answer(code, msg));
            return;
        }
        MAIN.post(loaded);
    }
}
