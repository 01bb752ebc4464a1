package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class BannerDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAdManager manager;

    public BannerDislikeCallback(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShow() {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": dislike onShow");
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": dislike onSelected " + value);
        // 用户关闭 banner：移除并加载下一条
        manager.onDestroy();
        manager.loadAd();
    }

    @Override
    public void onCancel() {
        AdLog.logDebug("GMBannerManager " + manager.getCodeId() + ": dislike onCancel");
    }
}
