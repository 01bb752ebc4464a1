package com.mellador.cn.advert

import com.mellador.cn.common.bean.Event

/**
 * Access to the stored events (implemented by EventDao2).
 */
interface EventDao {
    suspend fun insert(event: Event)

    // Deletes the events with the given ids inside a transaction.
    suspend fun deleteEvents(events: ArrayList<Long>)

    suspend fun getAll(): List<Event>

    suspend fun countAll(): Int

    suspend fun deleteByIds(ids: List<Long>)
}
