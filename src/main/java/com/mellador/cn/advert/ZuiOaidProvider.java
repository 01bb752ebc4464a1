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
            PackageInfo pi = context.getPackageManager().getPackageInfo(StringDecoder.decode("", ""), 0);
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
        intent.setClassName(StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        ServiceBinder.bind(context, intent, binder -> {
            IDeviceidInterface deviceId = IDeviceidInterface.Stub.asInterface(binder);
            if (deviceId == null) throw new AdException(StringDecoder.decode("", ""));
            if (!deviceId.isSupport()) throw new AdException(StringDecoder.decode("", ""));
            return deviceId.getOAID();
        });
    }
}
