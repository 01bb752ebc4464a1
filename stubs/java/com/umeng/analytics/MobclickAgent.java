// Stand-in for the Umeng analytics SDK (not served): only the members this project calls.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
