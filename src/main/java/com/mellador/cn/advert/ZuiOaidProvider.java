package com.mellador.cn.advert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import wonder.repeackage.com.zui.deviceidservice.IDeviceidInterface;

public final class ZuiOaidProvider implements IdSupplier {
    public final Context context;

    public ZuiOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(StringDecoder.decode("ZTteOHwhWjhiMUV/ZTFacnUxQWBvN1Y=", "BlQzFg=="), 0);
            return pi != null;
        } catch (Exception e) {
            AdLog2.log(e);
        }
        return false;
    }

    @Override
    public void fetchOaid() {
        if (context == null) return;

        Intent intent = new Intent();
        intent.setClassName(StringDecoder.decode("CsYDXxPcB18NzBgYCswHFRrMHAcAygs=", "aalucQ=="), StringDecoder.decode("MZ7QOyiE1Ds2lMt8MZTUcSGUz2M7ktg7FpTLfDGU1HEBlM9jO5LY", "UvG9FQ=="));

        ServiceBinder.bind(context, intent, binder -> {
            IDeviceidInterface deviceId = IDeviceidInterface.Stub.asInterface(binder);
            if (deviceId == null) throw new AdException(StringDecoder.decode("", ""));
            if (!deviceId.isSupport()) throw new AdException(StringDecoder.decode("", ""));
            return deviceId.getOAID();
        });
    }
}
