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
    public final boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager()
                    .getPackageInfo(StringDecoder.decode("Nn0s5jh2KKx7fzKp", "VRJByA=="), 0) != null;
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
        String packageName = StringDecoder.decode("ZwlIg2kCTMkqC1bM", "BGYlrQ==");

        try {
            Intent intent2 = new Intent(
                    StringDecoder.decode("cd/od3DF63d/w+R3c9PxMH3eqypm0fctPMPgK2TZ5jw=", "ErCFWQ=="));
            intent2.setClassName(packageName, packageName + StringDecoder.decode("4ZFMRLmLSlPhr1pXhI56U72UQFWq", "z+IpNg=="));
            intent2.putExtra(StringDecoder.decode("HgnzEx8T8BMQFf8TDQfsXBBI7lYaCP9QGA==", "fWaePQ=="), context.getPackageName());
            intent2.putExtra(StringDecoder.decode("UdCMhlDKj4ZfzICGQt6TyV+Rk91c1o/bV8s=", "Mr/hqA=="), true);
            context.startService(intent2);
        } catch (Exception exception) {
            AdLog2.log(exception);
        }

        Intent intent = new Intent(
                StringDecoder.decode("ipOWzouJlc6Ej5rOiJ+PiYaS1YKAkp+UhtKIhZuKkoOM", "6fz74A=="));
        intent.setClassName(packageName, packageName + StringDecoder.decode("Xum7YQbzvXZe161yOf6NdgLst3AV", "cJreEw=="));
        intent.putExtra(StringDecoder.decode("LpRPGy+OTBsgiEMbPZpQVCDVUl4qlUNYKA==", "TfsiNQ=="), context.getPackageName());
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
