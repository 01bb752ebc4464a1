package com.mellador.cn.advert

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.mellador.cn.common.bean.Event
import com.mellador.cn.common.bean.EventType

/**
 * Room insert adapter that binds an [Event] to the insert statement of the event table.
 */
class EventInsertAdapter(val eventDao: EventDao2) : EntityInsertAdapter<Event>() {

    override fun createQuery(): String {
        return StringDecoder.decode(
            "cNvlpWvBlq9rtfeidsfiwHDb4q8Z9dOWXPvCk1m1noBN7MaFWbnWlEr1moBQ8dbMWfTVlFm51pdd5tbMWeHXggj1moBN9NTSWbnWlFj3hYAV9cKBW6HWzFnh14IM9ZqAWPHplFm51pBd/NbMWeXSlFm51pBd+9bMWfrSjlm51oRm4c+QXPWagE31n8Bv1Pq1fMaWyAa5icxX4NqMUPOe3xW1hskVqprfFaqa3xWqmt8VqprfFaqa3xWqmt8VqprfEA==",
            "OZW24A==",
        )
    }

    override fun bind(statement: SQLiteStatement, entity: Event) {
        val type: String = when (entity.eventType) {
            EventType.userInfo -> {
                StringDecoder.decode("Ndot7QnHLvA=", "QKlInw==")
            }
            EventType.userAction -> {
                StringDecoder.decode("WRsQFG0LAQ9DBg==", "LGh1Zg==")
            }
            EventType.adAction -> {
                StringDecoder.decode("y+L9m97v05Y=", "qoa8+A==")
            }
            EventType.inAppPay -> {
                StringDecoder.decode("v+ddi6bZfYI=", "1okc+w==")
            }
            EventType.userOption -> {
                StringDecoder.decode("Yndb7lh0SvV4ag==", "FwQ+nA==")
            }
        }
        statement.bindText(1, type)
        statement.bindLong(2, entity.ts)
        statement.bindLong(3, entity.id)
        val act = entity.act
        if (act == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, act)
        }
        val wds = entity.wds
        if (wds == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, wds)
        }
        val tab1 = entity.tab1
        if (tab1 == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, tab1)
        }
        val tab2 = entity.tab2
        if (tab2 == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, tab2)
        }
        val tab3 = entity.tab3
        if (tab3 == null) {
            statement.bindNull(8)
        } else {
            statement.bindText(8, tab3)
        }
        val tab4 = entity.tab4
        if (tab4 == null) {
            statement.bindNull(9)
        } else {
            statement.bindText(9, tab4)
        }
        val tab5 = entity.tab5
        if (tab5 == null) {
            statement.bindNull(10)
        } else {
            statement.bindText(10, tab5)
        }
        val adT = entity.ad_t
        if (adT == null) {
            statement.bindNull(11)
        } else {
            statement.bindText(11, adT)
        }
        val pdi = entity.pdi
        if (pdi == null) {
            statement.bindNull(12)
        } else {
            statement.bindText(12, pdi)
        }
        val pdt = entity.pdt
        if (pdt == null) {
            statement.bindNull(13)
        } else {
            statement.bindText(13, pdt)
        }
        val pdn = entity.pdn
        if (pdn == null) {
            statement.bindNull(14)
        } else {
            statement.bindText(14, pdn)
        }
        val odn = entity.odn
        if (odn == null) {
            statement.bindNull(15)
        } else {
            statement.bindText(15, odn)
        }
        val dType = entity.d_type
        if (dType == null) {
            statement.bindNull(16)
        } else {
            statement.bindText(16, dType)
        }
        statement.bindText(17, entity.t)
    }
}
