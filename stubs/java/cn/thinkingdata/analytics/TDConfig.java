// Stand-in for the ThinkingData analytics SDK (not served): only the members this project calls.
// Holds what the project configures so tests can read it.
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.TimeZone;

public class TDConfig {
    public final Context context;
    public final String appId;
    public final String serverUrl;
    public TimeZone defaultTimeZone;

    private TDConfig(Context context, String appId, String serverUrl) {
        this.context = context;
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    public static TDConfig getInstance(Context context, String appId, String serverUrl) {
        return new TDConfig(context, appId, serverUrl);
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        defaultTimeZone = timeZone;
    }
}
