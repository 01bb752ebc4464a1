package com.mellador.cn.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public final class FeedRenderListener implements MediationExpressRenderListener {
    public final FeedAdManager manager;

    public FeedRenderListener(FeedAdManager manager) {
        this.manager = manager;
    }

    static MediationAdEcpmInfo showEcpm(FeedAdManager manager) {
        TTFeedAd ad = manager.getFeedAd();
        if (ad == null) return null;
        MediationNativeManager mediationNativeManager = ad.getMediationManager();
        return mediationNativeManager == null ? null : mediationNativeManager.getShowEcpm();
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onRenderSuccess " + width + "x" + height);
        manager.addAdView(view);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onRenderFail errorCode:" + code + ", errorMsg:" + msg);
        manager.onAdError(code, msg != null ? msg : "");
    }

    @Override
    public void onAdClick() {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onAdClick");
        MediationAdEcpmInfo ecpmInfo = showEcpm(manager);
        if (ecpmInfo == null) return;
        manager.trackAdResult(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onAdShow() {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onAdShow");
        MediationAdEcpmInfo ecpmInfo = showEcpm(manager);
        if (ecpmInfo == null) return;
        manager.trackAdEventForced(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
