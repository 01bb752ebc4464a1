package com.mellador.cn.advert;

import com.github.megatronking.stringfog.Base64;
import com.github.megatronking.stringfog.xor.StringFogImpl;

public abstract class StringDecoder {

    public static final StringFogImpl fog = new StringFogImpl();

    public static String decode(String str, String key) {
        byte[] data = Base64.decode(str, 0);
        byte[] keyData = Base64.decode(key, 0);
        return fog.decrypt(data, keyData);
    }
}
