// Stand-in for the Pangle/GroMore ad SDK (not served): the dislike (close) callback of express/feed ads.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
