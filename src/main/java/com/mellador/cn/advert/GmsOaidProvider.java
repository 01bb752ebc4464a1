package com.mellador.cn.advert;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import wonder.repeackage.com.google.android.gms.ads.identifier.internal.IAdvertisingIdService;

public final class GmsOaidProvider implements IdSupplier {
    public final Context context;

    public GmsOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(StringDecoder.decode("hj6k64Q/rbeKOK3rkzSnoYw/rg==", "5VHJxQ=="), 0);
            return pi != null;
        } catch (Exception e) {
            AdLog2.log(e);
        }
        return false;
    }

    @Override
    public void fetchOaid() {
        if (context == null) return;

        Intent intent = new Intent(StringDecoder.decode("G7HSVh+x0B8Uu5EZFrrNFxG6kR8VrZEZHK2RERy70QwRuNYdCvDMHQqo1hsd8OwsOYzr", "eN6/eA=="));
        intent.setPackage(StringDecoder.decode("cRSxJ3UUs25+HvJofB+uZnsf8m5/CA==", "EnvcCQ=="));

        ServiceBinder.bind(context, intent, binder -> {
            IAdvertisingIdService service = IAdvertisingIdService.Stub.asInterface(binder);
            if (service.isLimitAdTrackingEnabled(true)) {
                AdLog2.log(StringDecoder.decode("", ""));
            }
            return service.getId();
        });
    }
}
