package com.mellador.cn.advert;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import wonder.repeackage.com.heytap.openid.IOpenID;

public final class ServiceIdSupplier implements IdSupplier {
    public final Context context;
    public String signatureHash;

    public ServiceIdSupplier(Context context2) {
        if (context2 instanceof Application) {
            context = context2;
        } else {
            context = context2.getApplicationContext();
        }
    }

    @Override 
    public final boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(StringDecoder.decode("", ""), 0) != null;
        } catch (Exception e) {
            AdLog2.log(e);
            return false;
        }
    }

    @Override 
    public final void requestId() {
        if (context != null) {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            String decode = StringDecoder.decode("", "");
            intent.setComponent(new ComponentName(decode, decode + StringDecoder.decode("", "")));
            ServiceBinder.bind(context, intent, new ServiceConnectionCallback(this));
        }
    }

    public final String fetchSerId(IBinder binder) throws PackageManager.NameNotFoundException, RemoteException, NoSuchAlgorithmException {
        String packageName = context.getPackageName();
        String str = signatureHash;
        if (str == null) {
            // hex digest of the app's first signing certificate, computed once and cached
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
            String algorithm = StringDecoder.decode("", "");
            StringBuilder sb = new StringBuilder();
            byte[] digest = MessageDigest.getInstance(algorithm).digest(packageInfo.signatures[0].toByteArray());
            for (byte b : digest) {
                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            String hash = sb.toString();
            signatureHash = hash;
            IOpenID openId = IOpenID.Stub.asInterface(binder);
            if (openId != null) {
                return openId.getSerID(packageName, hash, StringDecoder.decode("", ""));
            }
            throw new AdException(StringDecoder.decode("", ""));
        }
        IOpenID openId2 = IOpenID.Stub.asInterface(binder);
        if (openId2 != null) {
            return openId2.getSerID(packageName, str, StringDecoder.decode("", ""));
        }
        throw new AdException(StringDecoder.decode("", ""));
    }
}
