package com.mellador.cn.advert

import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.mellador.cn.common.bean.Event
import com.mellador.cn.common.bean.EventType
import com.mellador.cn.common.stat.room.EventDatabase_Impl

/**
 * Room DAO implementation for the event table.
 */
class EventDao2(val eventDatabase: EventDatabase_Impl) : EventDao {

    val insertAdapter = EventInsertAdapter(this)

    override suspend fun insert(event: Event) {
        performSuspending(
            eventDatabase, false, true,
        ) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, event)
        }
    }

    // Deletes the events with the given ids inside a transaction.
    override suspend fun deleteEvents(events: ArrayList<Long>) {
        performInTransactionSuspending(eventDatabase) {
            deleteByIds(events)
        }
    }

    override suspend fun getAll(): List<Event> {
        val sql =
            StringDecoder.decode(
                "1mRi6sZ1DoWlZ3zgyAFOyvNEQNv2QQ==",
                "hSEurw==",
            )
        return performSuspending(eventDatabase, true, false) { connection: SQLiteConnection ->
            connection.prepare(sql).use { stmt ->
                val columnIndexOfType = getColumnIndexOrThrow(stmt, StringDecoder.decode("cEwH+w==", "BDV3ng=="))
                val columnIndexOfTs = getColumnIndexOrThrow(stmt, StringDecoder.decode("z5M=", "u+AbuQ=="))
                val columnIndexOfId = getColumnIndexOrThrow(stmt, StringDecoder.decode("e1E=", "EjUNcw=="))
                val columnIndexOfAct = getColumnIndexOrThrow(stmt, StringDecoder.decode("tCPi", "1UCWSw=="))
                val columnIndexOfWds = getColumnIndexOrThrow(stmt, StringDecoder.decode("H/O3", "aJfEuQ=="))
                val columnIndexOfTab1 = getColumnIndexOrThrow(stmt, StringDecoder.decode("TL6CQA==", "ON/gcQ=="))
                val columnIndexOfTab2 = getColumnIndexOrThrow(stmt, StringDecoder.decode("IjtdWQ==", "Vlo/aw=="))
                val columnIndexOfTab3 = getColumnIndexOrThrow(stmt, StringDecoder.decode("q1KYLw==", "3zP6HA=="))
                val columnIndexOfTab4 = getColumnIndexOrThrow(stmt, StringDecoder.decode("z4Be9Q==", "u+E8wQ=="))
                val columnIndexOfTab5 = getColumnIndexOrThrow(stmt, StringDecoder.decode("NCPD6g==", "QEKh3w=="))
                val columnIndexOfAdT = getColumnIndexOrThrow(stmt, StringDecoder.decode("letiXA==", "9I89KA=="))
                val columnIndexOfPdi = getColumnIndexOrThrow(stmt, StringDecoder.decode("Le+7", "XYvSQQ=="))
                val columnIndexOfPdt = getColumnIndexOrThrow(stmt, StringDecoder.decode("4VqT", "kT7n5g=="))
                val columnIndexOfPdn = getColumnIndexOrThrow(stmt, StringDecoder.decode("0p2C", "ovns2g=="))
                val columnIndexOfOdn = getColumnIndexOrThrow(stmt, StringDecoder.decode("bvxo", "AZgG3Q=="))
                val columnIndexOfDType = getColumnIndexOrThrow(stmt, StringDecoder.decode("DWULYhlf", "aTp/Gw=="))
                val columnIndexOfT = getColumnIndexOrThrow(stmt, StringDecoder.decode("2A==", "rAdV0g=="))
                val result = ArrayList<Event>()
                while (stmt.step()) {
                    val _tmpType: EventType
                    val _tmpText: String = stmt.getText(columnIndexOfType)
                    _tmpType = stringToEventType(_tmpText)
                    val _tmpTs: Long
                    _tmpTs = stmt.getLong(columnIndexOfTs)
                    val _item: Event = Event(_tmpType, _tmpTs)
                    _item.id = stmt.getLong(columnIndexOfId)
                    if (stmt.isNull(columnIndexOfAct)) {
                        _item.act = null
                    } else {
                        _item.act = stmt.getText(columnIndexOfAct)
                    }
                    if (stmt.isNull(columnIndexOfWds)) {
                        _item.wds = null
                    } else {
                        _item.wds = stmt.getText(columnIndexOfWds)
                    }
                    if (stmt.isNull(columnIndexOfTab1)) {
                        _item.tab1 = null
                    } else {
                        _item.tab1 = stmt.getText(columnIndexOfTab1)
                    }
                    if (stmt.isNull(columnIndexOfTab2)) {
                        _item.tab2 = null
                    } else {
                        _item.tab2 = stmt.getText(columnIndexOfTab2)
                    }
                    if (stmt.isNull(columnIndexOfTab3)) {
                        _item.tab3 = null
                    } else {
                        _item.tab3 = stmt.getText(columnIndexOfTab3)
                    }
                    if (stmt.isNull(columnIndexOfTab4)) {
                        _item.tab4 = null
                    } else {
                        _item.tab4 = stmt.getText(columnIndexOfTab4)
                    }
                    if (stmt.isNull(columnIndexOfTab5)) {
                        _item.tab5 = null
                    } else {
                        _item.tab5 = stmt.getText(columnIndexOfTab5)
                    }
                    if (stmt.isNull(columnIndexOfAdT)) {
                        _item.ad_t = null
                    } else {
                        _item.ad_t = stmt.getText(columnIndexOfAdT)
                    }
                    if (stmt.isNull(columnIndexOfPdi)) {
                        _item.pdi = null
                    } else {
                        _item.pdi = stmt.getText(columnIndexOfPdi)
                    }
                    if (stmt.isNull(columnIndexOfPdt)) {
                        _item.pdt = null
                    } else {
                        _item.pdt = stmt.getText(columnIndexOfPdt)
                    }
                    if (stmt.isNull(columnIndexOfPdn)) {
                        _item.pdn = null
                    } else {
                        _item.pdn = stmt.getText(columnIndexOfPdn)
                    }
                    if (stmt.isNull(columnIndexOfOdn)) {
                        _item.odn = null
                    } else {
                        _item.odn = stmt.getText(columnIndexOfOdn)
                    }
                    if (stmt.isNull(columnIndexOfDType)) {
                        _item.d_type = null
                    } else {
                        _item.d_type = stmt.getText(columnIndexOfDType)
                    }
                    _item.t = stmt.getText(columnIndexOfT)
                    result.add(_item)
                }
                return@use result
            }
        }
    }

    override suspend fun countAll(): Int =
        run {
            val _sql: String =
                StringDecoder.decode(
                    "EqigjQK5zIsOuKKcacfF6Ae/o4VhjYm+JIOYuyE=",
                    "Qe3syA==",
                )
            performSuspending(
                eventDatabase, true, false,
            ) { _connection: SQLiteConnection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    val _result: Int
                    if (_stmt.step()) {
                        val _tmp: Int
                        _tmp = _stmt.getLong(0).toInt()
                        _result = _tmp
                    } else {
                        _result = 0
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

    override suspend fun deleteByIds(ids: List<Long>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append(
            StringDecoder.decode(
                "6QqIVfkK5Fb/AIkwzSqydcM7t3CNGIxV/wrkcMQrpDDkAeQ4",
                "rU/EEA==",
            ),
        )
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(StringDecoder.decode("aw==", "QmQbDQ=="))
        val _sql: String = _stringBuilder.toString()
        performSuspending(
            eventDatabase, false, true,
        ) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                for (_item: Long in ids) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    // Maps the stored type column back to its EventType.
    private fun stringToEventType(_value: String): EventType {
        return when (_value) {
            StringDecoder.decode(
                "35c6PsapGjc=",
                "tvl7Tg==",
            ) -> EventType.inAppPay
            StringDecoder.decode(
                "U669SG+zvlU=",
                "Jt3YOg==",
            ) -> EventType.userInfo
            StringDecoder.decode(
                "VbY9vWGmLKZPqw==",
                "IMVYzw==",
            ) -> EventType.userAction
            StringDecoder.decode(
                "ndQn5KfXNv+HyQ==",
                "6KdClg==",
            ) -> EventType.userOption
            StringDecoder.decode(
                "GDcbcw06NX4=",
                "eVNaEA==",
            ) -> EventType.adAction
            else -> {
                throw IllegalArgumentException(
                    (
                        "Can't convert value to enum, " +
                            "unknown value: " + _value
                        ),
                )
            }
        }
    }
}
