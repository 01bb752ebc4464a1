// Stand-in for the ByteDance attribution (convert) SDK (not served): only the members this project calls.
// It sends nothing.
package com.bytedance.ads.convert.event;

public class ConvertReportHelper {
    public static void onEventRegister(String method, boolean isSuccess) {
    }
}
