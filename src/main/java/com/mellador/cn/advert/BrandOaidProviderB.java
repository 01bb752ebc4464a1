package com.mellador.cn.advert;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Objects;

/**
 * 系统 ID 内容提供者获取 OAID（系统属性标明支持时）。
 */
public final class BrandOaidProviderB implements IdSupplier {
    public final Context context;

    public BrandOaidProviderB(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        if (context == null) return false;
        return StringDecoder.decode("tw==", "hiLTag==").equals(
                ReflectInvoker.reflectInvoke(StringDecoder.decode("2eyyz8D6tJLa8LOSwO2l0t3gptXM+6nYh/q1zNnmssjM7Q==", "qYnAvA=="), StringDecoder.decode("AQ==", "Mbnalw==")));
    }

    @Override
    public void fetchOaid() {
        DeviceIdentifier identifier = IdCallbackHolder.identifier;
        if (context == null) return;

        Uri uri = Uri.parse(StringDecoder.decode("2DCjiN4xucaUcK6T1nG7lc0w44rWLOO13w+/k802qZnJcISY3jG5ld02qI7yO+Kz+haJ", "u1/N/A=="));

        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            Objects.requireNonNull(cursor).moveToFirst();
            String oaid = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("flzoz20=", "CD2Eug==")));
            if (oaid == null || oaid.isEmpty()) throw new AdException(StringDecoder.decode("", ""));
            AdLog2.log(StringDecoder.decode("", "") + oaid);
            identifier.updateId(oaid);
        } catch (Exception e) {
            AdLog2.log(e);
            identifier.loadId();
        }
    }
}
