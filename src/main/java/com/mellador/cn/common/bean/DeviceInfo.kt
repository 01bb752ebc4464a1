/*
 * Device-identifier event that passes its type and timestamp to EventBase and gets its identifier
 * fields assigned after construction.
 */
package com.mellador.cn.common.bean

data class DeviceInfo(
        var eventType: EventType,
        var ts: Long
) : EventBase(eventType, ts) {
    /**
     * These body properties sit outside the primary constructor, so the generated equals, hashCode
     * and copy ignore them.
     */
    var android_id: String? = null
    var ct: String? = null
    var d_m: String? = null
    var idfa: String? = null
    var imei: String? = null
    var mac: String? = null
    var oaid: String? = null
    var os: String? = null
    var platform: String? = null
    var st_id: String? = null

    override fun toString(): String {
        return "DeviceInfo(eventType=$eventType$ts)"
    }
}
