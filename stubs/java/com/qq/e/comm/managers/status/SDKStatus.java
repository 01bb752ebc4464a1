// Stand-in for the Tencent GDT (YLH) ad SDK (not served): only the members this project calls.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.600.1470";
    }
}
