package com.mellador.cn.advert;

/**
 * 一个 OAID 来源：是否可用，以及取 ID（结果交给 DeviceIdentifier）。
 */
public interface IdSupplier {
    boolean isSupported();

    void fetchOaid();
}
