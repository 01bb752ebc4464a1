package com.mellador.cn.advert;

public final class MainThreadRunnable implements Runnable {
    public final Runnable task;

    public MainThreadRunnable(Runnable runnable) {
        task = runnable;
    }

    @Override
    public final void run() {
        ThreadHelper.mainHandler.post(task);
    }
}
