package com.mellador.cn.advert;

/**
 * 唯一的 DeviceIdentifier，各 OAID 来源把结果交给它。
 */
public final class IdCallbackHolder {
    public static final DeviceIdentifier identifier = new DeviceIdentifier();
}
