// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
// Rendering draws nothing real and reports render success, then exposure, to the ad's listener.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class NativeExpressADView extends FrameLayout {
    private final ADSize adSize;
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
    }

    public ADSize getAdSize() {
        return adSize;
    }

    public void render() {
        NativeExpressAD.NativeExpressADListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onRenderSuccess(this);
            l.onADExposure(this);
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
