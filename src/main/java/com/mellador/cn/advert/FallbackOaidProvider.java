package com.mellador.cn.advert;

/**
 * 没有厂商 OAID 服务时的来源：直接生成/读取本地设备 ID。
 */
public final class FallbackOaidProvider implements IdSupplier {

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void fetchOaid() {
        IdCallbackHolder.identifier.loadId();
    }
}
