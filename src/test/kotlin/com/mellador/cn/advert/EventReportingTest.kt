package com.mellador.cn.advert

import androidx.lifecycle.ProcessLifecycleOwner
import cn.thinkingdata.analytics.TDAnalytics
import com.mellador.cn.common.AppLifecycleObserver
import com.mellador.cn.common.bean.DeviceInfo
import com.mellador.cn.common.bean.Event
import com.mellador.cn.common.bean.EventType
import com.mellador.cn.common.bean.SdkConfig
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.function.Consumer
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events: the Room store, its uploads to the stub, the periodic job and the ThinkingData mirror. */
@RunWith(RobolectricTestRunner::class)
class EventReportingTest {
    /** EventReporter's own store (its Room database). */
    private val store = EventReporter::class.java.getDeclaredField("eventStore").apply { isAccessible = true }.get(null) as EventReporter2

    private fun stored(act: String): List<Event> = runBlocking { store.eventDao.getAll() }.filter { it.act == act }

    private fun uploaded(act: String) = (StubServerProcess.state()["events"] as List<*>).count { (it as Map<*, *>)["act"] == act }

    private fun report(act: String, immediate: Boolean = false, extras: Map<String, Any>? = null) =
        EventReporter.reportEventImmediate(EventType.userOption, act, "{}", extras, immediate)

    private val groMore = SdkConfig::class.java.getDeclaredField("ad_groMore").apply { isAccessible = true }
    private var restore = {}

    @After
    fun restoreAdConfig() = restore()

    /** The game started (without the ad SDK, whose ad events would join the counts) with its uuid, the start's own events uploaded. */
    private fun startGame() {
        AdManager.sdkManager = null
        HostTest.startGame {
            val config = AppConfigManager.sdkConfig!!
            val original = config.ad_groMore
            restore = { groMore.set(config, original) }
            groMore.set(config, config.ad_groMore.copy(appId = ""))
        }
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        val settled = System.currentTimeMillis() + 2_000 // the age check's screens and their events
        HostTest.waitFor { System.currentTimeMillis() > settled }
        HostTest.waitFor(20_000) {
            EventReporter.uploadEvents()
            Thread.sleep(200)
            runBlocking { store.eventDao.countAll() } == 0
        }
    }

    @Test
    fun eventsWaitForFifteenOrAnImmediateOneThenGoUpAndAreDeleted() {
        startGame()
        repeat(14) { report("batched") }
        HostTest.waitFor { stored("batched").size == 14 }
        Thread.sleep(500)
        assertEquals(0, uploaded("batched"))
        report("batched")
        HostTest.waitFor { uploaded("batched") == 15 && stored("batched").isEmpty() }
        report("waiting")
        HostTest.waitFor { stored("waiting").size == 1 }
        report("now", immediate = true)
        HostTest.waitFor { uploaded("now") == 1 }
        assertEquals(1, uploaded("waiting"))
        HostTest.waitFor { stored("waiting").isEmpty() && stored("now").isEmpty() }
    }

    @Test
    fun onlyUploadedEventsAreDeletedAndFailuresOrNoUuidKeepThem() {
        startGame()
        repeat(3) { report("part") }
        HostTest.waitFor { stored("part").size == 3 }
        val events = stored("part")
        runBlocking { store.reportBmsEvents(events.take(2), store) }
        assertEquals(2, uploaded("part"))
        assertEquals(listOf(events[2].id), stored("part").map { it.id })

        val uuid = UserInfo.getUserId()
        StubServerProcess.stop()
        report("offline", immediate = true) // the upload fails
        MmkvStore.encodeString(StringDecoder.decode("TmfAZ1Z0zW1QZNZ2", "BTGfMg=="), "")
        report("no-uuid", immediate = true) // no uuid: one is requested (in vain), nothing is sent
        HostTest.waitFor { stored("offline").size == 1 && stored("no-uuid").size == 1 }
        Thread.sleep(1_000)
        assertEquals(listOf(1, 1, ""), listOf(stored("offline").size, stored("no-uuid").size, UserInfo.getUserId()))
        StubServerProcess.start()
        EventReporter.uploadEvents()
        HostTest.waitFor { UserInfo.getUserId().isNotBlank() }
        assertEquals(uuid, UserInfo.getUserId())
        EventReporter.uploadEvents()
        HostTest.waitFor { uploaded("offline") == 1 && uploaded("no-uuid") == 1 && stored("no-uuid").isEmpty() }
    }

    @Test
    fun withoutAChannelTheSourceFetchAndBothUploadsAreSkipped() {
        startGame()
        val channel = SdkConfig::class.java.getDeclaredField("um_channel").apply { isAccessible = true }
        val config = AppConfigManager.sdkConfig!!
        val real = channel.get(config)
        report("kept")
        HostTest.waitFor { stored("kept").size == 1 }
        channel.set(config, null)
        try {
            runBlocking {
                UserSourceFetchTask.fetch()
                EventReporter2.reportDeviceInfos(listOf(DeviceInfo(EventType.userInfo, System.currentTimeMillis() / 1000)))
                store.flushEvents()
            }
        } finally {
            channel.set(config, real)
        }
        assertEquals(listOf(1, 0), listOf(stored("kept").size, uploaded("kept")))
    }

    @Test
    fun pausedAppKeepsEventsUntilItResumes() {
        startGame()
        AppLifecycleObserver.onPause(ProcessLifecycleOwner.get())
        report("paused", immediate = true)
        HostTest.waitFor { stored("paused").size == 1 }
        Thread.sleep(500)
        assertEquals(0, uploaded("paused"))
        AppLifecycleObserver.onResume(ProcessLifecycleOwner.get())
        report("resumed", immediate = true)
        HostTest.waitFor { uploaded("paused") == 1 && uploaded("resumed") == 1 }
    }

    @Test
    fun periodicJobUploadsOnItsIntervalAndReportsTheDailyEventsOnANewDay() {
        startGame()
        val dateKey = StringDecoder.decode("Y0s+W3tYM1FkUiZHZkIkWG1TNVFsXDVL", "KB1hDg==")
        MmkvStore.encodeString(dateKey, "2000-01-01")
        AnalyticsHelper.initialized = false
        AnalyticsHelper.trackEvent("cached", "")
        AnalyticsHelper.initialized = true
        report("interval")
        EventReporter.lastReportTime = 0 // the interval (bmsUploadIntervalSec) has passed
        val today = DateFormatHelper.formatDate(Date(NetworkTimeHelper.getServerTime()), StringDecoder.decode("brOOVzqHugNzrg==", "F8r3Lg=="))
        HostTest.waitFor(12_000) { uploaded("interval") == 1 && MmkvStore.decodeString(dateKey) == today } // the usage timer's next 5 s step
        assertTrue(TDAnalytics.records.toList().any { it.eventName == "cached" })
    }

    @Test
    fun eventsAreMirroredToThinkingDataWhenTheConfigSaysSo() {
        startGame()
        assertTrue(AppConfigManager.bmsContentConfig!!.sdk_bms_to_ta)
        report("mirrored", immediate = true, extras = mapOf("tab1" to "level-3", "pdn" to "shop"))
        HostTest.waitFor { TDAnalytics.records.toList().any { it.eventName == "mirrored" } && uploaded("mirrored") == 1 }
        val properties = TDAnalytics.records.toList().last { it.eventName == "mirrored" }.properties
        assertEquals(listOf("level-3", "shop"), listOf(properties.getString("tab1"), properties.getString("pdn")))
        val event = (StubServerProcess.state()["events"] as List<*>).map { it as Map<*, *> }.single { it["act"] == "mirrored" }
        assertEquals(listOf("level-3", "shop"), listOf(event["tab1"], event["pdn"]))
    }

    @Test
    fun analyticsCachesBeforeInitAndWhilePausedThenSendsInOrder() {
        startGame()
        TDAnalytics.records.clear()
        AnalyticsHelper.initialized = false
        AnalyticsHelper.trackEvent("first", "{\"n\":1}")
        AnalyticsHelper.initialized = true
        AppLifecycleObserver.onPause(ProcessLifecycleOwner.get())
        AnalyticsHelper.trackEvent("second", "")
        val mine = { TDAnalytics.records.toList().filter { it.eventName in listOf("first", "second", "third") } }
        assertTrue(mine().isEmpty())
        AppLifecycleObserver.onResume(ProcessLifecycleOwner.get())
        AnalyticsHelper.trackEvent("third", "not json")
        assertEquals(listOf("first", "second", "third"), mine().map { it.eventName })
        assertEquals(listOf(1, null, null), mine().map { it.properties?.getInt("n") })
        val before = TDAnalytics.superProperties
        AnalyticsHelper.setSuperProperties("{bad")
        assertEquals(before, TDAnalytics.superProperties)
    }

    @Test
    fun cachedEventsReachThinkingDataOnceWhenTwoThreadsFlush() {
        startGame()
        AnalyticsHelper.initialized = false
        AnalyticsHelper.trackEvent("D_n1", "{\"a\":1}")
        AnalyticsHelper.trackEvent("D_n2", "")
        AnalyticsHelper.initialized = true
        TDAnalytics.records.clear()
        val inside = CountDownLatch(1)
        val secondDone = CountDownLatch(1)
        // the first flush stops at its first cached event until the second flush has ended (or a second has passed)
        TDAnalytics.onTrack = Consumer { name -> if (name == "D_n1" && inside.count == 1L) { inside.countDown(); secondDone.await(1, TimeUnit.SECONDS) } }
        try {
            val first = thread { AnalyticsHelper.flushPendingEvents() }
            inside.await(5, TimeUnit.SECONDS)
            thread { AnalyticsHelper.flushPendingEvents(); secondDone.countDown() }
            first.join()
            assertTrue(secondDone.await(5, TimeUnit.SECONDS))
        } finally {
            TDAnalytics.onTrack = null
        }
        AnalyticsHelper.trackEvent("D_n3", "{\"a\":3}")
        assertEquals(listOf("D_n1", "D_n2", "D_n3"), TDAnalytics.records.toList().map { it.eventName }.filter { it?.startsWith("D_n") == true })
    }

    @Test
    fun userPropertyNamesGoToTheirUserCalls() {
        startGame()
        TDAnalytics.records.clear()
        val names = listOf(
            StringDecoder.decode("/EgqQ9ZIKkXWVCFS7A==", "iTtPMQ==") to "userSetOnce",
            StringDecoder.decode("rX7oLYds6Ts=", "2A2NXw==") to "userAdd",
            StringDecoder.decode("B979Ni3M6DQXw/w=", "cq2YRA==") to "userAppend",
            StringDecoder.decode("kKg+BrquNR2UhDoElb41EA==", "5dtbdA==") to "userUniqAppend",
            StringDecoder.decode("odbupovW7qA=", "1KWL1A==") to "userSet",
        )
        for ((name, _) in names) AnalyticsHelper.trackEvent(name, "{\"coins\":5}")
        val calls = TDAnalytics.records.toList().filter { it.properties?.has("coins") == true }
        assertEquals(names.map { it.second }, calls.map { it.call })
        assertTrue(calls.all { it.properties.getInt("coins") == 5 })
    }
}
