/*
 * Stores events in the event database and reports them in batches. insertEvent writes one event,
 * then either flushes at once or lets checkAndFlush flush once 15 or more rows are stored.
 * requestFlush launches runReportTask on a private IO scope unless the app is paused. flushEvents
 * reads every stored row and hands the whole array to reportBmsEvents on the IO dispatcher.
 */
package com.mellador.cn.advert

import com.mellador.cn.common.AppLifecycleObserver
import com.mellador.cn.common.bean.DeviceInfo
import com.mellador.cn.common.bean.Event
import com.mellador.cn.common.stat.room.EventDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class EventReporter2{

    companion object {
        //在 IO 线程中处理事件列表
        suspend fun reportDeviceInfos(eventList: List<DeviceInfo>) {
            // Device infos skip the database: they are reported directly, and the caller suspends
            // until report returns.
            val reportCoroutine = EventReportCoroutine(eventList)
            withContext(Dispatchers.IO) {
                reportCoroutine.report()
            }
        }
    }

    //数据库操作实例
    internal val eventDao: EventDao
    internal val uploadMutex = Mutex()
    //IO 线程协程作用域
    private val ioScope = CoroutineScope(Dispatchers.IO + Job())

    init {
        //获取数据库实例
        val db = EventDatabase.invoke(AppUtils.getAppContext())
        //初始化数据库访问对象
        eventDao = db.getEventDao()
    }

    // 请求立即执行处理队列
    fun requestFlush() {
        //检查应用是否处于暂停状态
        if (AppLifecycleObserver.isPaused()) {
            val msg = StringDecoder.decode("", "")
            AdLog.logDebugWithTag(AdLog.tag, msg)
            // While paused, no task is launched, so stored events wait for a later request.
            return
        }
        // 在 IO 作用域中启动处理任务
        ioScope.launch { runReportTask(this@EventReporter2) }
    }

    // 插入事件到数据库
    suspend fun insertEvent(event: Event, immediateFlush: Boolean) {
        eventDao.insert(event)
        val msg1 = StringDecoder.decode("", "")
        AdLog.logDebugWithTag(msg1, "BMS事件入库成功，event: ${JsonCodec.toJson(event)}")
        if (immediateFlush) {
            requestFlush()
        } else {
            checkAndFlush()
        }
    }

    //检查并立即刷新缓存
    suspend fun checkAndFlush() {
        val currentCount = eventDao.countAll()
        // With 14 stored rows nothing happens; the 15th insert brings countAll to 15 and triggers
        // a flush.
        if (currentCount >= 15) {
            // 如果数据库中的事件数量达到 15 条，则立即刷新处理队列
            requestFlush()
        }
    }

    //执行事件刷新
    suspend fun flushEvents() {
        val eventArray = eventDao.getAll()
        if (eventArray.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                reportBmsEvents(eventArray, this@EventReporter2)
            }
        } else {
            val msg = StringDecoder.decode("", "")
            AdLog.logDebugWithTag(AdLog.tag, msg)
        }
    }

}
