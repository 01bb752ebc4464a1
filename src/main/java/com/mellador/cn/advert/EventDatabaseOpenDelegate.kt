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
                "AYztyQ==",
                "dfWdrA=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "egRd4A==",
                    "Dn0thQ=="
                ),
                StringDecoder.decode("+Gg7uA==", "rC1j7A=="),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "ir8=",
                "/szxpw=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "X9w=",
                    "K6+jJg=="
                ),
                StringDecoder.decode("jbHAKIO6xg==", "xP+UbQ=="),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "wAk=",
                "qW1LwQ=="
            ), TableInfo.Column(
                StringDecoder.decode(
                    "fB0=",
                    "FXkl0Q=="
                ), StringDecoder.decode("0v/+bdz0+A==", "m7GqKA=="),
                true, 1, null, TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "9iRY",
                "l0csEA=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "RUNR",
                    "JCAlzA=="
                ),
                StringDecoder.decode("qUUUrQ==", "/QBM+Q=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "4wxA",
                "lGgzfQ=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "E1oq",
                    "ZD5ZWA=="
                ),
                StringDecoder.decode("qnkKBA==", "/jxSUA=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "IOoHoQ==",
                "VItlkA=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "uh+/Dw==",
                    "zn7dPg=="
                ),
                StringDecoder.decode("20i6zQ==", "jw3imQ=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "CwFnWg==",
                "f2AFaA=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "egYWMw==",
                    "Dmd0AQ=="
                ),
                StringDecoder.decode("2P9lbA==", "jLo9OA=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "m91MNQ==",
                "77wuBg=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "W3BtUQ==",
                    "LxEPYg=="
                ),
                StringDecoder.decode("5rhT6w==", "sv0Lvw=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "hh9y4Q==",
                "8n4Q1Q=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "y9xV/Q==",
                    "v703yQ=="
                ),
                StringDecoder.decode("+uzVNQ==", "rqmNYQ=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "HxSsgA==",
                "a3XOtQ=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "649HDA==",
                    "n+4lOQ=="
                ),
                StringDecoder.decode("c6f/Wg==", "J+KnDg=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "aMGksA==",
                "CaX7xA=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "knCYvw==",
                    "8xTHyw=="
                ),
                StringDecoder.decode("VnQ76g==", "AjFjvg=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "FjBq",
                "ZlQDxQ=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "Pj9u",
                    "TlsHmw=="
                ),
                StringDecoder.decode("7OeraA==", "uKLzPA=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "dz6n",
                "B1rT9A=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "LGE2",
                    "XAVC7A=="
                ),
                StringDecoder.decode("v/Pbew==", "67aDLw=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "k6eD",
                "48Pt6Q=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "yUdZ",
                    "uSM3Ew=="
                ),
                StringDecoder.decode("Qbu2AQ==", "Ff7uVQ=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "ULiM",
                "P9zicw=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "HFoa",
                    "cz50dg=="
                ),
                StringDecoder.decode("JFH9UA==", "cBSlBA=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "M2iWyidS",
                "Vzfisw=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "n/55VovE",
                    "+6ENLw=="
                ),
                StringDecoder.decode("0HMm6Q==", "hDZ+vQ=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "a4P/q3+5",
                "D9yL0g=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "GPGyrAzL",
                    "fK7G1Q=="
                ),
                StringDecoder.decode("e4ocOg==", "L89Ebg=="),
                false,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        columnsEvents.put(
            StringDecoder.decode(
                "3A==",
                "qC9f/Q=="
            ),
            TableInfo.Column(
                StringDecoder.decode(
                    "OQ==",
                    "TShgVA=="
                ),
                StringDecoder.decode("Gu0+Tw==", "TqhmGw=="),
                true,
                0,
                null,
                TableInfo.CREATED_FROM_ENTITY
            )
        )
        val foreignKeysEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val indicesEvents: MutableSet<TableInfo.Index> = mutableSetOf()
        val infoEvents = TableInfo(
            StringDecoder.decode("kiblFIMj", "91CAeg=="),
            columnsEvents,
            foreignKeysEvents,
            indicesEvents
        )
        val existingEvents =
            TableInfo.read(connection, StringDecoder.decode("qGxLpLlp", "zRouyg=="))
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
