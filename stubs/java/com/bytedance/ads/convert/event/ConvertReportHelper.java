// Stand-in for the ByteDance attribution (convert) SDK (not served): only the members this project calls.
// It sends nothing; it records each register event (method, success) so tests can see it.
package com.bytedance.ads.convert.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConvertReportHelper {
    public static final List<String> registerEvents = Collections.synchronizedList(new ArrayList<>());

    public static void onEventRegister(String method, boolean isSuccess) {
        registerEvents.add(method + ":" + isSuccess);
    }
}
