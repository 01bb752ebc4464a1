package com.mellador.cn.advert;

import android.util.Log;

import java.io.Serializable;

public abstract class AdLog2 {

    public static final String TAG = StringDecoder.decode("", "");

    public static final boolean DEBUG = true;

    public static void log(Serializable serializable) {
        if (DEBUG) {
            if (serializable == null) {
                serializable = StringDecoder.decode("", "");
            }
            Log.d(TAG, serializable.toString());
        }
    }
}
