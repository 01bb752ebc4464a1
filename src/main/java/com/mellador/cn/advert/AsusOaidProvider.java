package com.mellador.cn.advert;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import wonder.repeackage.com.asus.msa.SupplementaryDID.IDidAidlInterface;

/**
 * Asus 联盟 OAID 获取。
 */
public final class AsusOaidProvider implements IdSupplier {
    public final Context context;

    public AsusOaidProvider(Context context) {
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
        Intent intent = new Intent(
                StringDecoder.decode("", ""));
        String packageName = StringDecoder.decode("", "");
        intent.setComponent(new ComponentName(packageName, packageName + 
                StringDecoder.decode("", "")));
        ServiceBinder.bind(context, intent, (IBinder binder) -> {
            IDidAidlInterface service = IDidAidlInterface.Stub.asInterface(binder);
            if (service == null) {
                throw new AdException(StringDecoder.decode("", ""));
            }
            if (!service.isSupport()) {
                throw new AdException(
                        StringDecoder.decode("", ""));
            }
            return service.getOAID();
        });
    }
}
