// Stand-in for the Pangle/GroMore ad SDK (not served): only the members this project calls.
// An express feed ad renders an empty view: render success, then show.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

public final class TTFeedAd extends TTNativeAd {
    private final Context context;
    private View adView;
    private MediationExpressRenderListener renderListener;

    TTFeedAd(Context context, AdSlot slot, boolean express) {
        super(slot, express);
        this.context = context;
    }

    public View getAdView() {
        if (adView == null) {
            adView = new FrameLayout(context);
        }
        return adView;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void render() {
        MediationExpressRenderListener l = renderListener;
        mediationManager.markShown();
        if (l == null) {
            return;
        }
        View view = getAdView();
        TTAdNative.MAIN.post(() -> {
            l.onRenderSuccess(view, -1f, -2f, true);
            l.onAdShow();
        });
    }
}
