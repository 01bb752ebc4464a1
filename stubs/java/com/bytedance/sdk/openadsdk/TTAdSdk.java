// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// Init keeps the config, start calls back success (later, on the main thread, as the real start does),
// loads answer with ready ads on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    // Test hooks: only a test's own call makes a start or load fail, a load stay unanswered, a reward not arrive, or a video fail.
    static int nextStartError;
    static String nextStartErrorMsg;
    static int nextLoadError;
    static String nextLoadErrorMsg;
    static boolean nextLoadSilent;
    static boolean nextShowWithoutReward;
    static boolean nextShowVideoError;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            callback.fail(4000, "not initialised");
            return;
        }
        int code = nextStartError;
        String msg = nextStartErrorMsg;
        nextStartError = 0;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code != 0) {
                callback.fail(code, msg);
            } else {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void failNextStart(int code, String msg) {
        nextStartError = code;
        nextStartErrorMsg = msg;
    }

    public static void failNextLoad(int code, String msg) {
        nextLoadError = code;
        nextLoadErrorMsg = msg;
    }

    public static void holdNextLoad() {
        nextLoadSilent = true;
    }

    public static void withholdNextReward() {
        nextShowWithoutReward = true;
    }

    /** The next reward video shows, then reports a video error (and no close). */
    public static void failNextVideo() {
        nextShowVideoError = true;
    }

    static MediationAdEcpmInfo showEcpm(AdSlot slot) {
        return new MediationAdEcpmInfo(null, null, slot.getCodeId(), "100");
    }
}
