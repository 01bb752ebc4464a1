package com.mellador.cn.advert;

import java.lang.reflect.Method;

public abstract class ReflectInvoker {

    public static String reflectInvoke(String key, String callMethod) {
        String result = null;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode("", ""));
            Method method = clz.getMethod(StringDecoder.decode("", ""),
                    String.class, String.class);
            result = (String) method.invoke(clz, key, callMethod);
        } catch (Exception e) {
            AdLog2.log(StringDecoder.decode("", "") + e);
        }
        return result == null ? "" : result;
    }
}
