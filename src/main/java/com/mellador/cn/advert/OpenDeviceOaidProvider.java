package com.mellador.cn.advert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import wonder.repeackage.com.uodis.opendevice.aidl.OpenDeviceIdentifierService;

public final class OpenDeviceOaidProvider implements IdSupplier {
    public final Context context;
    public String packageName;

    public OpenDeviceOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        try {
            PackageManager pm = context.getPackageManager();

            if (pm.getPackageInfo(StringDecoder.decode("xFXsCc9P4FDCU69P0FPl", "pzqBJw=="), 0) != null) packageName = StringDecoder.decode("HMKc4xfYkLoaxN+lCMSV", "f63xzQ==");
            else if (pm.getPackageInfo(StringDecoder.decode("cIktYHuTITl2j24mZI8kYGeQ", "E+ZATg=="), 0) != null) packageName = StringDecoder.decode("q3Ea2aBrFoCtd1mfv3cT2bxo", "yB539w==");
            else if (pm.getPackageInfo(packageName = StringDecoder.decode("fTZW3HYsWoV7MBWacyo=", "Hlk78g=="), 0) == null) return false;

            return true;
        } catch (Exception e) {
            AdLog2.log(e);
        }
        return false;
    }

    @Override
    public void fetchOaid() {
        DeviceIdentifier idCallbackHolder = IdCallbackHolder.identifier;
        if (context == null) return;

        try {
            String cachedOaid = Settings.Global.getString(context.getContentResolver(), StringDecoder.decode("Rah1MVq5bwo=", "NdgGbg=="));
            if (!TextUtils.isEmpty(cachedOaid)) {
                AdLog2.log(StringDecoder.decode("", "") + cachedOaid);
                idCallbackHolder.updateId(cachedOaid);
                return;
            }
        } catch (Exception e) {
            AdLog2.log(e);
        }

        if (TextUtils.isEmpty(packageName) && !isSupported()) {
            new AdException(StringDecoder.decode("", ""));
            idCallbackHolder.loadId();
            return;
        }

        Intent intent =
                new Intent(StringDecoder.decode("51K83PFStZv3E76C4VO1l/JUspeqcoG3ynSVodtulKDSdJK3", "hD3R8g=="));
        intent.setPackage(packageName);

        ServiceBinder.bind(context, intent, binder -> {
            OpenDeviceIdentifierService deviceIdService = OpenDeviceIdentifierService.Stub.asInterface(binder);
            if (deviceIdService.isOaidTrackLimited()) throw new AdException(StringDecoder.decode("", ""));
            return deviceIdService.getOaid();
        });
    }
}
