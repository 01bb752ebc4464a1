/*
 * Tracked-event record that passes its type and timestamp to EventBase; its descriptive fields are
 * nullable and set after construction.
 */
package com.mellador.cn.common.bean

data class Event(
        var eventType: EventType,
        var ts: Long
) : EventBase(eventType, ts) {
    var act: String? = null
    var ad_t: String? = null
    /**
     * Stays 0 until a caller assigns an id.
     */
    var id: Long = 0
    var odn: String? = null
    var pdi: String? = null
    var pdn: String? = null
    var pdt: String? = null
    var tab1: String? = null
    var tab2: String? = null
    var tab3: String? = null
    var tab4: String? = null
    var tab5: String? = null
    var wds: String? = null

    /**
     * Prints only the type and timestamp; the body properties are not shown.
     */
    override fun toString(): String {
        return "Event(eventType=$eventType$ts)"
    }
}
