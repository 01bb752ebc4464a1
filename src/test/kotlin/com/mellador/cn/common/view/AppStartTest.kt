package com.mellador.cn.common.view

import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.HostTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's start in its host: WonderApplication, then the launcher SplashActivity, up to the licence check. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashLoadsConfigAndStopsAtTheLicenceCheck() {
        HostTest.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("screen: " + splash.javaClass.simpleName)
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() }
        val failure = HostTest.uncaught.first()
        println("start ended with: $failure at ${failure.stackTrace.first()}")
        assertTrue(failure is IllegalArgumentException)
        assertEquals("checkAndStart", failure.stackTrace.first().methodName)
        // the package check passed: it is the licence check (sdk_config ships no fool) that refused
        assertEquals(RuntimeEnvironment.getApplication().packageName, AppConfigManager.sdkConfig?.package_name)
        assertEquals(null, AppConfigManager.sdkConfig?.fool)
    }
}
