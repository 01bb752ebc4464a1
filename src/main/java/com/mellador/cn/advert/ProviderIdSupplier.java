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
    public final void fetchOaid() {
        DeviceIdentifier identifier = IdCallbackHolder.identifier;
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
                ContentProviderClient client = c.getContentResolver().acquireContentProviderClient(Uri.parse(StringDecoder.decode("3Wf7pttm4eiRJ/a8kGbgsNdpu7vabfum13zs/dds8LzKYeGr", "vgiV0g==")));
                if (client == null) {
                    return;
                }
                String method = StringDecoder.decode("EabHHjeK9w==", "dsOzUQ==");
                Bundle bundle = client.call(method, null, null);
                client.close();
                if (bundle != null) {
                    String id = null;
                    // a zero status code means the id is present
                    if (bundle.getInt(StringDecoder.decode("UyBUVw==", "ME8wMg=="), -1) == 0) {
                        id = bundle.getString(StringDecoder.decode("H94=", "drr2/Q=="));
                    }
                    if (id == null || id.isEmpty()) {
                        throw new AdException(StringDecoder.decode("", "") + bundle.getString(StringDecoder.decode("p89jMavNdQ==", "yqoQQg==")));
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
