// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    /**
     * Answers from the test hooks with at least one blank ad and ignores the placement id that GDT
     * would request.
     */
    public void loadData(int count) {
        int answer = GDTAdSdk.takeNextAnswer();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == 2) {
                listener.onNoAD(GDTAdSdk.takeLoadError());
            } else if (answer == 1) {
                listener.onADLoaded(Collections.emptyList());
            } else {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(count, 1); i++) {
                    ads.add(new NativeUnifiedADData());
                }
                listener.onADLoaded(ads);
            }
        });
    }
}
