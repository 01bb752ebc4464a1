package com.mellador.cn.advert

import androidx.room.RoomOpenDelegate
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.mellador.cn.common.stat.room.EventDatabase_Impl

class EventDatabaseOpenDelegate(private val database: EventDatabase_Impl) : RoomOpenDelegate(
    1,
    StringDecoder.decode("", ""),
    StringDecoder.decode("", "")
) {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            StringDecoder.decode(
                "",
                ""
            )
        )
        connection.execSQL(
            StringDecoder.decode("", "")
        )
        connection.execSQL(
            StringDecoder.decode(
                "",
                ""
            )
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            StringDecoder.decode("", "")
        )
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        EventDatabase_Impl.initTracker(this.database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        DBUtil.dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val columnsEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ), TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ), StringDecoder.decode("", ""),
                true, 1, null, TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "",
                ""
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "",
                    ""
                ),
                StringDecoder.decode("", ""),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        val foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoEvents = TableInfo(
            StringDecoder.decode("", ""),
            columnsEvents,
            foreignKeysEvents,
            indicesEvents
        )
        val existingEvents =
            TableInfo.read(connection, StringDecoder.decode("", ""))
        if (!infoEvents.equals(existingEvents)) {
            return ValidationResult(
                false,
                ("events(com.mellador.cn.common.bean.Event).\n"
                        + " Expected:\n" + infoEvents + "\n"
                        + " Found:\n" + existingEvents)
            )
        }
        return ValidationResult(
            true,
            null
        )
    }
}
