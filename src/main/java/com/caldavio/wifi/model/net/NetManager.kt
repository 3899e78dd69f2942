package com.caldavio.wifi.model.net

import com.caldavio.common.utils.HTTP_TAG
import com.caldavio.common.utils.logD
import com.caldavio.wifi.InitManager
import com.caldavio.wifi.constants.BaseCodeConstants
import com.caldavio.wifi.model.bean.BaseEntity
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend client. Its address is the system property "wifi.server" (default
 * http://localhost:8765/), read once when the instance is built; every request carries the
 * current session as the `sessionid` header.
 */
class NetManager {

    companion object {
        @JvmField
        val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

        @JvmField
        val instance = NetManager()

        fun getInstance() = instance
    }

    val gson: Gson = Gson()

    /**
     * Built once with the instance. Retrofit rejects a baseUrl not ending in "/", so such a
     * wifi.server fails when NetManager is first used. session_id is read on every request, so a
     * new session applies without rebuilding the client.
     */
    val apiService: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("wifi.server", "http://localhost:8765/"))
        .client(OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("sessionid", InitManager.session_id).build())
            }
            .build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(ApiService::class.java)

    suspend fun upload(json: String): ResponseBody = apiService.upload(json.toRequestBody(JSON))

    /**
     * Posts the JSON and turns `data` into T by a Gson round trip, as the repositories do; a
     * failure comes back as an entity with the error code and null data.
     */
    @Suppress("UNCHECKED_CAST")
    suspend inline fun <reified T> fetch(json: String, type: String): BaseEntity<T> {
        return try {
            val entity = apiService.fetch(json.toRequestBody(JSON), type)
            // A data of "" counts as none. An error is reported only when it carries no data; one
            // with data is returned unreported.
            if (entity.data != null && "" != entity.data) {
                // T::class.java drops type arguments, so a T like List<X> gets Gson's untyped
                // elements.
                entity.data = gson.fromJson(gson.toJson(entity.data), T::class.java)
            } else {
                if (!entity.isSuccess) {
                    proceedError(ResponeThrowable(entity.code, entity.desc), null)
                }
                entity.data = null
            }
            // Unchecked cast: data is now a T or null.
            entity as BaseEntity<T>
        } catch (e: Exception) {
            val t = ApiException.getResponeThrowable(e)
            proceedError(t, null)
            // Request failures never throw; callers read code and desc.
            BaseEntity(t.code, t.desc, null)
        }
    }

    /**
     * Logs the failure; an expired token (CODE_TOKEN_EXPIRE) also clears the session in memory.
     */
    fun proceedError(t: ResponeThrowable, extra: Any?) {
        logD("proceedError code=${t.code} desc=${t.desc}", HTTP_TAG)
        if (t.code == BaseCodeConstants.CODE_TOKEN_EXPIRE) {
            // Only the in-memory value; the next request sends the cleared session.
            InitManager.session_id = ""
        }
    }
}
