package com.mellador.cn.advert;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault());
    }
}
