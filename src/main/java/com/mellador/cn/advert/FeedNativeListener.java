package com.mellador.cn.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

public final class FeedNativeListener implements TTNativeAd.AdInteractionListener {
    public final FeedAdManager manager;

    public FeedNativeListener(FeedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onAdClicked");
        MediationAdEcpmInfo ecpmInfo = FeedRenderListener.showEcpm(manager);
        if (ecpmInfo == null) return;
        manager.trackAdResult(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        onAdClicked(view, ad);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": onAdShow");
        MediationAdEcpmInfo ecpmInfo = FeedRenderListener.showEcpm(manager);
        if (ecpmInfo == null) return;
        manager.trackAdEventForced(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
