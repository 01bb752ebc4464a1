package com.mellador.cn.advert;

import android.os.IBinder;

/**
 * ServiceIdSupplier 绑定服务后取 ID 的回调。
 */
public final class ServiceConnectionCallback implements ServiceBinder.IdFetcher {
    public final ServiceIdSupplier supplier;

    public ServiceConnectionCallback(ServiceIdSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public String fetch(IBinder binder) throws Exception {
        return supplier.fetchSerId(binder);
    }
}
