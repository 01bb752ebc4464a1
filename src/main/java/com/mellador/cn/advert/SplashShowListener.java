package com.mellador.cn.advert;

import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class SplashShowListener implements CSJSplashAd.SplashAdListener {
    public final SplashAdManager splashManager;

    public SplashShowListener(SplashAdManager manager) {
        splashManager = manager;
    }

    private static MediationAdEcpmInfo showEcpm(CSJSplashAd ad) {
        if (ad == null) return null;
        MediationSplashManager manager = ad.getMediationManager();
        return manager == null ? null : manager.getShowEcpm();
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        AdLog.logDebug("GMSplashManager " + splashManager.getCodeId() + ": onSplashAdShow");
        MediationAdEcpmInfo ecpmInfo = showEcpm(ad);
        if (ecpmInfo == null) return;
        splashManager.trackAdEventForced(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        AdLog.logDebug("GMSplashManager " + splashManager.getCodeId() + ": onSplashAdClick");
        MediationAdEcpmInfo ecpmInfo = showEcpm(ad);
        if (ecpmInfo == null) return;
        splashManager.trackAdResult(ecpmInfo.getSlotId(), AdManager.getAdnName(ecpmInfo), ecpmInfo.getEcpm());
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        AdLog.logDebug("GMSplashManager " + splashManager.getCodeId() + ": onSplashAdClose " + closeType);
        // 开屏结束：移除开屏容器，预加载下一条（热启动时展示）
        FrameLayout container = splashManager.getContainer();
        if (container != null) {
            container.removeAllViews();
            ScreenUtils.INSTANCE.removeFromParent(container);
        }
        splashManager.loadAd();
    }
}
