package com.mellador.cn.advert;

import com.mellador.cn.common.view.SplashActivity;

import java.lang.ref.SoftReference;

public abstract class SplashActivityRef {
    public static SoftReference<SplashActivity> getSplashActivityRef() {
        return SplashActivity.instance;
    }
}
