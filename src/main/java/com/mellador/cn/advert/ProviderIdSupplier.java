package com.mellador.cn.advert;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

public final class ProviderIdSupplier implements IdSupplier {
    public final Context context;

    public ProviderIdSupplier(Context context2) {
        context = context2;
    }

    @Override 
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override 
    public final void requestId() {
        DeviceIdentifier identifier = IdCallbackHolder.instance;
        Context c = context;
        if (c != null) {
            if (!isSupported()) {
                String message = StringDecoder.decode("", "");
                AdLog2.log(message);
                new AdException(message);
                identifier.loadId();
                return;
            }
            try {
                ContentProviderClient client = c.getContentResolver().acquireContentProviderClient(Uri.parse(StringDecoder.decode("", "")));
                if (client == null) {
                    return;
                }
                String method = StringDecoder.decode("", "");
                Bundle bundle = client.call(method, null, null);
                client.close();
                if (bundle != null) {
                    String id = null;
                    // a zero status code means the id is present
                    if (bundle.getInt(StringDecoder.decode("", ""), -1) == 0) {
                        id = bundle.getString(StringDecoder.decode("", ""));
                    }
                    if (id == null || id.isEmpty()) {
                        throw new AdException(StringDecoder.decode("", "") + bundle.getString(StringDecoder.decode("", "")));
                    }
                    AdLog2.log(StringDecoder.decode("", "") + id);
                    identifier.updateId(id);
                    return;
                }
                throw new AdException(StringDecoder.decode("", ""));
            } catch (Exception e) {
                AdLog2.log(e);
                identifier.loadId();
            }
        }
    }
}
