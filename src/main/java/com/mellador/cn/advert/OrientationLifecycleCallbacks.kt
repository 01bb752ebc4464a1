package com.mellador.cn.advert

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.SoftReference
import com.mellador.cn.advert.AppUtils.currentActivityRef
import com.mellador.cn.advert.AppUtils.getAppContext

/**
 * 屏幕方向生命周期回调，在主 Activity 创建时设置方向并启动 SDK 初始化。
 */
class OrientationLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedBundle: Bundle?) {
        val targetClass = ManifestMetaData.getMetaDataString(
            getAppContext(), StringDecoder.decode("Lo8aSTySK0A4iRpyOIMARC+JAFQ=", "WeB0LQ==")
        )
        if (activity.javaClass.name == targetClass) {
            activity.requestedOrientation = LaunchManager.launchMode
            currentActivityRef = SoftReference(activity)

            LaunchManager.initializeSdks()

        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
