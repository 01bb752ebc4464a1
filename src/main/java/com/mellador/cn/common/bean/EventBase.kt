package com.mellador.cn.common.bean

open class EventBase(
        eventType: EventType,
        ts: Long
) {

    var d_type: String? = null
    var t: String = ""

    /**
     * Converts the timestamp to decimal text, so ts 42 gives t "42".
     */
    init {
        d_type = eventType.dType
        t = ts.toString()
    }

    override fun toString(): String {
        return "EventBase(d_type=$d_type$t)"
    }
}
