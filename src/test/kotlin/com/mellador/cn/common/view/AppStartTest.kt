/*
 * Starts SplashActivity with the stub server running or stopped, and checks that start-up gets as
 * far as SplashPrivacyCallback.checkAndStart, which throws IllegalArgumentException. HostTest's
 * uncaught-exception handlers collect that throw, and waiting for it is how each test knows the
 * start has reached the check. The licence test then writes SdkConfig's private fool field by
 * reflection and calls the check directly. The last test posts one signed form and one altered
 * form through postForm and expects the stub server to accept only the signed one.
 */
package com.mellador.cn.common.view

import com.google.gson.reflect.TypeToken
import com.mellador.cn.advert.AppConfigManager
import com.mellador.cn.advert.HostTest
import com.mellador.cn.advert.RequestSigner
import com.mellador.cn.advert.SplashPrivacyCallback
import com.mellador.cn.advert.postForm
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.SdkConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start in its host: WonderApplication, then the launcher SplashActivity, up to the licence check. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashLoadsConfigAndStopsAtTheLicenceCheck() {
        HostTest.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Printed for diagnosis only; nothing below depends on it.
        println("screen: " + splash.javaClass.simpleName)
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() }
        val failure = HostTest.uncaught.first()
        println("start ended with: $failure at ${failure.stackTrace.first()}")
        assertTrue(failure is IllegalArgumentException)
        // The top stack frame must be checkAndStart itself, so the throw came from the check and
        // not from something it called.
        assertEquals("checkAndStart", failure.stackTrace.first().methodName)
        // the package check passed: it is the licence check (sdk_config ships no fool) that refused
        assertEquals(RuntimeEnvironment.getApplication().packageName, AppConfigManager.sdkConfig?.package_name)
        // The loaded config carries no fool value, which is why the check refuses.
        assertEquals(null, AppConfigManager.sdkConfig?.fool)
    }

    @Test
    fun withTheServerDownTheStartStillReachesTheLicenceCheck() {
        HostTest.start(stub = false)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() }
        // Even when config cannot be fetched, start-up reaches the same check and throws at the
        // same frame.
        assertEquals("checkAndStart", HostTest.uncaught.first().stackTrace.first().methodName)
    }

    @Test
    fun licenceCheckRefusesABlankOrWrongFool() {
        HostTest.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        HostTest.waitFor { HostTest.uncaught.isNotEmpty() }
        // The field is private, so reflection with isAccessible is used to change it on the loaded
        // config.
        val fool = SdkConfig::class.java.getDeclaredField("fool").apply { isAccessible = true }
        // A blank value and a wrong value must each be refused, both by the splash callback and by
        // AppConfigManager.validateFool.
        for (value in listOf(" ", "00:11:22:33")) {
            fool.set(AppConfigManager.sdkConfig, value)
            assertThrows(IllegalArgumentException::class.java) { SplashPrivacyCallback(splash).checkAndStart() }
            assertThrows(IllegalArgumentException::class.java) { AppConfigManager.validateFool() }
        }
        assertNull(shadowOf(splash).nextStartedActivity) // nothing behind the check ran
    }

    @Test
    fun serverTakesSignedFormsAndRefusesATamperedOne() {
        HostTest.start()
        val url = "https://api.example/common/ip/info"
        val signed = RequestSigner.signParams(mutableMapOf("version" to "1.0.0", "channel" to "taptap"))
        // TypeToken of Any accepts any JSON body, so the result type shows only whether the server
        // accepted the form.
        val post = { form: Map<String, String> -> runBlocking { postForm(form, false, url, true, TypeToken.get(Any::class.java)) } }
        assertTrue(post(signed) is ApiResult.Success)
        // Map plus replaces version after signing, so the signature no longer matches the fields
        // and the server refuses the form.
        assertTrue(post(signed + ("version" to "9.9.9")) is ApiResult.Failure)
    }
}
