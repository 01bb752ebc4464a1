package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.List;

public final class BannerAdListener implements TTAdNative.NativeExpressAdListener {
    public final BannerAdManager manager;

    public BannerAdListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": onError errorCode:" + code + ", errorMsg:" + message);
        if (!manager.isEnabled()) return;
        manager.cancelCountdown();
        manager.onAdError(code, message != null ? message : StringDecoder.decode("FoBhxm+5IrVp9GSO", "8BzLIQ=="));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": onNativeExpressAdLoad");
        if (ads == null || ads.isEmpty()) return;

        manager.setExpressAd(ads.get(0));
        if (manager.isEnabled()) {
            manager.cancelCountdown();
            manager.showAd();
        }

        TTNativeExpressAd ad = manager.getExpressAd();
        if (ad == null) return;
        MediationNativeManager mediationNativeManager = ad.getMediationManager();
        if (mediationNativeManager == null) return;
        // Push Bidding Data
        MediationAdEcpmInfo ecpmInfo = mediationNativeManager.getShowEcpm();
        if (ecpmInfo == null) return;
        ecpmInfo.getSlotId();
        manager.trackAction(AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }
}
