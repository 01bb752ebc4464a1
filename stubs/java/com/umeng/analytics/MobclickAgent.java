// Stand-in for the Umeng analytics SDK (not served): only the members this project calls.
// It records the page collection mode it is given.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    public static volatile PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
