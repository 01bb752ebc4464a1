// Stand-in for the ByteDance attribution (convert) SDK (not served): only the members this project calls.
// It sends nothing.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public class BDConvert {
    public static void init(Context ctx, BDConvertConfig cfg, Activity act) {
    }
}
