/*
 * Request outcome: Success wraps the parsed ApiResponse, Failure wraps the thrown exception.
 */
package com.mellador.cn.common.bean

/**
 *
 * @Description:请求结果的密封类：成功或失败
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val response: ApiResponse<T>): ApiResult<T>()
    /**
     * Nothing plus covariant T lets one Failure serve as any ApiResult<T>.
     */
    data class Failure(val exception: Exception): ApiResult<Nothing>()
}
