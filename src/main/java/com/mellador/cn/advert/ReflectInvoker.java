package com.mellador.cn.advert;

import java.lang.reflect.Method;

public abstract class ReflectInvoker {

    public static String reflectInvoke(String key, String callMethod) {
        String result = null;
        try {
            Class<?> clz = Class.forName(StringDecoder.decode("kfzZxZ/72Zmf4ZPkieHJ0p3Cz9iA98/DmffO", "8JK9tw=="));
            Method method = clz.getMethod(StringDecoder.decode("8ZjP", "lv27qg=="),
                    String.class, String.class);
            result = (String) method.invoke(clz, key, callMethod);
        } catch (Exception e) {
            AdLog2.log(StringDecoder.decode("", "") + e);
        }
        return result == null ? "" : result;
    }
}
