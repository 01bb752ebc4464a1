/*
 * The Application subclass saves itself as the process-wide instance in onCreate. When onCreate
 * runs on the main thread, it also registers the process lifecycle observer and an activity
 * lifecycle callback, writes a debug log line, initializes MMKV and stores a named MMKV instance
 * in MmkvStore.mmkv. Subclasses that override onCreate must call super.onCreate for any of this to
 * happen.
 */
package com.mellador.cn.common.sdk

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.tencent.mmkv.MMKV
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AppUtils
import com.mellador.cn.advert.MmkvStore
import com.mellador.cn.advert.OrientationLifecycleCallbacks
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.common.AppLifecycleObserver
import java.lang.ref.SoftReference

open class WonderApplication : Application() {

    companion object {
        /**
         * lateinit means getInstance throws UninitializedPropertyAccessException if it is called
         * before onCreate has assigned this.
         */
        private lateinit var instance: WonderApplication
        fun getInstance(): WonderApplication {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val reference: SoftReference<*>? = AppUtils.currentActivityRef

        // The setup below runs only when onCreate is executing on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 初始化前后台监听
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)
            registerActivityLifecycleCallbacks(OrientationLifecycleCallbacks())
            val context: Context = AppUtils.getAppContext()
            val message = StringDecoder.decode("", "")
            AdLog.logDebugWithTag(AdLog.tag, message)
            // 初始化 MMKV 存储
            MMKV.initialize(context)
            MmkvStore.mmkv = MMKV.mmkvWithID(StringDecoder.decode("XEybAU5RqhZPSKoOXQ==", "KyP1ZQ=="), 2,
                StringDecoder.decode("IByEETIBtR4hLIkHLgOe", "V3PqdQ=="))
        }
    }
}
