package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

public final class SplashAdListener implements TTAdNative.CSJSplashAdListener {
    public final SplashAdManager splashManager;
    public SplashAdListener(SplashAdManager manager) {
        splashManager = manager;
    }

    @Override 
    public final void onSplashLoadFail(CSJAdError adError) {
        String codeId = splashManager.getCodeId();
        Integer errorCode = adError == null ? null : Integer.valueOf(adError.getCode());
        String msg = adError == null ? null : adError.getMsg();
        AdLog.logDebug("GMSplashManager " + codeId + ": onSplashLoadFail errorCode:" + errorCode + ", errorMsg:" + msg);
        SplashAdManager controller = (SplashAdManager) splashManager;
        if (controller.isEnabled()) {
            controller.cancelCountdown();
            int code = adError != null ? adError.getCode() : 999999;
            String errorMsg;
            if (adError == null || (errorMsg = adError.getMsg()) == null) {
                errorMsg = StringDecoder.decode("FoBhxm+5IrVp9GSO", "8BzLIQ==");
            }
            controller.onAdError(code, errorMsg);
        }
    }

    @Override 
    public final void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
        String codeId = splashManager.getCodeId();
        Integer errorCode = adError == null ? null : Integer.valueOf(adError.getCode());
        String msg = adError == null ? null : adError.getMsg();
        AdLog.logDebug("GMSplashManager " + codeId + ": onSplashRenderFail errorCode:" + errorCode + ", errorMsg:" + msg);
    }

    @Override 
    public final void onSplashRenderSuccess(CSJSplashAd splashAd) {
        Boolean ready;
        String codeId = splashManager.getCodeId();
        if (splashAd == null) {
            ready = null;
        } else {
            MediationSplashManager manager = splashAd.getMediationManager();
            if (manager == null) {
                ready = null;
            } else {
                ready = Boolean.valueOf(manager.isReady());
            }
        }
        AdLog.logDebug("GMSplashManager " + codeId + ": onSplashRenderSuccess " + ready);
        SplashAdManager controller = (SplashAdManager) splashManager;
        controller.setSplashAd(splashAd);
        CSJSplashAd ad = controller.getSplashAd();
        if (ad != null) {
            MediationSplashManager manager2 = ad.getMediationManager();
            if (manager2 != null) {
                MediationAdEcpmInfo mediationAdEcpmInfo = manager2.getShowEcpm();
                if (mediationAdEcpmInfo != null) {
                    mediationAdEcpmInfo.getSlotId();
                    controller.trackAction(AdManager.getAdnName(mediationAdEcpmInfo), mediationAdEcpmInfo.getEcpm());
                }
            }
        }
        SplashAdManager controller2 = (SplashAdManager) splashManager;
        if (controller2.isEnabled()) {
            controller2.cancelCountdown();
            controller2.showAd();
        }
    }

    @Override
    public final void onSplashLoadSuccess(CSJSplashAd splashAd) {
        Boolean ready;
        String codeId = splashManager.getCodeId();
        if (splashAd == null) {
            ready = null;
        } else {
            MediationSplashManager manager = splashAd.getMediationManager();
            if (manager == null) {
                ready = null;
            } else {
                ready = Boolean.valueOf(manager.isReady());
            }
        }
        AdLog.logDebug("GMSplashManager " + codeId + ": onSplashLoadSuccess " + ready);
        splashManager.setSplashAd(splashAd);
    }
}
