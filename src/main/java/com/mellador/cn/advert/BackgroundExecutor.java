package com.mellador.cn.advert;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor {

    public static long startTime;
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    static {
        // the result is not stored
        System.currentTimeMillis();
    }

}
