package com.mellador.cn.common.sdk

import com.mellador.cn.advert.StringDecoder

object SDKConst {
    @JvmField
    val KV_PRIVACY_ACCEPT = StringDecoder.decode("xTG0+NwuvenNPrTpzSSu+No=", "jmfrqA==")
    @JvmField
    val KV_AUTH_ACCEPT = StringDecoder.decode("+pu/TOSZqFLwjqNI4Zk=", "sc3gDQ==")
    @JvmField
    val KV_AUTH_NAME = StringDecoder.decode("yeIj39fgNMHM9THb", "grR8ng==")
    @JvmField
    val KV_AUTH_ID_CARD = StringDecoder.decode("YvURS3z3BlVg5xFJaPEK", "KaNOCg==")
    @JvmField
    val KV_AUTH_IS_MINOR = StringDecoder.decode("M+cVuC3lAqYx4hW0Mf8Fqw==", "eLFK+Q==")
    @JvmField
    val KV_AUTH_LATER = StringDecoder.decode("TwYOo1EEGb1IEQWnVg==", "BFBR4g==")
    @JvmField
    val KV_HOLIDAY_JSON = StringDecoder.decode("SloqTE5APEBAVSpOUkM7", "AQx1BA==") // 节假日日历
    @JvmField
    val KV_USER_PLAY_TIME = StringDecoder.decode("Z9QkGH/HKRJ8zjoUc9YyAGk=", "LIJ7TQ==")
    @JvmField
    val KV_USER_UUID = StringDecoder.decode("Mgl3MioaejgsCmEj", "eV8oZw==")
    @JvmField
    val KV_USER_UUID_LOCAL = StringDecoder.decode("lMAvLYzTIieKwzk8gNo/O57a", "35ZweA==")
    @JvmField
    val KV_USER_CREATE_TIME = StringDecoder.decode("Lr9e0TasU9smu0TFMaxe0CykRA==", "ZekBhA==")
    @JvmField
    val KV_NET_TIME_MILLS = StringDecoder.decode("px14PqkfeCSlBmIvoQJrPL8=", "7EsncA==")
    @JvmField
    val KV_NET_TIME_SYSTEM_MILLS = StringDecoder.decode("1l4aI9hcGjnURQAyzlEWOdhFGiDURAk+", "nQhFbQ==")
    @JvmField
    val KV_USER_LOGIN_EVENT_DATE = StringDecoder.decode("dAjrFmwb5hxzEfMKcQHxFXoQ4Bx7H+AG", "P160Qw==")
    @JvmField
    val KV_BASE_INSTALL_EVENT = StringDecoder.decode("TY+wLEeKqjFPl7w6R5WjMUOPqiBS", "Btnvbg==")
    @JvmField
    val KV_IS_FIRST_ENTER = StringDecoder.decode("eeFhNmHoeDZg5Gogd/lqOmA=", "Mrc+fw==")
    @JvmField
    val KV_IS_TODAY_CHECK = StringDecoder.decode("G+IC5QPrCeMU9QTzE/wY7xs=", "ULRdrA==")

    @JvmField
    val USER_ADD = StringDecoder.decode("WSn3inM79pw=", "LFqS+A==")
    @JvmField
    val USER_APPEND = StringDecoder.decode("N88qUh3dP1An0is=", "QrxPIA==")
    @JvmField
    val USER_UNIQ_APPEND = StringDecoder.decode("cZhBwVueStp1tEXDdI5K1w==", "BOsksw==")
    @JvmField
    val USER_SET_ONCE = StringDecoder.decode("2rZVNvC2VTDwql4nyg==", "r8UwRA==")
    @JvmField
    val USER_SET = StringDecoder.decode("aJ1OfEKdTno=", "He4rDg==")

    @JvmField
    val EVENT_U_AC_USER_LOGIN = StringDecoder.decode("oBvM34oExsq8Bg==", "1WiprQ==")
    @JvmField
    val EVENT_U_AC_BASE_INSTALL = StringDecoder.decode("CmB5eDdoZG4cYGZx", "aAEKHQ==")
    @JvmField
    val EVENT_U_AC_BASE_JSON = StringDecoder.decode("c3h+VU5zfl9/", "ERkNMA==")
    @JvmField
    val EVENT_U_AC_BASE_PRIVACY = StringDecoder.decode("DDcOwDEmD8wYNx7c", "blZ9pQ==")
    @JvmField
    val EVENT_U_AC_BASE_PRIVACY_CLICK = StringDecoder.decode("LqnyxBO488g6qeLYE6vtyC+j", "TMiBoQ==")
    @JvmField
    val EVENT_U_AC_REALNAME_JSON = StringDecoder.decode("3XfwScFz/EDweOJKwQ==", "rxKRJQ==")
    @JvmField
    val EVENT_U_AC_REALNAME_INFO_SHOW = StringDecoder.decode("GwmJnAcNhZU2BYaWBjObmAYb", "aWzo8A==")
    @JvmField
    val EVENT_U_AC_REALNAME_INFO_CLICK = StringDecoder.decode("SW5PulVqQ7NkYkCwVFRNulJoRQ==", "Owsu1g==")
    @JvmField
    val EVENT_U_AC_REALNAME_VERIFY_SUCCESS = StringDecoder.decode("uFioeKRcpHGVS6xmo1uwS7lIqnevTro=", "yj3JFA==")
    @JvmField
    val EVENT_U_AC_BASE_GAME_START = StringDecoder.decode("4kJmk99EdJvlfGaC4VFh", "gCMV9g==")
    @JvmField
    val EVENT_U_OP_ACTIVE = StringDecoder.decode("+lGFcu1X", "mzLxGw==")

    @JvmField
    val EVENT_AD_AC_AD_APPID = StringDecoder.decode("sFHINaFF/jA=", "0TWXVA==")
}
