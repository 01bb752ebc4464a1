// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
// Binding the ad to the app's view counts as its exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public final class NativeUnifiedADData {
    private NativeADEventListener eventListener;
    private List<View> clickViews;

    NativeUnifiedADData() {
    }

    public String getTitle() {
        return "";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public String getImgUrl() {
        return "";
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        eventListener = listener;
    }

    /**
     * Ignores the container and the logo params, and reports exposure right after binding; GDT
     * reports exposure only once the bound view is seen on screen.
     */
    public void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews) {
        this.clickViews = clickViews;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) eventListener.onADExposed();
        });
    }

    public void destroy() {
        eventListener = null;
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(null);
        }
    }
}
