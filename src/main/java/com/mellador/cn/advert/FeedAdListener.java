package com.mellador.cn.advert;

import android.view.View;

/**
 * 自渲染信息流视图的关闭按钮：移除并加载下一条
 */
public final class FeedAdListener implements View.OnClickListener {
    public final FeedAdManager manager;

    public FeedAdListener(FeedAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        AdLog.logDebug("GMFeedManager " + manager.getCodeId() + ": close");
        manager.onDestroy();
        manager.loadAd();
    }
}
