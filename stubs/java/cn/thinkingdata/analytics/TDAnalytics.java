// Stand-in for the ThinkingData analytics SDK (not served): only the members this project calls.
// It sends nothing; it records what it is given (config, switches, login, super properties, and each
// track/user call in order in `records`) so tests can see it.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class TDAnalytics {

    /** One track or user-property call: which call, the event name (track only) and the properties. */
    public static final class Record {
        public final String call;
        public final String eventName;
        public final JSONObject properties;

        Record(String call, String eventName, JSONObject properties) {
            this.call = call;
            this.eventName = eventName;
            this.properties = properties;
        }

        @Override
        public String toString() {
            return call + "(" + eventName + ", " + properties + ")";
        }
    }

    public static final List<Record> records = Collections.synchronizedList(new ArrayList<>());
    public static volatile TDConfig config;
    public static volatile boolean logEnabled;
    public static volatile int autoTrackTypes;
    public static volatile long calibratedTime;
    public static volatile String accountId;
    public static volatile JSONObject superProperties;
    /** Set only by a test: told each tracked event's name before it is recorded. */
    public static volatile Consumer<String> onTrack;

    public static void init(TDConfig tdConfig) {
        config = tdConfig;
    }

    public static void enableLog(boolean enable) {
        logEnabled = enable;
    }

    public static void enableAutoTrack(int autoTrackEventType) {
        autoTrackTypes = autoTrackEventType;
    }

    public static void calibrateTime(long timestamp) {
        calibratedTime = timestamp;
    }

    public static void login(String loginId) {
        accountId = loginId;
    }

    public static void setSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public static void track(String eventName) {
        Consumer<String> hook = onTrack;
        if (hook != null) hook.accept(eventName);
        records.add(new Record("track", eventName, null));
    }

    public static void track(String eventName, JSONObject properties) {
        Consumer<String> hook = onTrack;
        if (hook != null) hook.accept(eventName);
        records.add(new Record("track", eventName, properties));
    }

    public static void userSetOnce(JSONObject properties) {
        records.add(new Record("userSetOnce", null, properties));
    }

    public static void userAdd(JSONObject properties) {
        records.add(new Record("userAdd", null, properties));
    }

    public static void userAppend(JSONObject properties) {
        records.add(new Record("userAppend", null, properties));
    }

    public static void userUniqAppend(JSONObject properties) {
        records.add(new Record("userUniqAppend", null, properties));
    }

    public static void userSet(JSONObject properties) {
        records.add(new Record("userSet", null, properties));
    }
}
