// Stand-in for the Pangle/GroMore mediation custom-ADN bridge (not served): only the members this project calls.
// The mediation configures the loader (self-rendered or express, bidding type) and calls load; the adapter
// answers with callLoadSuccess or callLoadFail, kept here for the mediation to read.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.List;
import java.util.Map;

public abstract class MediationCustomNativeLoader {
    private volatile boolean nativeAd;
    private volatile int biddingType;
    private volatile List<? extends MediationCustomNativeAd> loadedAds;
    private volatile int loadFailCode;
    private volatile String loadFailMsg;

    public abstract void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig);

    /** Set by the mediation from the slot's rendering type (true: self-rendered, false: express). */
    public void setNativeAd(boolean nativeAd) {
        this.nativeAd = nativeAd;
    }

    public boolean isNativeAd() {
        return nativeAd;
    }

    /** Set by the mediation from the slot's bidding type (1: client bidding). */
    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        loadedAds = ads;
    }

    public void callLoadFail(int code, String msg) {
        loadFailCode = code;
        loadFailMsg = msg;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public List<? extends MediationCustomNativeAd> getLoadedAds() {
        return loadedAds;
    }

    public int getLoadFailCode() {
        return loadFailCode;
    }

    public String getLoadFailMsg() {
        return loadFailMsg;
    }
}
