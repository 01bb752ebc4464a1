package com.mellador.cn.advert

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.junit.Assert.assertTrue
import android.widget.EditText
import android.widget.TextView
import com.mellador.cn.common.view.AuthActivity
import com.mellador.cn.common.view.PrivacyActivity
import com.mellador.cn.common.view.SplashActivity
import com.seldario.taptapapk.MainActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Host helpers: the stub server, the startup provider Android would create, and waiting on the main looper. */
object HostTest {
    /** The device's Android id, as a phone would have one. */
    const val ANDROID_ID = "5a1d3c9e7b2f4a60"

    /** Uncaught exceptions of the main thread and of background threads (coroutines end there). */
    val uncaught: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    fun start(stub: Boolean = true) {
        if (stub) StubServerProcess.start() else StubServerProcess.stop()
        uncaught.clear()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) } // the ready callback may run on an IO thread
        resetStartup()
        (UserInfo::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(UserInfo.instance) as MutableSet<*>).clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
    }

    /** Startup and lifecycle keep JVM-wide singletons bound to the first test's Application. */
    private fun resetStartup() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("initialized")
            .apply { isAccessible = true }.let { (it.get(null) as java.util.concurrent.atomic.AtomicBoolean).set(false) }
        val owner = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(owner, value)
        }
    }

    /** Runs the main looper, its clock advancing, until [done] holds (background work posts back to it). */
    fun waitFor(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached in $timeoutMs ms", done())
    }

    /** The launcher up to its licence check, privacy agreed, then the game's activity named by the manifest. */
    fun startGame(beforeGame: () -> Unit = {}): Pair<ActivityController<SplashActivity>, MainActivity> {
        start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { uncaught.isNotEmpty() }
        Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
            .findViewById<TextView>(R.id.tv_agree)!!.performClick()
        waitFor { shadowOf(splash.get()).peekNextStartedActivity() != null }
        beforeGame()
        SdkPreparer.prepare()
        NetworkMonitor.isRegistered.set(false)
        val game = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup().get()
        return splash to game
    }

    /** Drops the activities [activity] has started so far. */
    fun clearStarted(activity: Activity) {
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    /** The real-name screen with [name] and [id] typed in and submitted. */
    fun submitRealName(name: String, id: String): AuthActivity {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.et_name)!!.setText(name)
        auth.findViewById<EditText>(R.id.et_id_card)!!.setText(id)
        auth.findViewById<TextView>(R.id.tv_agree)!!.performClick()
        return auth
    }
}
