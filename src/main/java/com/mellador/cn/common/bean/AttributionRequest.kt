/*
 * Groups a platform, Android ID and package name into one mutable value.
 */
package com.mellador.cn.common.bean

/**
 * Fields are var, so equals and hashCode follow their current values.
 */
data class AttributionRequest(
    var platform: String,
    var android_id: String,
    var package_name: String
) {
}
