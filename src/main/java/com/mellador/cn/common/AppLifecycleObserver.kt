package com.mellador.cn.common

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.AdManager
import com.mellador.cn.advert.AdTimeChecker
import com.mellador.cn.advert.AppUtils
import com.mellador.cn.advert.AuthGate
import com.mellador.cn.advert.ForegroundChecker
import com.mellador.cn.advert.MmkvStore
import com.mellador.cn.advert.NetworkMonitor
import com.mellador.cn.advert.PeriodicReportJob
import com.mellador.cn.advert.StringDecoder
import com.mellador.cn.advert.ThreadHelper
import com.mellador.cn.common.view.AuthActivity
import com.mellador.cn.common.view.MinorTipsActivity
import com.mellador.cn.common.view.UpdateActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object AppLifecycleObserver : DefaultLifecycleObserver {
    var usageJob: Job? = null
    var isReady = false
    var paused = false
    var updateShown = false
    const val checkDelayMs = 5000L
    const val authThresholdMs = 3600000L // 累计使用1小时
    fun isPaused(): Boolean {
        return paused
    }

    var lastUsageTime = -1L

    fun startUsageTimer() {
        if (lastUsageTime == -1L) {
            lastUsageTime = MmkvStore.decodeLong(StringDecoder.decode("jYwYOZWfFTOWlgY1mY4OIYM=", "xtpHbA=="), 0L)
            AdLog.logDebug("上次使用时长：${lastUsageTime / 1000}")
        }
        usageJob?.cancel()
        usageJob = CoroutineScope(Dispatchers.IO).launch {
            PeriodicReportJob.run(this)
            while (isActive) {
                delay(checkDelayMs)
                lastUsageTime += checkDelayMs
                scheduleCheck(lastUsageTime)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        NetworkMonitor.unregisterCallback(AppUtils.getAppContext())
        super.onDestroy(owner)
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        paused = true
        usageJob?.cancel()
        usageJob = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
        if (!updateShown && paused) {
            if (ForegroundChecker.isForeground()) {
                AppUtils.currentActivityRef.get()?.let { activity ->
                    activity.startActivity(
                        Intent(
                            activity, UpdateActivity::class.java
                        )
                    )
                }
            }
            CoroutineScope(Dispatchers.Main).launch {
                AdManager.onAppResume()
            }
        }
        paused = false
        updateShown = false
        startUsageTimer()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        AdLog.logDebugWithTag(AdLog.tag, StringDecoder.decode("", ""))
    }

    fun scheduleCheck(usageTime: Long) {
        ThreadHelper.execute {
            checkPopups(usageTime)
        }
    }

    fun checkPopups(usageTime: Long) {
        var isAuthEnable = MmkvStore.mmkv?.decodeBool(StringDecoder.decode("uTvqOKc5/Sa+LOE8oA==", "8m21eQ=="), false) ?: false
        // 累计使用时长达到阈值时弹出认证页
        if (AuthGate.shouldShowAuth() && isAuthEnable) {
            if (usageTime >= authThresholdMs) {
                AppUtils.currentActivityRef.get()?.let { activity ->
                    activity.startActivity(
                        Intent(
                            activity, AuthActivity::class.java
                        )
                    )
                }
            }
        }
        var isMinor = MmkvStore.mmkv?.decodeBool(StringDecoder.decode("eV6m8mdcsex7W6b+e0a24Q==", "Mgj5sw=="), false) ?: false
        var showUpdateTip = MmkvStore.mmkv?.decodeBool(StringDecoder.decode("7XNmkvNxcYznZnqW9nE=", "piU50w=="), false) ?: false
        if (isMinor && showUpdateTip) {
            if (!AdTimeChecker.isRestrictedTime()) {
                AppUtils.currentActivityRef.get()?.let { activity ->
                    activity.startActivity(
                        Intent(
                            activity, MinorTipsActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
