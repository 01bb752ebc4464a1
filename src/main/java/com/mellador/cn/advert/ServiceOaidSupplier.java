package com.mellador.cn.advert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import wonder.repeackage.com.samsung.android.deviceidservice.IDeviceIdService;

public final class ServiceOaidSupplier implements IdSupplier {

    public final Context context;


    public ServiceOaidSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(StringDecoder.decode("", ""), 0);
            return packageInfo != null;
        } catch (Exception e) {
            AdLog2.log(e);
        }
        return false;
    }

    @Override
    public final void requestId() {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        String packageName = StringDecoder.decode("",
                "");
        intent.setClassName(packageName, packageName + StringDecoder.decode("",
                ""));
        ServiceBinder.bind(context, intent, (binder) -> {
            IDeviceIdService service = IDeviceIdService.Stub.asInterface(binder);
            if (service == null) {
                throw new AdException(StringDecoder.decode("",
                        ""));
            }
            return service.getOAID();
        });
    }
}
