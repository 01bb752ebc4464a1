package com.mellador.cn.common.sdk

import android.content.Context
import android.content.pm.PackageManager
import com.mellador.cn.advert.AdLog
import com.mellador.cn.advert.StringDecoder
import java.security.MessageDigest

/**
 * SDK 授权校验：sdk_config 的 fool 须等于本应用签名证书的摘要（与 ServiceIdSupplier 的算法相同），
 * 为空或不一致都不通过
 */
object FoolTools {

    fun isFool(context: Context, fool: String?): Boolean {
        if (fool.isNullOrBlank()) {
            return false
        }
        return try {
            @Suppress("DEPRECATION")
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signature = packageInfo.signatures?.firstOrNull() ?: return false
            val digest = MessageDigest.getInstance(StringDecoder.decode("TfhISg==", "HrAJew==")).digest(signature.toByteArray())
            val sb = StringBuilder()
            for (b in digest) {
                sb.append(Integer.toHexString((b.toInt() and 255) or 256).substring(1, 3))
            }
            sb.toString() == fool
        } catch (e: Exception) {
            AdLog.logError(e.message)
            false
        }
    }
}
