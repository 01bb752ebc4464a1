// Stand-in for the Umeng common SDK (not served): only the members this project calls.
// It sends nothing; it counts each init and keeps the app key so tests can see them.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static volatile int initCount;
    public static volatile String appKey;

    public static void init(Context ctx, String key, String channelName, int type, String secret) {
        appKey = key;
        initCount++;
    }
}
