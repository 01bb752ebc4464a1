/*
 * Holds eleven read-only string properties and is carried in IpInfo's info property; as a data
 * class it gets equals, hashCode and copy built from all eleven.
 */
package com.mellador.cn.common.bean

data class Info(
    val adcode: String,
    val city: String,
    val district: String,
    val global: String,
    val gps: String,
    val ip_address: String,
    val isp: String,
    val nation: String,
    val nation_name_en: String,
    val nation_name_en_abbr: String,
    val province: String
) {
    /**
     * Replaces the generated toString, so the printed text comes only from the concatenation below
     * rather than from the property list.
     */
    override fun toString(): String {
        return "Info(adcode=" + adcode + ", city=" + city + ", district=" + district + ", global=" + global + ", gps=" +
                gps + ", ip_address=" + ip_address + "" + isp + ", nation=" + nation + ", nation_name_en=" +
                nation_name_en + ", nation_name_en_abbr=" + nation_name_en_abbr + ", province=" + province + ")"
    }
}
