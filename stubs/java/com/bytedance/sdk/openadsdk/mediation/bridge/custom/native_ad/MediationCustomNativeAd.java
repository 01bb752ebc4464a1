// Stand-in for the Pangle/GroMore mediation custom-ADN bridge (not served): only the members this project calls.
// A custom ADN's native ad as the mediation sees it: its texts and images, express or self-rendered,
// and the show/click/render events the adapter reports.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class MediationCustomNativeAd {
    private String title;
    private String description;
    private String iconUrl;
    private String imageUrl;
    private boolean expressAd;
    private int shows;
    private int clicks;
    private int renders;
    private int renderFails;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    /** Express ads: the view the ADN rendered. */
    public View getExpressView() {
        return null;
    }

    /** Express ads: asked by the mediation before the view is shown. */
    public void render() {
    }

    /** Self-rendered ads: the app's views, handed on by the mediation. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews) {
    }

    public void onDestroy() {
    }

    public void callAdShow() {
        shows++;
    }

    public void callAdClick() {
        clicks++;
    }

    public void callRenderSuccess(float width, float height) {
        renders++;
    }

    public void callRenderFail(View view, int code, String msg) {
        renderFails++;
    }

    public int getShowCount() {
        return shows;
    }

    public int getClickCount() {
        return clicks;
    }

    public int getRenderCount() {
        return renders;
    }

    public int getRenderFailCount() {
        return renderFails;
    }
}
