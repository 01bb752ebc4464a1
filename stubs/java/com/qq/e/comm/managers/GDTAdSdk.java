// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
// Init keeps the app id; every load answers on the main thread with ads, unless a test's own call
// makes the next load answer no ads or an error, or the next express render fail.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public final class GDTAdSdk {
    private static volatile String appId;
    private static volatile boolean nextLoadEmpty;
    private static volatile boolean nextLoadFails;
    private static volatile AdError nextLoadError;
    private static volatile boolean nextRenderFails;

    private GDTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getAppId() {
        return appId;
    }

    // Test hooks
    public static void answerNextLoadEmpty() {
        nextLoadEmpty = true;
    }

    /** The next load answers onNoAD with this error (which may be null). */
    public static void failNextLoad(AdError error) {
        nextLoadFails = true;
        nextLoadError = error;
    }

    /** For the stand-in's loaders: 0 = ads, 1 = no ads, 2 = error (then {@link #takeLoadError()}). */
    public static int takeNextAnswer() {
        if (nextLoadFails) {
            nextLoadFails = false;
            return 2;
        }
        if (nextLoadEmpty) {
            nextLoadEmpty = false;
            return 1;
        }
        return 0;
    }

    public static void failNextRender() {
        nextRenderFails = true;
    }

    /** For the stand-in's express views: whether this render fails. */
    public static boolean takeRenderFails() {
        boolean fails = nextRenderFails;
        nextRenderFails = false;
        return fails;
    }

    public static AdError takeLoadError() {
        AdError error = nextLoadError;
        nextLoadError = null;
        return error;
    }
}
