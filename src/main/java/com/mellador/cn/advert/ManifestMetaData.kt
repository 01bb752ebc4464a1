package com.mellador.cn.advert

import android.content.Context
import android.content.pm.PackageManager

/**
 * Utility functions to read <meta-data> values declared in AndroidManifest.xml.
 */
object ManifestMetaData {
    /**
     * Read a boolean meta-data from manifest. Returns null if the app has no meta-data bundle.
     */
    @JvmStatic
    fun getMetaDataBoolean(context: Context, key: String): Boolean? {
        return try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            ai.metaData?.getBoolean(key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Read a string meta-data from manifest. Returns null if not declared.
     */
    @JvmStatic
    fun getMetaDataString(context: Context, key: String): String? {
        return try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            ai.metaData?.getString(key)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
}
