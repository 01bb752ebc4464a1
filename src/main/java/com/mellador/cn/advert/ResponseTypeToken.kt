package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken

/** 以泛型参数给出接口 data 类型的 TypeToken（调用处的具体类型参数） */
open class ResponseTypeToken<T> : TypeToken<T>()
