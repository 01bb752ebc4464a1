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
            return context.getPackageManager().getPackageInfo(StringDecoder.decode("7d8+z+bVKpXvwH2O/tU9iOo=", "jrBT4Q=="), 0) != null;
        } catch (Exception e) {
            AdLog2.log(e);
            return false;
        }
    }

    @Override 
    public final void fetchOaid() {
        if (context != null) {
            Intent intent = new Intent(StringDecoder.decode("WinFGFQknxJUJ58ZXjPFEEtk3gFeJNgVFQXhNHUV+DVkGfQjbQPyNA==", "O0qxcQ=="));
            String packageName = StringDecoder.decode("+bSMXfK+mAf7q88c6r6PGv4=", "mtvhcw==");
            intent.setComponent(new ComponentName(packageName, packageName + StringDecoder.decode("9YUvlbW4Ipainy6CraUolQ==", "28xL8A==")));
            ServiceBinder.bind(context, intent, new ServiceConnectionCallback(this));
        }
    }

    public final String fetchSerId(IBinder binder) throws PackageManager.NameNotFoundException, RemoteException, NoSuchAlgorithmException {
        String packageName = context.getPackageName();
        String str = signatureHash;
        if (str == null) {
            // hex digest of the app's first signing certificate, computed once and cached
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 64);
            String algorithm = StringDecoder.decode("GLcbyQ==", "S/9a+A==");
            StringBuilder sb = new StringBuilder();
            byte[] digest = MessageDigest.getInstance(algorithm).digest(packageInfo.signatures[0].toByteArray());
            for (byte b : digest) {
                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            String hash = sb.toString();
            signatureHash = hash;
            IOpenID openId = IOpenID.Stub.asInterface(binder);
            if (openId != null) {
                return openId.getSerID(packageName, hash, StringDecoder.decode("Qo2O4Q==", "DdjHpQ=="));
            }
            throw new AdException(StringDecoder.decode("", ""));
        }
        IOpenID openId2 = IOpenID.Stub.asInterface(binder);
        if (openId2 != null) {
            return openId2.getSerID(packageName, str, StringDecoder.decode("C0n6zg==", "RByzig=="));
        }
        throw new AdException(StringDecoder.decode("", ""));
    }
}
