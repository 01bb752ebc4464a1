// Stand-in for the ByteDance attribution (convert) SDK (not served): only the members this project calls.
// It sends nothing; it records each init so tests can see it.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    public static volatile int initCount;
    public static volatile Context context;
    public static volatile BDConvertConfig config;
    public static volatile Activity activity;

    public static void init(Context ctx, BDConvertConfig cfg, Activity act) {
        context = ctx;
        config = cfg;
        activity = act;
        initCount++;
    }
}
