package com.mellador.cn.advert

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.widget.Toast
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.mellador.cn.common.AppLifecycleObserver
import com.mellador.cn.common.bean.EventType
import com.mellador.cn.common.bean.SdkConfig
import com.mellador.cn.common.sdk.WonderApplication
import com.mellador.cn.common.view.MinorTipsActivity
import com.mellador.cn.common.view.SplashActivity
import com.mellador.cn.common.view.UpdateActivity
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LaunchManager {

    init {
        ObfuscatedStrings.obfHint("", "")
    }

    @JvmField
    var launchFlag: Boolean = false

    @JvmField
    var mainInitDone: Boolean = false

    @JvmField
    var launchMode: Int = 1

    @JvmField
    var launchEnabled: Boolean = true

    @JvmStatic
    fun updateLaunchFlag(value: Boolean) {
        launchFlag = value
    }

    @JvmStatic
    fun updateLaunchEnabled(value: Boolean) {
        launchEnabled = value
    }

    @JvmStatic
    fun currentLaunchMode(): Int = launchMode

    @JvmStatic
    fun isLaunchEnabled(): Boolean = launchEnabled

    /** 按首次/非首次上报事件，网络状态不为 true 时弹窗，需要更新时打开更新页 */
    @JvmStatic
    fun showUpdateOrConsent() {
        AppLifecycleObserver.isReady = true
        val firstKey = StringDecoder.decode("tOJiX6zre1+t52lJuvppU60=", "/7Q9Fg==")
        val sp = MmkvStore.mmkv
        val stored = sp?.decodeBool(firstKey, true) ?: true
        if (stored) {
            MmkvStore.mmkv?.encode(StringDecoder.decode("tOJiX6zre1+t52lJuvppU60=", "/7Q9Fg=="), false)
            EventReporter.reportEvent(
                EventType.userAction, StringDecoder.decode("SkjpiltB+ZtOXfOGTk3pm0VN44o=", "Dx6sxA=="), StringDecoder.decode("oKgjbeWvXTTS6zAu", "SQ61iw=="),
                linkedMapOf(StringDecoder.decode("xeQN+A==", "sYVvyQ==") to StringDecoder.decode("I8t76zE=", "RaIJmA=="))
            )
        } else {
            EventReporter.reportEvent(
                EventType.userAction, StringDecoder.decode("7iv3b/8i537qPu1j6i73fuEu/W8=", "q32yIQ=="), StringDecoder.decode("fvo6+TfdX6AAmTK6", "m3y3Hw=="),
                linkedMapOf(StringDecoder.decode("nZfKCg==", "6faoOw==") to StringDecoder.decode("50+Grfk=", "iy7yyA=="))
            )
        }
        if (NetworkMonitor.networkState.value != true) {
            val activity = AppUtils.currentActivityRef.get()
            if (activity != null) {
                LoadingDialogUtils.showLoadingDialog(activity)
            }
        }
        if (ForegroundChecker.isForeground()) {
            val activity = AppUtils.currentActivityRef.get()
            if (activity != null) {
                activity.startActivity(Intent(activity, UpdateActivity::class.java))
            }
        }
    }

    /** 适合年龄：成年跳过未成年页 */
    @JvmStatic
    fun checkAgeRestriction() {
        val sp = MmkvStore.mmkv
        val rawTs = sp?.decodeLong(StringDecoder.decode("XBewh1IVsJ1eDKqWWgijhUQ=", "F0HvyQ=="), 0L) ?: 0L

        var nowTs = if (rawTs <= 0L) {
            System.currentTimeMillis()
        } else {
            val storedElapsed = MmkvStore.mmkv?.decodeLong(StringDecoder.decode("CzsaLwU5GjUJIAA+EzQWNQUgGiwJIQky", "QG1FYQ=="), 0L) ?: 0L
            rawTs + (SystemClock.elapsedRealtime() - storedElapsed)
        }
        if (nowTs < rawTs) nowTs = System.currentTimeMillis() // rebooted since it was stored

        if (ManifestMetaData.getMetaDataBoolean(AppUtils.getAppContext(), StringDecoder.decode("57SA9PWpseXjvrH09a2H8/WEmvn9vg==", "kNvukA==")) == true) {
            AdLog.logDebugWithTag(AdLog.tag, ObfuscatedStrings.obfHint("", ""))
            nowTs = System.currentTimeMillis()
        }

        val now = Date(nowTs)
        val nowStr = DateFormatHelper.formatDate(now, StringDecoder.decode("DSoF4TkeGPw=", "dFN8mA=="))

        val idKey = StringDecoder.decode("F2lSTQlrRVMVe1JPHW1J", "XD8NDA==")
        var idNum = ""
        val pref = MmkvStore.mmkv
        pref?.decodeString(idKey, "")?.let { idNum = it }

        val isMinor =
            if (idNum.isNotBlank() && !android.text.TextUtils.isEmpty(nowStr)) {
                try {
                    // 身份证出生日期：第 7-14 位（yyyyMMdd）
                    val birthStr =
                        idNum.substring(6.toInt(), 14.toInt())
                    val y = birthStr.substring(0, 4).toInt()
                    val m = birthStr.substring(4, 6).toInt() - 1
                    val d = birthStr.substring(6, 8).toInt()
                    val birth = Calendar.getInstance()
                    birth.set(y, m, d)

                    val cur = Calendar.getInstance()
                    cur.timeInMillis = nowTs
                    var age = cur.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
                    if (cur.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                        (cur.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                                cur.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
                    ) {
                        age--
                    }
                    age < 18
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    false
                } catch (e: ParseException) {
                    e.printStackTrace()
                    false
                }
            } else {
                false
            }

        MmkvStore.mmkv?.encode(StringDecoder.decode("wXMotN9xP6rDdii4w2s4pw==", "iiV39Q=="), isMinor)

        if (isMinor) {
            val activity = AppUtils.currentActivityRef.get() ?: return
            activity.startActivity(Intent(activity, MinorTipsActivity::class.java))
        } else {
            showUpdateOrConsent()
        }
    }

    /** 读取配置的目标 Activity 类名并启动 */
    @JvmStatic
    fun launchResolvedActivity() {

        val data = ManifestMetaData.getMetaDataString(AppUtils.getAppContext(), StringDecoder.decode("+5x15OmBRO3tmnXf7ZBv6fqab/k=", "jPMbgA=="))
        if (data == null || data.isBlank()) {
            throw RuntimeException(ObfuscatedStrings.obfHint("", ""))
        }

        val activity = SplashActivityRef.getSplashActivityRef().get() ?: run {
            AdLog.logDebug(ObfuscatedStrings.obfHint("", ""))
            return
        }
        try {
            AdLog.logDebug("${data}")
            val intent = Intent()
            val componentName = ComponentName(activity, data)
            intent.component = componentName
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(activity, ObfuscatedStrings.obfHint("", ""), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            AdLog.logDebug("${e.message}")
            e.printStackTrace()
        }
    }

    /** 关闭启动页并初始化各 SDK */
    @JvmStatic
    fun initializeSdks() {
        val activity = SplashActivity.instance.get()
        activity?.finish()
        SplashActivity.instance.get()?.overridePendingTransition(0, 0)

        NetworkMonitor.registerCallback(AppUtils.getAppContext())
        NetworkTimeHelper.syncTimeIfNeeded()
        val app = WonderApplication.getInstance()
        if (app != null) {
            val deviceIdCallback = IdCallbackHolder.identifier
            deviceIdCallback.application = app
            val imi = DeviceIdentifier.getImei(app)
            if (!TextUtils.isEmpty(imi)) {
                deviceIdCallback.deviceId = imi
                AdLog2.log(ObfuscatedStrings.obfHint("", "") + deviceIdCallback.deviceId)
            }
            var idSupplier: IdSupplier? = SupplierHolder.supplier
            if (idSupplier == null) {
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND

                // 依次按厂商/品牌匹配 OAID 提供者，都不匹配时为 null
                val supplier: IdSupplier? =
                    if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                        && !manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                    ) {
                        if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                            && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                            && !Build.DISPLAY.uppercase(Locale.getDefault())
                                .contains(StringDecoder.decode("KhY32ik=", "bFpulw=="))
                        ) {
                            if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                            ) {
                                if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                    && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                    && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                    && TextUtils.isEmpty(
                                        ReflectInvoker.reflectInvoke(ObfuscatedStrings.obfHint("", ""), "")
                                    )
                                    && !manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                    && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                ) {
                                    if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                    ) {
                                        if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                            && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                            && TextUtils.isEmpty(
                                                ReflectInvoker.reflectInvoke(ObfuscatedStrings.obfHint("", ""), "")
                                            )
                                        ) {
                                            if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                            ) {
                                                if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                    && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                    && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                    && TextUtils.isEmpty(
                                                        ReflectInvoker.reflectInvoke(ObfuscatedStrings.obfHint("", ""), "")
                                                    )
                                                ) {
                                                    if (!manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                        && TextUtils.isEmpty(
                                                            ReflectInvoker.reflectInvoke(ObfuscatedStrings.obfHint("", ""), "")
                                                        )
                                                        && !manufacturer.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                        && !brand.equals(ObfuscatedStrings.obfHint("", ""), ignoreCase = true)
                                                    ) {
                                                        null
                                                    } else {
                                                        ProviderIdSupplier(app)
                                                    }
                                                } else {
                                                    BrandOaidProviderB(app)
                                                }
                                            } else {
                                                OpenDeviceOaidProvider(app)
                                            }
                                        } else {
                                            ServiceIdSupplier(app)
                                        }
                                    } else {
                                        ServiceOaidSupplier(app)
                                    }
                                } else {
                                    AsusOaidProvider(app)
                                }
                            } else {
                                BrandOaidProviderA(app)
                            }
                        } else {
                            ProviderOaidProvider(app)
                        }
                    } else {
                        ZuiOaidProvider(app)
                    }
                SupplierHolder.supplier = supplier
                if (supplier != null && supplier.isSupported()) {
                    AdLog2.log(ObfuscatedStrings.obfHint("", "") + SupplierHolder.supplier!!.javaClass.name)
                    idSupplier = SupplierHolder.supplier
                } else {
                    val msa = MsaOaidProvider(app)
                    idSupplier = msa
                    if (msa.isSupported()) {
                        AdLog2.log(ObfuscatedStrings.obfHint("", "") + MsaOaidProvider::class.java.name)
                    } else {
                        val gms = GmsOaidProvider(app)
                        idSupplier = gms
                        if (gms.isSupported()) {
                            AdLog2.log(ObfuscatedStrings.obfHint("", "") + GmsOaidProvider::class.java.name)
                        } else {
                            idSupplier = FallbackOaidProvider()
                            AdLog2.log(ObfuscatedStrings.obfHint("", "") + FallbackOaidProvider::class.java.name)
                        }
                    }
                    SupplierHolder.supplier = idSupplier
                }
            }
            idSupplier!!.fetchOaid()
        }

        val appContext = AppUtils.getAppContext()

        if (!AttributionHelper.started) {
            AdLog.logDebugWithTag(AdLog.tag, ObfuscatedStrings.obfHint("", ""))
            val settings = BDConvertConfig().apply {
                setAutoSendLaunchEvent(true)
                setEnableLog(true)
                setPlaySessionEnable(true)
                setEnableOAID(true)
            }
            BDConvert.init(appContext, settings, AppUtils.currentActivityRef.get()!!)
            AdLog.logDebugWithTag(AdLog.tag, ObfuscatedStrings.obfHint("", ""))
            AttributionHelper.started = true
        }

        AnalyticsHelper.init()

        if (!SdkInitializer.umengInitialized) {
            val config: SdkConfig? = AppConfigManager.sdkConfig
            val appKey = config?.um_key
            val channelConfig: SdkConfig? = AppConfigManager.sdkConfig
            val channel = channelConfig?.um_channel
            if (appKey.isNullOrBlank() || channel.isNullOrBlank()) {
                AdLog.logError(ObfuscatedStrings.obfHint("", ""))
            } else {
                UMConfigure.init(AppUtils.getAppContext(), appKey, channel, 1, null)
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
                SdkInitializer.umengInitialized = true
                AdLog.logDebugWithTag(AdLog.tag, ObfuscatedStrings.obfHint("", ""))
            }
        }

        mainInitDone = true

        UserInfo.instance.addListener(UuidReportListener())

        CoroutineScope(Dispatchers.Main).launch {
            launchAuth()
        }
        AdLog.logDebugWithTag(AdLog.tag, ObfuscatedStrings.obfHint("", ""))
        val sdk = AdManager.sdkManager
        if (sdk != null && sdk.initialized && !sdk.ready) {
            TTAdSdk.start(AdSdkCallback(sdk))
        }

        // 埋点：仅首次上报一次
        val reported = MmkvStore.mmkv?.decodeBool(StringDecoder.decode("zDx+FcY5ZAjOJHIDxiZtCMI8ZBnT", "h2ohVw=="), false) ?: false
        if (!reported) {
            MmkvStore.mmkv?.encode(StringDecoder.decode("zDx+FcY5ZAjOJHIDxiZtCMI8ZBnT", "h2ohVw=="), true)
            EventReporter.reportEvent(
                EventType.userAction,
                StringDecoder.decode("f1ojN25TMyZ7Tzk7e18jJnNCNS17QCo=", "OgxmeQ=="),
                StringDecoder.decode("DERA0ElDM5hsCnWz", "5eLWNg=="),
                null
            )
        }
    }

}
