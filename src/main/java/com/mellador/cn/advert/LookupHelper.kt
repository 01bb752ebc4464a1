package com.mellador.cn.advert

import kotlin.jvm.internal.Intrinsics

object LookupHelper {

    @JvmStatic
    fun lookupString(
        prefix: String, source: String, id: String?,
        key: String, salt: String
    ): String {
        Intrinsics.checkNotNullParameter(id, StringDecoder.decode(prefix, source))
        return StringDecoder.decode(key, salt)
    }
}
