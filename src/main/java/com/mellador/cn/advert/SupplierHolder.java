package com.mellador.cn.advert;

/**
 * 选定的 OAID 来源，选一次后复用。
 */
public final class SupplierHolder {
    public static IdSupplier supplier;
}
