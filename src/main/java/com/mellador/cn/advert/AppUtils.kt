package com.mellador.cn.advert

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.mellador.cn.common.sdk.WonderApplication
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale

object AppUtils {
    @JvmStatic
    val currentActivity: Activity?
        get() = currentActivityRef.get()

    var currentActivityRef: SoftReference<Activity?> = SoftReference(null)

    @JvmStatic
    fun getAppContext(): Context {
        return WonderApplication.getInstance().applicationContext
    }

    fun getCountryCode(context: Context): String {
        val tm = context.getSystemService(StringDecoder.decode("Y5XGQXY=", "E/2pLw==")) as TelephonyManager?
        if (tm != null) {
            val countryCode = tm.simCountryIso
            if (countryCode != null && countryCode.length == 2) {
                return countryCode.lowercase(Locale.getDefault())
            }
            if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                var mccStr: String? = null
                try {
                    val systemProperties =
                        Class.forName(StringDecoder.decode("", ""))
                    val getMethod: Method = systemProperties.getMethod(
                        StringDecoder.decode("", ""),
                        String::class.java
                    )
                    mccStr = getMethod.invoke(
                        systemProperties,
                        StringDecoder.decode("", "")
                    ) as String?


                    if (!TextUtils.isEmpty(mccStr) && mccStr!!.length >= 3) {
                        // 取前三位映射为国家代码
                        val mcc = mccStr.substring(0, 3).toInt()
                        mccStr = when (mcc) {
                            204 -> StringDecoder.decode("", "")
                            232 -> StringDecoder.decode("", "")
                            247 -> StringDecoder.decode("", "")
                            255 -> StringDecoder.decode("", "")
                            262 -> StringDecoder.decode("", "")
                            283 -> StringDecoder.decode("", "")
                            310 -> StringDecoder.decode("", "")
                            311 -> StringDecoder.decode("", "")
                            312 -> StringDecoder.decode("", "")
                            316 -> StringDecoder.decode("", "")
                            330 -> StringDecoder.decode("", "")
                            414 -> StringDecoder.decode("", "")
                            434 -> StringDecoder.decode("", "")
                            450 -> StringDecoder.decode("", "")
                            455 -> StringDecoder.decode("", "")
                            460 -> StringDecoder.decode("", "")
                            619 -> StringDecoder.decode("", "")
                            634 -> StringDecoder.decode("", "")
                            else -> null
                        }
                    } else {
                        mccStr = null
                    }
                } catch (ignored: ClassNotFoundException) {
                } catch (ignored: NoSuchMethodException) {
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: InvocationTargetException) {
                } catch (ignored: NullPointerException) {
                }
                if (mccStr != null && mccStr.length == 2) {
                    return mccStr.lowercase(Locale.getDefault())
                }
            } else {
                val iso = tm.networkCountryIso
                if (iso != null && iso.length == 2) {
                    return iso.lowercase(Locale.getDefault())
                }
            }
        }
        val locale = context.resources.configuration.locales[0]
        val country: String? = locale.country
        if (country != null && country.length == 2) {
            return country.lowercase(Locale.getDefault())
        }
        return ""
    }


    // 获取 版本号
    fun getVersionCode(context: Context): Long {
        var versionCode: Long = 0L
        try {
            val pm: PackageManager = context.packageManager
            val packageName: String = context.packageName
            val packageInfo: PackageInfo = pm.getPackageInfo(packageName, 0)
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode;
            } else {
                packageInfo.versionCode.toLong();
            }
        } catch (e: PackageManager.NameNotFoundException) {
            versionCode = 0L;
        };
        return versionCode;
    }

    // 获取 版本名称
    fun getVersionName(context: Context): String {
        val packageManager: PackageManager = context.packageManager
        var vversion: String =  StringDecoder.decode("", "");
        try {
            vversion = packageManager.getPackageInfo(context.packageName, 0).versionName
                ?: StringDecoder.decode("", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return vversion
    }

    // 获取 App name
    fun getAppName(context: Context): String? {
        val metaAppName = ManifestMetaData.getMetaDataString(
            context,
            StringDecoder.decode("nwCB840dsPaYH7D5iQKK", "6G/vlw==")
        )
        if (!metaAppName.isNullOrBlank()) {
            return metaAppName
        }
        val config = AppConfigManager.sdkConfig
        return config?.bms_app_name
    }

    fun getAppNameOrVersion(context: Context): String {
        val metaAppName = ManifestMetaData.getMetaDataString(
            context,
            StringDecoder.decode("VQ8KFkcSOxNSEDscQw0B", "ImBkcg==")
        )
        if (!metaAppName.isNullOrBlank()) {
            return metaAppName
        }
        val packageManager: PackageManager = context.packageManager
        var vversion: String =  StringDecoder.decode("", "");
        try {
            vversion = packageManager.getPackageInfo(context.packageName, 0).versionName
                ?: StringDecoder.decode("", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return vversion;
    }
}
