package com.mellador.cn.advert;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class FeedDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final FeedAdManager manager;

    public FeedDislikeCallback(FeedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onShow() {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": dislike onShow");
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": dislike onSelected " + value);
        // 用户关闭信息流：移除并加载下一条
        manager.onDestroy();
        manager.loadAd();
    }

    @Override
    public void onCancel() {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": dislike onCancel");
    }
}
