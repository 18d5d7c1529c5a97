/*
 * Retrofit declaration of the server's three form-encoded POST calls. Each call sends the device
 * id and app version code, and bindId and getList also send the site id. Every call to create
 * builds a new client, reads AppConfig.baseUrl at that moment and uses the shared OkHttpClient.
 * Gson decodes each reply into a BaseResponse.
 */
package com.lorvevio.luancher.entity

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.AppConfig
import unnamed.OkHttpManager

interface Api {

    @FormUrlEncoded
    @POST("api/bindId")
    suspend fun bindId(
        @Field("siteId") siteId: String,
        @Field("deviceId") deviceId: String,
        @Field("versionCode") versionCode: Int
    ): BaseResponse<Any>

    @FormUrlEncoded
    @POST("api/getList")
    suspend fun getList(
        @Field("siteId") siteId: String,
        @Field("deviceId") deviceId: String,
        @Field("versionCode") versionCode: Int
    ): BaseResponse<HomeEntity>

    @FormUrlEncoded
    @POST("api/checkUpdate")
    suspend fun checkUpdate(
        @Field("deviceId") deviceId: String,
        @Field("versionCode") versionCode: Int
    ): BaseResponse<UpdateEntity>

    companion object {
        fun create(): Api = Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .client(OkHttpManager.instance.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
}
