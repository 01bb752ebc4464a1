// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
// Rendering draws nothing real and reports render success (or failure, when a test asked for it) to the
// ad's listener; a rendered view reports its exposure once it is attached to a window, and each click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;

public final class NativeExpressADView extends FrameLayout {
    private final ADSize adSize;
    private NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.adSize = adSize;
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) this.listener.onADClicked(this);
        });
    }

    public ADSize getAdSize() {
        return adSize;
    }

    public void render() {
        NativeExpressAD.NativeExpressADListener l = listener;
        if (l == null) {
            return;
        }
        boolean fails = GDTAdSdk.takeRenderFails();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fails) {
                l.onRenderFail(this);
                return;
            }
            rendered = true;
            l.onRenderSuccess(this);
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow() && listener != null) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
