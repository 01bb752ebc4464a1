/*
 * Immutable configuration holder with integer flags, policy links, an upload interval in seconds,
 * an untyped content payload and four nullable version-update fields.
 */
package com.mellador.cn.common.bean

data class BmsConfig(
    val checkPri: Int,
    val rnAuth: Int,
    val rnAuthApi: Int,
    val rnNoAuthBtn: Int,
    val openPri: Int,
    val privacyUrl: String,
    val termUrl: String,
    val bmsUploadIntervalSec: Int,
    val content: Any,
    val verUpTitle: String?,
    val verUpVer: Long?,
    val verUpUrl: String?,
    val verUpContent: String?,
) {
    override fun toString(): String {
        return "BmsConfig(checkPri=$checkPri, rnAuth=$rnAuth, rnAuthApi=$rnAuthApi, rnNoAuthBtn=$rnNoAuthBtn$openPri, privacyUrl=$privacyUrl, termUrl=$termUrl, bmsUploadIntervalSec=$bmsUploadIntervalSec, content=$content$verUpTitle$verUpVer$verUpUrl$verUpContent)"
    }
}
