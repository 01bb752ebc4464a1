package com.mellador.cn.advert;

public abstract class ErrorFactory {
    public static AdErrorCode create(int errorCode) {
        String errorMessage = (String) AdErrorCode.errorCodeMap.get(errorCode);
        if (errorMessage == null) {
            errorMessage = StringDecoder.decode("FoBhxm+5IrVp9GSO", "8BzLIQ==");
        }
        return new AdErrorCode(errorCode, errorMessage);
    }
}
