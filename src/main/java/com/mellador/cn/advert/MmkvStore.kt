package com.mellador.cn.advert

import com.tencent.mmkv.MMKV

object MmkvStore {
    @JvmField
    var mmkv: MMKV? = null

    @JvmStatic
    fun encodeString(key: String, value: String?) {
        value ?: return
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun encodeBool(key: String, value: Boolean) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun decodeString(key: String): String {
        return mmkv?.decodeString(key, "") ?: ""
    }

    @JvmStatic
    fun encodeLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun decodeBool(key: String,defaultValue: Boolean): Boolean {

        return mmkv?.decodeBool(key,defaultValue) ?: defaultValue
    }

    @JvmStatic
    fun decodeLong(key: String,defaultValue: Long): Long {
        return mmkv?.decodeLong(key,defaultValue) ?: defaultValue
    }

 }
