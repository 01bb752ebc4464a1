package com.mellador.cn.advert

import android.widget.Toast
import com.mellador.cn.common.bean.ApiResult
import com.mellador.cn.common.bean.AuthInfo
import com.mellador.cn.common.view.AuthActivity

/**
 * 认证结果回调处理器，处理认证结果的成功/失败分支。
 */
class AuthResultHandler(
    private val result: ApiResult<AuthInfo>,
    private val activity: AuthActivity,
    private val authToken: String,
    private val authFlag: String
) {

    fun handle() {
        LoadingDialogHelper.dismissLoading()
        when (result) {
            is ApiResult.Success -> {
                val authInfo = result.response.data
                if (authInfo?.res == 1) {
                    activity.onVerifySuccess(true, authToken, authFlag)
                } else {
                    AdLog.logDebugWithTag(
                        AdLog.tag, StringDecoder.decode("", "")
                    )
                    Toast.makeText(
                        activity,
                        StringDecoder.decode("JzqQVVIQ5whMdbkbJia+WG0c5j91ebs9JxG6WUcQ", "wp0DsA=="),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is ApiResult.Failure -> {
                AdLog.logDebugWithTag(
                    AdLog.tag, StringDecoder.decode("", "")
                )
                Toast.makeText(
                    activity,
                    StringDecoder.decode("Y5WH4xK545Il6baQbaGh7SqO6rkJ56qyYqeI4BWB4IMI56qQ", "hQ8FBQ=="),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
