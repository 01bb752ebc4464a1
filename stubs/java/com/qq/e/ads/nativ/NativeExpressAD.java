// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final ADSize adSize;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.adSize = adSize;
        this.listener = listener;
    }

    /**
     * The posId is ignored, and each load answers from the test hooks with at least one empty
     * view; GDT requests ads for that placement instead.
     */
    public void loadAD(int count) {
        int answer = GDTAdSdk.takeNextAnswer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == 2) {
                listener.onNoAD(GDTAdSdk.takeLoadError());
            } else if (answer == 1) {
                listener.onADLoaded(Collections.emptyList());
            } else {
                List<NativeExpressADView> views = new ArrayList<>();
                for (int i = 0; i < Math.max(count, 1); i++) {
                    views.add(new NativeExpressADView(context, adSize, listener));
                }
                listener.onADLoaded(views);
            }
        });
    }
}
