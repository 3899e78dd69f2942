package com.caldavio.wifi.model.net

import com.google.gson.JsonParseException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Maps an exception thrown while requesting into a ResponeThrowable. The local codes are negative
 * and apart from BaseCodeConstants; an HTTP error keeps its HTTP status code.
 */
object ApiException {
    /**
     * 未知错误
     */
    const val UNKNOWN = -1000
    /**
     * 解析错误
     */
    const val PARSE_ERROR = -1001
    /**
     * 网络错误
     */
    const val NETWORK_ERROR = -1002

    /**
     * JsonSyntaxException is a JsonParseException, so both count as a parse error.
     */
    @JvmStatic
    fun getResponeThrowable(e: Exception): ResponeThrowable = when (e) {
        is HttpException -> ResponeThrowable(e.code(), e.message())
        is JsonParseException -> ResponeThrowable(PARSE_ERROR, "数据解析错误")
        is ConnectException, is UnknownHostException, is SocketTimeoutException ->
            ResponeThrowable(NETWORK_ERROR, "网络连接失败")
        else -> ResponeThrowable(UNKNOWN, "未知错误")
    }
}
