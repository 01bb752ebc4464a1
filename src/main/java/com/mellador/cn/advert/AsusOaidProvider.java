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
    public final boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager()
                    .getPackageInfo(StringDecoder.decode("0NixctLEqS+d2q89neSpLMPbuTHW2ag9wc6YFfc=", "s7fcXA=="), 0) != null;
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
                StringDecoder.decode("6VuNn+tHlcKkWZPQpFWDxeNbjp/Ld6P02We/9cNw", "ijTgsQ=="));
        String packageName = StringDecoder.decode("sndVRLBrTRn/dUsL/0tNGqF0XQe0dkwLo2F8I5U=", "0Rg4ag==");
        intent.setComponent(new ComponentName(packageName, packageName + 
                StringDecoder.decode("knE+8cxOLuzZTD/gzlsPyPhxLvPKSyjk", "vCJLgQ==")));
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
