package com.mellador.cn.advert

import kotlin.jvm.internal.Intrinsics

fun checkNotNullArgs(value: String?, name: String,
                     annotationValue: String,
                     key: String,
                     replacement: String?) {
    Intrinsics.checkNotNullParameter(value, name)
    Intrinsics.checkNotNullParameter(replacement, StringDecoder.decode(annotationValue, key))
}
