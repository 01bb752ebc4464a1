// Stand-in for the Umeng common SDK (not served): only the members this project calls.
// It sends nothing; it records each init so tests can see it.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static volatile int initCount;
    public static volatile Context context;
    public static volatile String appKey;
    public static volatile String channel;
    public static volatile int deviceType;
    public static volatile String pushSecret;

    public static void init(Context ctx, String key, String channelName, int type, String secret) {
        context = ctx;
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        initCount++;
    }
}
