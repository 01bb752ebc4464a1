package com.mellador.cn.advert;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

public final class ProviderOaidProvider implements IdSupplier {
    public final Context context;

    public ProviderOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        try {
            return context.getPackageManager().resolveContentProvider(StringDecoder.decode("c+6qTH3krhhlr6EOaeyiTH/xogx55bQGew==", "EIHHYg=="), 0) != null;
        } catch (Exception e) {
            AdLog2.log(e);
        }
        return false;
    }

    @Override
    public void fetchOaid() {
        DeviceIdentifier idCallbackHolder = IdCallbackHolder.identifier;
        if (context == null) return;

        Uri uri = Uri.parse(StringDecoder.decode("RS+qu0MusPUJb6egS26pqk86seFALL2iQ26rv0MuratVJK/g", "JkDEzw=="));

        try (Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{StringDecoder.decode("mNYF9Q==", "97dskQ==")}, null)) {
            Objects.requireNonNull(cursor).moveToFirst();
            String oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("zkGHC90=", "uCDrfg==")));
            if (oaid == null || oaid.isEmpty()) throw new AdException(StringDecoder.decode("", ""));
            AdLog2.log(StringDecoder.decode("", "") + oaid);
            idCallbackHolder.updateId(oaid);
        } catch (Exception e) {
            AdLog2.log(e);
            idCallbackHolder.loadId();
        }
    }
}
