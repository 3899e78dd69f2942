package com.caldavio.wifi.model.net

import com.caldavio.wifi.model.bean.BaseEntity
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service of the backend. Retrofit forbids type variables in return types, so `data`
 * comes back untyped (Gson's maps, lists and primitives) and callers cast and re-parse it.
 */
interface ApiService {

    /**
     * Both fetch calls post to the same "api" path; the type header travels with the JSON body,
     * and MobileBindRepository always sends "1".
     */
    @POST("api")
    suspend fun fetch(@Body body: RequestBody, @Header("type") type: String): BaseEntity<Any?>

    /**
     * Same route as fetch, used where `data` is a list.
     */
    @POST("api")
    suspend fun fetchList(@Body body: RequestBody, @Header("type") type: String): BaseEntity<Any?>

    /**
     * Tracking, ad and temp uploads; the raw answer is only logged.
     */
    @POST("upload")
    suspend fun upload(@Body body: RequestBody): ResponseBody
}
