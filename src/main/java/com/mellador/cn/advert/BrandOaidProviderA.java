package com.mellador.cn.advert;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * 系统自带 ID 提供类（反射调用）获取 OAID。
 */
public final class BrandOaidProviderA implements IdSupplier {
    public final Context context;
    public Class<?> providerClass;
    public Object provider;

    public BrandOaidProviderA(Context context) {
        this.context = context;
        try {
            providerClass = Class.forName(StringDecoder.decode("Tjb8Skw39RZCMPVKRD2/DUAp/UpkPcEWQi/4AEgr2AldNQ==", "LVmRZA=="));
            provider = providerClass.newInstance();
        } catch (Exception e) {
            AdLog2.log(e);
        }
    }

    @Override
    public boolean isSupported() {
        return provider != null;
    }

    @Override
    public void fetchOaid() {
        DeviceIdentifier identifier = IdCallbackHolder.identifier;
        if (context == null) return;

        try {
            if (provider == null) throw new AdException(StringDecoder.decode("", ""));
            Method method = providerClass.getMethod(StringDecoder.decode("Ei5E+TQCdA==", "dUswtg=="), Context.class);
            String oaid = (String) method.invoke(provider, context);
            if (oaid == null || oaid.isEmpty()) throw new AdException(StringDecoder.decode("", ""));
            AdLog2.log(StringDecoder.decode("", "") + oaid);
            identifier.updateId(oaid);
        } catch (Exception e) {
            AdLog2.log(e);
            identifier.loadId();
        }
    }
}
