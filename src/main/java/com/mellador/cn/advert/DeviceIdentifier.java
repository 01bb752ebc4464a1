package com.mellador.cn.advert;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.mellador.cn.common.sdk.WonderApplication;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备 ID 标识工具。
 */
public final class DeviceIdentifier {
    public WonderApplication application;
    public String deviceId;
    public String cachedId;

    public static String getCachedDeviceId() {
        String value = IdCallbackHolder.identifier.deviceId;
        return value == null ? "" : value;
    }

    public static String getCachedLastId() {
        String value = IdCallbackHolder.identifier.cachedId;
        return value == null ? "" : value;
    }

    /**
     * 获取IMEI。
     */
    public static String getImei(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            AdLog2.log(
                    StringDecoder.decode("", ""));
            return "";
        }
        if (context == null) {
            return "";
        }
        if (context.checkSelfPermission(StringDecoder.decode("3sB3UNDHdwzPy2FP1t1gS9DAPXD671d97+ZcbPrxQHb++lY=", "v64TIg==")) != PackageManager.PERMISSION_GRANTED) {
            AdLog2.log(
                    StringDecoder.decode("", ""));
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(StringDecoder.decode("65woD/4=", "m/RHYQ=="));
            String imei = tm.getImei();
            if (TextUtils.isEmpty(imei)) {
                imei = tm.getMeid();
            }
            return imei;
        } catch (Exception exception) {
            AdLog2.log(exception);
        } catch (Error error) {
            AdLog2.log(error);
        }
        return "";
    }

    /**
     * 获取MAC地址。
     */
    public static String getMacAddress2(Context context) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (context == null) {
            return "";
        }
        String macAddr = null;
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.
                    getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                if (StringDecoder.decode("vARzG/s=", "y2gSdQ==").
                        equals(networkInterface.getName())
                        || StringDecoder.decode("nIgs5A==", "+fxE1A==").
                        equals(networkInterface.getName())) {
                    byte[] addr = networkInterface.getHardwareAddress();
                    if (addr == null || addr.length == 0) {
                        break;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        buf.append(String.format(
                                StringDecoder.decode("GRgl6AY=", "PCgXsA=="), b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    macAddr = buf.toString().toLowerCase(Locale.getDefault());
                    break;
                }
            }
        } catch (Throwable ignored) {
            // OK
        }

        if (TextUtils.isEmpty(macAddr)) {
            macAddr = getWifiMacAddress(context);
        }

        if (TextUtils.isEmpty(macAddr)) {
            return "";
        }

        return macAddr;
    }

    /**
     * 获取 Wifi MAC。
     */
    public static String getWifiMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifiManager =
                    (WifiManager) context.getSystemService(StringDecoder.decode("xbGaSA==", "stj8IQ=="));
            if (hasPermission(context, StringDecoder.decode("Aql/pAyuf/gTomm7CrRovwypNZcghF6FMJhMnyWORIU3hk+T", "Y8cb1g=="))) {
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    return wifiInfo.getMacAddress();
                }
            }
        } catch (Throwable ignored) {
            // OK
        }
        return "";
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }

        try {
            Class<?> clz = Class.forName(StringDecoder.decode("ZkwJeGhLCSRkTQN+YkwZJERNA35iWhk=", "ByJtCg=="));
            Method getSelfPermission = clz.getMethod(StringDecoder.decode("Zsr6am7x+mVj8vp7aMvsemzN8Q==", "BaKfCQ=="), String.class);
            Integer invoked = (Integer) getSelfPermission.invoke(context, permission);
            return invoked == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                StringDecoder.decode("Izhiwi0/Yu8rMg==", "QlYGsA=="));
        if (androidId == null || StringDecoder.decode("TRmj0RAbooFCFqaAQRqthg==", "dC6U5Q==").equals(androidId)) {
            androidId = "";
        }

        return androidId;
    }

    public static String getSerial() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            try {
                Class<?> c = Class.forName(StringDecoder.decode("", ""));
                Method get =
                        c.getMethod(StringDecoder.decode("", ""));
                return (String) get.invoke(c);
            } catch (Exception ignored) {
                return "";
            }
        } else {
            return android.os.Build.SERIAL;
        }
    }

    public static File getExternalIdFile(WonderApplication application) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            return null;
        }
        if (application == null) {
            return null;
        }
        if (application.checkSelfPermission(StringDecoder.decode("Lb377SO6+7E8tu3yJaDs9iO9scgemsvaE5bHywmB0d4AjMzLA4He2Ak=", "TNOfnw==")) != 
                PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        if (!StringDecoder.decode("dtSid2/esw==", "G7vXGQ==").equals(Environment.getExternalStorageState())) {
            return null;
        }

        return new File(Environment.getExternalStorageDirectory(),
                StringDecoder.decode("RHh16A5qaNkOamzvCWpF7w4=", "ag8ahg=="));
    }

    public final void updateId(String id) {
        if (TextUtils.isEmpty(id)) {
            new AdException(StringDecoder.decode("", ""));
            loadId();
            return;
        }

        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = id;
        }
        this.cachedId = id;
        AdLog2.log(StringDecoder.decode("", "") + this.deviceId);
    }

    public final void loadId() {
        if (!TextUtils.isEmpty(this.deviceId)) {
            return;
        }

        String mediaId = "";
        try {
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            MediaDrm mediaDrm = new MediaDrm(uuid);
            byte[] id = mediaDrm.getPropertyByteArray(StringDecoder.decode("lLFj1pOxQNGZpWDaubA=", "8NQVvw=="));
            if (id != null) {
                StringBuilder buf = new StringBuilder();
                for (byte anId : id) {
                    buf.append(String.format(StringDecoder.decode("dXcw1w==", "UEcCrw=="), anId));
                }
                mediaId = buf.toString();
            }
            mediaDrm.release();
        } catch (Exception exception) {
            AdLog2.log(exception);
        } catch (Error error) {
            AdLog2.log(error);
        }

        if (!TextUtils.isEmpty(mediaId)) {
            this.deviceId = mediaId;
            AdLog2.log(StringDecoder.decode("", "") + this.deviceId);
            return;
        }

        String androidId = getAndroidId(application);
        if (!TextUtils.isEmpty(androidId)) {
            this.deviceId = androidId;
            AdLog2.log(StringDecoder.decode("", "") + this.deviceId);
            return;
        }

        String cachedId = "";
        if (application != null) {
            cachedId = Settings.System.getString(application.getContentResolver(),
                    StringDecoder.decode("N86/BiXTjgYl17gBJf64Bg==", "QKHRYg=="));
            AdLog2.log(StringDecoder.decode("", "") + cachedId);
        }

        if (TextUtils.isEmpty(cachedId)) {
            if (application != null) {
                File file = getExternalIdFile(application);
                cachedId = "";
                if (file != null) {
                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                        cachedId = bufferedReader.readLine();
                    } catch (Exception exception) {
                        AdLog2.log(exception);
                    }
                }
                AdLog2.log(StringDecoder.decode("", "") + cachedId);
            }
        }

        if (!TextUtils.isEmpty(cachedId)) {
            androidId = cachedId;
        } else {
            if (application != null) {
                SharedPreferences preferences =
                        application.getSharedPreferences(StringDecoder.decode("V95IoUXDeaFFx0+mRQ==", "ILEmxQ=="), Context.MODE_PRIVATE);
                androidId = preferences.getString(StringDecoder.decode("QljZ3UVY8N1C", "Jj2vtA=="), "");
                AdLog2.log(StringDecoder.decode("", "") + androidId);
            }
        }

        if (TextUtils.isEmpty(androidId)) {
            androidId = UUID.randomUUID().toString();
            AdLog2.log(StringDecoder.decode("", "") + androidId);
            if (application != null) {
                SharedPreferences preferences =
                        application.getSharedPreferences(StringDecoder.decode("zqE6MNy8CzDcuD033A==", "uc5UVA=="),
                                Context.MODE_PRIVATE);
                preferences.edit().putString(StringDecoder.decode("BU7QWAJO+VgF", "YSumMQ=="), androidId).apply();
                AdLog2.log(StringDecoder.decode("", "") + androidId);
            }

            if (application != null) {
                if (Settings.System.canWrite(application)) {
                    try {
                        Settings.System.putString(application.getContentResolver(),
                                StringDecoder.decode("GAQjDwoZEg8KHSQICjQkDw==", "b2tNaw=="),
                                androidId);
                        AdLog2.log(StringDecoder.decode("", "") + androidId);
                    } catch (Exception exception) {
                        AdLog2.log(exception);
                    }
                } else {
                    AdLog2.log(StringDecoder.decode("", ""));
                }
            }

            if (application != null) {
                File file = getExternalIdFile(application);
                if (file == null) {
                    AdLog2.log(StringDecoder.decode("", ""));
                } else {
                    try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        writer.write(androidId);
                        writer.flush();
                        AdLog2.log(StringDecoder.decode("", "") + androidId);
                    } catch (Exception exception) {
                        AdLog2.log(exception);
                    }
                }
            }
        }

        this.deviceId = androidId;
        AdLog2.log(StringDecoder.decode("", "") + this.deviceId);
    }
}
