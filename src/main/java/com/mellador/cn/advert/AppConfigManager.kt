/*
 * Holds the app's SDK, BMS and holiday configuration and decides when startup counts as ready. The
 * SDK config is read lazily from a JSON asset the first time sdkConfig is read. start() clears
 * three readiness flags, then posts a form request on the IO dispatcher and hands its result to
 * ConfigResultHandler on the main dispatcher. It also loads the holiday list, either from a
 * per-day MMKV cache or over HTTP. onLaunched, onAgreed and the holiday load each set one flag,
 * and only notifyIfReady or whenReady check them, so callers of onLaunched and onAgreed must call
 * one of those afterwards.
 */
package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResponse
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.BmsConfig
import com.mellador.cn.common.bean.BmsContentConfig
import com.mellador.cn.common.bean.HolidayBean
import com.mellador.cn.common.bean.SdkConfig
import com.mellador.cn.common.sdk.FoolTools
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AppConfigManager {
    /**
     * Base name of the asset used when the manifest supplies no name; ".json" is appended when the
     * asset is opened.
     */
    private val defaultConfigName = StringDecoder.decode("2vHpm8r67KLA8g==", "qZWCxA==")

    // 所有配置
    var sdkConfig: SdkConfig? = null
        get() {
            // The first read triggers the asset load, which assigns the field. If parsing fails,
            // the field stays null and isConfigLoaded prevents a retry, so later reads also return
            // null.
            if (field == null) {
                loadSdkConfig()
            }
            return field
        }
        private set
    var bmsConfig: BmsConfig? = null
        private set
    var bmsContentConfig: BmsContentConfig? = null
        private set
    /**
     * Filled with HolidayBean.data, either from today's cached JSON or from the network response.
     */
    var holidayList: List<*>? = null

    var enabled: Boolean = true;

    // 配置初始化步骤是否都完成
    private var isLaunched = false;
    private var isAgreed = false;
    private var isHolidayGet = false;
    // 配置初始化步骤都完成时通过这个回调通知
    private var readyCallback: ((Boolean) -> Boolean)? = null
    /**
     * Set after the first load attempt, whether or not it succeeded, so the asset is read at most
     * once.
     */
    private var isConfigLoaded = false

    /**
     * Returns early when the app name or sdkConfig.um_channel is blank. Otherwise it passes a
     * three-entry map to ConfigFetcher.fetch. Reading sdkConfig here may trigger the asset load.
     */
    fun initUmeng() {
        val energyPackageFlag = AppUtils.getAppName(AppUtils.getAppContext());
        if (energyPackageFlag.isNullOrBlank()) {
            AdLog.logError(StringDecoder.decode("", ""))
            return;
        }

        val channel = sdkConfig?.um_channel
        if (channel.isNullOrBlank()) {
            AdLog.logError(StringDecoder.decode("", ""))
            return;
        }

        val versionMap = mutableMapOf<String?, String?>(
            StringDecoder.decode("h3mC8Jhzng==", "8Rzwgw==") to AppUtils.getVersionName(AppUtils.getAppContext()),
            StringDecoder.decode("DMG5kQ7Wg5MIzLeCDso=", "aa/c4w==") to energyPackageFlag,
            StringDecoder.decode("lPMxH5n+PA==", "95tQcQ==") to channel
        );

        // A new scope is created on every call and not kept, so nothing here can cancel the fetch.
        CoroutineScope(Dispatchers.IO).launch {
            ConfigFetcher.fetch(versionMap)
        }
    }

    fun notifyIfReady() {
        AdLog.logDebug("" + isLaunched + "" + isAgreed + ", mIsHolidayGet:" + isHolidayGet)
        // The callback runs on every call made while all three flags are true, so it can fire more
        // than once. Its Boolean return value is ignored.
        if (isLaunched && isAgreed && isHolidayGet) {
            readyCallback?.invoke(true);
        }
    }

    /**
     * The cache key ends with today's date in the decoded pattern. A new day gives a new key,
     * which forces a network fetch, while repeated calls on the same day use the cache.
     */
    private fun loadHolidays() {
        val holidaysJsonStr =
            MmkvStore.decodeString("KV_HOLIDAY_JSON_${DateFormatHelper.formatDate(Date(System.currentTimeMillis()), StringDecoder.decode("Vu2uZgLZmjJL8A==", "L5TXHw=="))}");
        // The cache path runs synchronously on the caller's thread. The network path updates the
        // flags on an IO thread, so the ready callback can run on either thread.
        if (holidaysJsonStr.isNotBlank()) {
            holidayList =
                JsonCodec.fromJson<HolidayBean>(holidaysJsonStr, object : TypeToken<HolidayBean>() {}.type)?.data
            onHolidayGet();
            notifyIfReady();
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                // The Callback methods only log. All state changes happen in the branches below,
                // based on the returned ApiResult.
                when (val response = HttpUtil.httpClient.executeAsync(
                    StringDecoder.decode("opXKhLnbkdurkdfar5nfmbqN29upjtOZpY+RnKWN15CrmJGYo5LK", "yuG+9A=="),
                    object : Callback<HolidayBean> {
                        override fun onFailure(url: String?, exception: Exception?) {
                            AdLog.logError("${ContextConst.LOG_PREFIX}:执行loadHolidays获取节假日http请求失败")
                        }

                        override fun onSuccess(
                            url: String?,
                            response: ApiResponse<HolidayBean>?
                        ) {
                            val tag = "${ContextConst.LOG_PREFIX} loadHolidays"
                            AdLog.logDebug("execute onCompleted $tag")
                        }
                    }
                )) {
                    is ApiResult.Success -> {
                        AdLog.logDebug(StringDecoder.decode("", ""))
                        holidayList = response.response.data?.data;
                        // Stores the whole response body under today's key, so the next
                        // loadHolidays on the same day takes the cache path.
                        MmkvStore.encodeString(
                            "KV_HOLIDAY_JSON_${
                                DateFormatHelper.formatDate(
                                    Date(System.currentTimeMillis()),
                                    StringDecoder.decode("Vu2uZgLZmjJL8A==", "L5TXHw==")
                                )
                            }", JsonCodec.toJson(response.response.data)
                        )
                        onHolidayGet();
                        notifyIfReady();
                    }

                    is ApiResult.Failure -> {
                        // A failure still marks the holiday step as done, so readiness is not
                        // blocked; holidayList keeps its previous value.
                        AdLog.logError(StringDecoder.decode("", ""));
                        onHolidayGet()
                        notifyIfReady()
                    }
                }
            }
        }
    }

    fun setBmsConfig(config: BmsConfig?) {
        bmsConfig = config;
    }

    fun setBmsContentConfig(config: BmsContentConfig?) {
        bmsContentConfig = config;
    }

    /**
     * Throws IllegalArgumentException when the trimmed value is blank or when FoolTools.isFool
     * returns false. A null value skips the blank check and is passed to isFool as null.
     */
    fun validateFool() {
        val fool = sdkConfig?.fool?.trim()
        val appContext = AppUtils.getAppContext()
        if (fool != null && fool.isBlank()) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
        if (!FoolTools.isFool(appContext, fool)) {
            throw IllegalArgumentException(StringDecoder.decode("", ""))
        }
    }

    fun isFirstRun(): Boolean {
        // With the default of false, a fresh install reports a first run. Nothing shown here
        // writes this key.
        return !MmkvStore.decodeBool(StringDecoder.decode("+mVIneN6QYzyakiM8nBSneU=", "sTMXzQ=="), false)
    }

    fun start(callback: ((Boolean) -> Boolean)? = null) {
        // Passing null keeps the callback already registered, for example one set by whenReady.
        if (callback != null) {
            readyCallback = callback;
        }
        // Clearing the flags means onLaunched and onAgreed calls made before start() must be
        // repeated afterwards.
        isLaunched = false;
        isAgreed = false;
        isHolidayGet = false;

        val energyPackageFlag = AppUtils.getAppName(AppUtils.getAppContext());
        // A blank app name skips only the BMS request; the holiday load below still runs.
        if (energyPackageFlag.isNullOrBlank()) {
            AdLog.logError(StringDecoder.decode("", ""))
        } else {
            val versionMap = mutableMapOf<String?, String?>(
                StringDecoder.decode("VEBhDktKfQ==", "IiUTfQ==") to AppUtils.getVersionName(AppUtils.getAppContext()),
                StringDecoder.decode("BSiT1Qo5ju8=", "ZFjjig==") to energyPackageFlag
            );

            CoroutineScope(Dispatchers.IO).launch {
                val response = HttpUtil.httpClient.postFormAsync(
                    StringDecoder.decode("pdz0GL6Sr0es2OlGqNDhBb3E5Ueux+0FosavCqDbrwuixuYBqg==", "zaiAaA=="),
                    versionMap,
                    object : Callback<BmsConfig> {
                        override fun onFailure(url: String?, exception: Exception?) {
                            AdLog.logError("${ContextConst.LOG_PREFIX}:执行ConfigFetcher http请求失败");
                        }

                        override fun onSuccess(
                            url: String?,
                            response: ApiResponse<BmsConfig>?
                        ) {
                            val tag = "${ContextConst.LOG_PREFIX} ConfigFetcher"
                            AdLog.logDebug("execute onCompleted $tag")
                        }
                    }
                )
                // The result is handed over on the main dispatcher, and both Success and Failure
                // go to ConfigResultHandler.handle.
                CoroutineScope(Dispatchers.Main).launch {
                    when (response) {
                        is ApiResult.Success -> {
                            val config = response.response?.data
                            ConfigResultHandler.handle(response)
                        }

                        is ApiResult.Failure -> {
                            ConfigResultHandler.handle(response)
                        }
                    }
                }
            }
        }

        // Starts immediately and runs alongside the BMS request without waiting for it.
        loadHolidays();
    }

    private fun onHolidayGet() {
        isHolidayGet = true;
    }

    fun onLaunched() {
        isLaunched = true;
    }

    fun onAgreed() {
        isAgreed = true;
    }

    // 配置就绪后执行回调（已就绪则立即执行）
    fun whenReady(callback: (Boolean) -> Boolean) {
        // Replaces any callback given to start(), then checks at once, so a caller that registers
        // late still gets notified if everything is already ready.
        readyCallback = callback
        notifyIfReady()
    }

    // BMS 配置处理完成
    fun onConfigHandled() {
        AdLog.logDebug("${ContextConst.LOG_PREFIX}: bmsConfig handled, content: $bmsContentConfig")
    }

    /**
     * Uses the manifest meta-data value to pick the asset: a value of "demo" opens
     * "sdk_config_demo.json", while a null or empty value opens the default name.
     */
    private fun loadSdkConfig(callback: SplashPrivacyCallback? = null) {
        if (!isConfigLoaded) {
            val stringBuilder = StringBuilder()
            try {
                // read config name from AndroidManifest.xml .
                val chName = ManifestMetaData.getMetaDataString(
                    AppUtils.getAppContext(),
                    StringDecoder.decode("", "")
                )

                // open config file from assets catalogue ., formatted by json .
                var configFileName = defaultConfigName
                if (chName != null && chName.length > 0) {
                    configFileName = "sdk_config_$chName"
                }

                AdLog.logDebug("config name: " + configFileName)
                val inputStream: InputStream =
                    AppUtils.getAppContext().getResources().getAssets().open("$configFileName.json")
                val inputStreamReader = InputStreamReader(inputStream)
                val bufferedReader = BufferedReader(inputStreamReader)
                var line: String?
                while ((bufferedReader.readLine().also { line = it }) != null) {
                    stringBuilder.append(line)
                }
                bufferedReader.close()
                inputStreamReader.close()
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            //gson to class .
            try {
                val config = JsonCodec.fromJson<SdkConfig>(
                    stringBuilder.toString(),
                    object : TypeToken<SdkConfig?>() {}.getType()
                )
                sdkConfig = config
                AdLog.logDebug(StringDecoder.decode("", ""))

                // 初始化广告库是否开启log
                LaunchManager.launchEnabled = config?.logEnable == true
                LaunchManager.launchFlag = config?.debug == true

                // The callback receives true on a successful parse, false when parsing throws, and
                // true on any later call once loading has been attempted.
                if (callback != null) {
                    callback(true)
                }
            } catch (e: Exception) {
                AdLog.logError("sdk config解析失败, message: ${e.message}")
                if (callback != null) {
                    callback(false)
                }
            }
            isConfigLoaded = true;
        } else {
            if (callback != null) {
                callback(true)
            }
        }
    }
}
