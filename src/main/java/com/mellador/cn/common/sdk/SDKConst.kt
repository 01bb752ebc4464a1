/*
 * Holds string constants grouped by name prefix: KV_ values, USER_ values, EVENT_U_ event names
 * and one EVENT_AD_ name. Each is computed by a StringDecoder.decode call with two arguments, so
 * nothing here is a compile-time constant. Java callers read them as static fields.
 */
package com.mellador.cn.common.sdk

import com.mellador.cn.advert.StringDecoder

object SDKConst {
    @JvmField
    val KV_PRIVACY_ACCEPT = StringDecoder.decode("", "")
    @JvmField
    val KV_AUTH_ACCEPT = StringDecoder.decode("", "")
    @JvmField
    val KV_AUTH_NAME = StringDecoder.decode("", "")
    @JvmField
    val KV_AUTH_ID_CARD = StringDecoder.decode("", "")
    @JvmField
    val KV_AUTH_IS_MINOR = StringDecoder.decode("", "")
    @JvmField
    val KV_AUTH_LATER = StringDecoder.decode("", "")
    @JvmField
    val KV_HOLIDAY_JSON = StringDecoder.decode("", "") // 节假日日历
    @JvmField
    val KV_USER_PLAY_TIME = StringDecoder.decode("", "")
    @JvmField
    val KV_USER_UUID = StringDecoder.decode("", "")
    @JvmField
    val KV_USER_UUID_LOCAL = StringDecoder.decode("", "")
    @JvmField
    val KV_USER_CREATE_TIME = StringDecoder.decode("", "")
    @JvmField
    val KV_NET_TIME_MILLS = StringDecoder.decode("", "")
    @JvmField
    val KV_NET_TIME_SYSTEM_MILLS = StringDecoder.decode("", "")
    @JvmField
    val KV_USER_LOGIN_EVENT_DATE = StringDecoder.decode("", "")
    @JvmField
    val KV_BASE_INSTALL_EVENT = StringDecoder.decode("", "")
    @JvmField
    val KV_IS_FIRST_ENTER = StringDecoder.decode("", "")
    @JvmField
    val KV_IS_TODAY_CHECK = StringDecoder.decode("", "")

    /**
     * These USER_ names share no prefix with the KV_ or EVENT_ groups. Nothing in this object
     * links them to either group beyond their position.
     */
    @JvmField
    val USER_ADD = StringDecoder.decode("", "")
    @JvmField
    val USER_APPEND = StringDecoder.decode("", "")
    @JvmField
    val USER_UNIQ_APPEND = StringDecoder.decode("", "")
    @JvmField
    val USER_SET_ONCE = StringDecoder.decode("", "")
    @JvmField
    val USER_SET = StringDecoder.decode("", "")

    /**
     * The EVENT_U_ names are declared here, while the other EVENT_AD_ names are declared in
     * AdSdkConst.
     */
    @JvmField
    val EVENT_U_AC_USER_LOGIN = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_BASE_INSTALL = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_BASE_JSON = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_BASE_PRIVACY = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_BASE_PRIVACY_CLICK = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_REALNAME_JSON = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_REALNAME_INFO_SHOW = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_REALNAME_INFO_CLICK = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_REALNAME_VERIFY_SUCCESS = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_AC_BASE_GAME_START = StringDecoder.decode("", "")
    @JvmField
    val EVENT_U_OP_ACTIVE = StringDecoder.decode("", "")

    /**
     * Unlike the other EVENT_AD_ names, this one lives in SDKConst, so callers must reach it
     * through this object rather than AdSdkConst.
     */
    @JvmField
    val EVENT_AD_AC_AD_APPID = StringDecoder.decode("", "")
}
