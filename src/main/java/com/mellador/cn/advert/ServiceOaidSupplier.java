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
                    .getPackageInfo(StringDecoder.decode("LKfs1Dyp7Ik6pubULqbliCCh5dQrrfeTLK3onjyt84wmq+Q=", "T8iB+g=="), 0);
            return packageInfo != null;
        } catch (Exception e) {
            AdLog2.log(e);
        }
        return false;
    }

    @Override
    public final void fetchOaid() {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        String packageName = StringDecoder.decode("2IEpXciPKQDOgCNd2oAgAdSHIF3fizIa2IstF8iLNgXSjSE=",
                "u+5Ecw==");
        intent.setClassName(packageName, packageName + StringDecoder.decode("Dl9nqEl4Z5dESGesVnJhuw==",
                "IBsC3g=="));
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
