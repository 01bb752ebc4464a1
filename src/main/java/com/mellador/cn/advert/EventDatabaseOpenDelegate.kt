package com.mellador.cn.advert

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.mellador.cn.common.stat.room.EventDatabase_Impl

class EventDatabaseOpenDelegate(private val database: EventDatabase_Impl) : RoomOpenDelegate(
    1,
    StringDecoder.decode("SlzCc09axXRGXcFxSwiWLR4MlSEcCZEtGw+WJxkOyiE=", "fz/zFQ=="),
    StringDecoder.decode("DPMPtQn1CLIA8gy3Dadb61ijWOdaplzrXaBb4V+hB+c=", "OZA+0w==")
) {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            StringDecoder.decode(
                "jpGUjJmG8ZmMgZ2I7YqX7YOMhe2Im5iemZDxrai1tKO5sLHt5aOltL2mse2ZhomZ7Y2eme2NhIGB7/GtubCx7YSNhYiKhoPtg4yF7YOWnYHh47GkqaPxhIOXlIqIkfGdn4qcjJ+a8YaImvGMmJeehIOAg4iAhp+Z7Y2eme2NhIGB7/GtrKClre2XlJWZ7/Gtuqeire2XlJWZ7/GtuaKz/K3jhYiVl/3trbewr/+j8ZmIm4Xh7aOlrK/wse2ZhomZ4eOxuayh5a3tl5SVme/xrbmis/it44WIlZf97a2itZK5o/GZiJuF4e2joamko/GZiJuF4e2joam5o/GZiJuF4e2joamjo/GZiJuF4e2jvqmjo/GZiJuF4e2jtZK5uqGoreOFiJWX/e2tt7HtmYaJme2NnpntjYSBgeo=",
                "zcPRzQ=="
            )
        )
        connection.execSQL(
            StringDecoder.decode("QIEl81eWQOZCkSz3I5omkk2cNJJGiynhV4BAwGy8De1ushPGZqE/xmKxDNcj+wnWI5ou5kaUJeAjgzL7TpIy6yOYJesvugTXbacJxnqMCNNwu0DmRos0mw==", "A9Ngsg==")
        )
        connection.execSQL(
            StringDecoder.decode(
                "Vvl8hE3jD45Nl32ET/tuglqXZo9L+A+zcNhCnnLWXLV6xXC1ftVDpD+fRqUz3kukccNGtWboR6Bs3wbhSfZjlFrkB/Utmw/mKtQepy/SGaAm1R2lK4BK+X6ESfV8gU35e4dK83mGFvU4ng==",
                "H7cvwQ=="
            )
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            StringDecoder.decode("QjsYfiY9FmxKLHdnQEkSdk86A30mCTJYYwcjXWY=", "BmlXLg==")
        )
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        EventDatabase_Impl.initTracker(this.database, connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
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
