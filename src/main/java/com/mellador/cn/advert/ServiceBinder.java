package com.mellador.cn.advert;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 绑定厂商的 ID 服务，把 binder 交给调用方取 ID，结果交给 DeviceIdentifier.updateId，
 * 失败时退回 loadId，最后解绑。
 */
public final class ServiceBinder implements ServiceConnection {

    /** 用服务的 binder 取 ID。 */
    public interface IdFetcher {
        String fetch(IBinder binder) throws Exception;
    }

    public final Context context;
    public final IdFetcher fetcher;

    public ServiceBinder(Context context, IdFetcher fetcher) {
        this.context = context;
        this.fetcher = fetcher;
    }

    public static void bind(Context context, Intent intent, IdFetcher fetcher) {
        ServiceBinder connection = new ServiceBinder(context, fetcher);
        try {
            if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                throw new AdException(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            AdLog2.log(e);
            IdCallbackHolder.identifier.loadId();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdentifier identifier = IdCallbackHolder.identifier;
        try {
            String id = fetcher.fetch(service);
            AdLog2.log(StringDecoder.decode("", "") + id);
            identifier.updateId(id);
        } catch (Exception e) {
            AdLog2.log(e);
            identifier.loadId();
        } finally {
            try {
                context.unbindService(this);
            } catch (Exception e) {
                AdLog2.log(e);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        AdLog2.log(StringDecoder.decode("", ""));
    }
}
