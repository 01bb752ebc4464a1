package com.mellador.cn.advert

import com.google.gson.reflect.TypeToken
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.LoginResponse
import com.mellador.cn.common.sdk.UuidListener
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户信息：客户端 id（设备 id）与 BMS 登录下发的 uuid
 */
class UserInfo {
    private val listeners = CopyOnWriteArraySet<UuidListener>()

    // 添加 uuid 监听：uuid 已有时立即回调，否则向 BMS 请求
    fun addListener(listener: UuidListener) {
        listeners.add(listener)
        requestUuid(listener)
    }

    companion object {
        @JvmField
        val instance = UserInfo()

        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        @Volatile
        private var clientId: String? = null

        @JvmStatic
        fun getUserId(): String = MmkvStore.decodeString(StringDecoder.decode("TmfAZ1Z0zW1QZNZ2", "BTGfMg=="))

        fun saveClientId(id: String) {
            clientId = id
        }

        fun cacheClientId(id: String) {
            clientId = id
            MmkvStore.encodeString(StringDecoder.decode("15ff2M+E0tLJlMnJw43Pzt2N", "nMGAjQ=="), id)
        }

        fun defaultClientId(): String = UUID.randomUUID().toString().replace("-", "")

        fun toJsonValue(value: String?): String = value ?: ""

        fun requestUuid(listener: UuidListener) {
            val uuid = getUserId()
            if (uuid.isNotBlank()) {
                listener.onSuccess(uuid, uuid)
                return
            }
            scope.launch {
                if (clientId.isNullOrBlank()) {
                    retryClientId()
                }
                val params = mapOf(
                    StringDecoder.decode("Nb1yoTilRK0y", "VtEbxA==") to clientId,
                    StringDecoder.decode("Zt9RIWnOTBs=", "B68hfg==") to AppUtils.getAppName(AppUtils.getAppContext())
                )
                val result = HttpUtil.postFormAsync(StringDecoder.decode("eS9952JhJrhwK2C5dCNo+mE3bLhyNGT6fjUm4mI+e7h9NG7+fw==", "EVsJlw=="), params, object : TypeToken<LoginResponse>() {})
                withContext(Dispatchers.Main) {
                    val login = (result as? ApiResult.Success)?.response?.data
                    if (login != null && login.uuid.isNotBlank()) {
                        // 已登记的监听只在 uuid 首次下发时回调一次，其余请求方各自收到应答
                        val isNew = getUserId() != login.uuid
                        MmkvStore.encodeString(StringDecoder.decode("TmfAZ1Z0zW1QZNZ2", "BTGfMg=="), login.uuid)
                        MmkvStore.encodeLong(StringDecoder.decode("2K/siMC84YLQq/acx7zsidq09g==", "k/mz3Q=="), login.created_at)
                        (if (isNew) (listOf(listener) + instance.listeners).distinct() else listOf(listener) - instance.listeners)
                            .forEach { it.onSuccess(login.uuid, login.uuid) }
                    } else {
                        listener.onFail((result as? ApiResult.Failure)?.exception?.message)
                    }
                }
            }
        }
    }
}
