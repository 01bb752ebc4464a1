package com.mellador.cn.advert;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import wonder.repeackage.com.bun.lib.MsaIdInterface;

public final class MsaOaidProvider implements IdSupplier {
    public final Context context;

    public MsaOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isAvailable() {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager()
                    .getPackageInfo(StringDecoder.decode("", ""), 0) != null;
        } catch (Exception exception) {
            AdLog2.log(exception);
            return false;
        }
    }

    @Override
    public final void fetchOaid() {
        if (context == null) {
            return;
        }
        String packageName = StringDecoder.decode("", "");

        try {
            Intent intent2 = new Intent(
                    StringDecoder.decode("", ""));
            intent2.setClassName(packageName, packageName + StringDecoder.decode("", ""));
            intent2.putExtra(StringDecoder.decode("", ""), context.getPackageName());
            intent2.putExtra(StringDecoder.decode("", ""), true);
            context.startService(intent2);
        } catch (Exception exception) {
            AdLog2.log(exception);
        }

        Intent intent = new Intent(
                StringDecoder.decode("", ""));
        intent.setClassName(packageName, packageName + StringDecoder.decode("", ""));
        intent.putExtra(StringDecoder.decode("", ""), context.getPackageName());
        ServiceBinder.bind(context, intent, (IBinder binder) -> {
            MsaIdInterface service = MsaIdInterface.Stub.asInterface(binder);
            if (service == null) {
                throw new AdException(StringDecoder.decode("", ""));
            }
            if (!service.isSupported()) {
                throw new AdException(
                        StringDecoder.decode("", ""));
            }
            return service.getOAID();
        });
    }
}
