package com.mellador.cn.advert;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

public final class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final BannerAdManager manager;

    public BannerInteractionListener(BannerAdManager manager) {
        this.manager = manager;
    }

    private MediationAdEcpmInfo showEcpm() {
        TTNativeExpressAd ad = manager.getExpressAd();
        if (ad == null) return null;
        MediationNativeManager mediationNativeManager = ad.getMediationManager();
        return mediationNativeManager == null ? null : mediationNativeManager.getShowEcpm();
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": onAdClicked");
        MediationAdEcpmInfo ecpmInfo = showEcpm();
        if (ecpmInfo == null) return;
        manager.trackAdResult(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": onAdShow");
        MediationAdEcpmInfo ecpmInfo = showEcpm();
        if (ecpmInfo == null) return;
        manager.trackAdEventForced(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": onRenderFail errorCode:" + code + ", errorMsg:" + msg);
        manager.onAdError(code, msg != null ? msg : "");
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": onRenderSuccess " + width + "x" + height);
    }
}
