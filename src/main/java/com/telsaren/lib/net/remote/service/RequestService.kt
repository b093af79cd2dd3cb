/*
 * Declares the remote API as a Retrofit service whose methods map to HTTP calls under the client's
 * base URL. Most endpoints are suspend functions that return a Response wrapping a BaseResponse,
 * so HTTP error codes come back as values and do not throw. The caller must check isSuccessful,
 * read the possibly null body, and then inspect the BaseResponse payload. POST endpoints take a
 * RequestBody the caller has already encoded. GET endpoints that need filters take a string map
 * that Retrofit expands into query parameters. Uploads send one multipart part, and downloads
 * stream raw bytes from an absolute or relative URL.
 */
package com.telsaren.lib.net.remote.service

import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.RAAddDeviceBean
import com.telsaren.lib.domain.entity.RADeviceBean
import com.telsaren.lib.domain.entity.RAGlobalSettingsDataBean
import com.telsaren.lib.domain.entity.RAHomeListBean
import com.telsaren.lib.domain.entity.RAImageDataBean
import com.telsaren.lib.domain.entity.RASportModelBean
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordDataBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.domain.entity.RAWeatherBean

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RequestService {
    /**
     * 获取闪屏广告
     */
    @GET("api/Index/tailAds")
    suspend fun getSplashAds(): Response<BaseResponse<Any>>

    /**
     * 全局配置：全局应用的信息
     */
    @GET("api/Index/globalSetting")
    suspend fun getGlobalSetting(): Response<BaseResponse<RAGlobalSettingsDataBean>>

    /**
     *设置语言
     */
    @POST("api/Member/setLang")
    suspend fun setLang(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 获取运动模型
     */
    @GET("api/sport.Sport/list")
    suspend fun getSportModel(): Response<BaseResponse<List<RASportModelBean>>>

    /**
     * 绑定手环
     */
    @POST("api/Bracelet/bindBracelet")
    suspend fun bindBracelet(@Body requestBody: RequestBody): Response<BaseResponse<RAAddDeviceBean>>

    /**
     * 手环列表
     */
    @GET("api/Bracelet/list")
    suspend fun getBraceletList(): Response<BaseResponse<List<RADeviceBean>>>

    /**
     * 首页列表
     */
    @GET("api/family.Family/list")
    suspend fun getFamilyList(): Response<BaseResponse<RAHomeListBean>>

    /**
     * 解绑手环
     */
    @POST("api/Bracelet/unbind")
    suspend fun unbindBracelet(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 设置用户头像
     */
    @POST("api/Bracelet/avatar")
    suspend fun setBraceletAvatar(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 设置手环名
     */
    @POST("api/Bracelet/setAlias")
    suspend fun setBraceletAlias(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 设置主手环
     */
    @POST("api/Bracelet/setMain")
    suspend fun setMainBracelet(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 获取天气
     */
    @POST("api/Index/weatherforecast")
    suspend fun getWeather(@Body requestBody: RequestBody): Response<BaseResponse<RAWeatherBean>>

    /**
     * 获取运动控制统计数据
     */
    @GET("api/sport.Sport/stats")
    suspend fun getSportStatistics(@QueryMap map: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * 运动记录
     */
    @GET("api/sport.Sport/sportRecord")
    suspend fun getSportRecord(@QueryMap map: Map<String, String>): Response<BaseResponse<RAWalkRecordDataBean>>

    /**
     * 运动的一些其他信息
     */
    @GET("api/sport.Sport/info")
    suspend fun getSportInfo(@QueryMap map: Map<String, String>): Response<BaseResponse<RAWalkRecordTotalDataBean>>

    /**
     * 某一个运动记录的详情
     */
    @GET("api/sport.Sport/sportInfo")
    suspend fun getSportRecordInfo(@QueryMap map: Map<String, String>): Response<BaseResponse<RAWalkRecordBean>>

    /**
     * 上传运动步数密钥
     */
    @POST("api/sport.Sport/revise")
    suspend fun commitSkipNumber(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 上传运动步数
     */
    @POST("api/sport.Sport/stepNum")
    suspend fun syncStepNum(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 提交运动记录
     */
    @POST("api/sport.Sport/sportReport")
    suspend fun commitSportReport(@Body requestBody: RequestBody): Response<BaseResponse<String>>

    /**
     * 提交心得
     */
    @POST("api/sport.Sport/feeling")
    suspend fun commitFeeling(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 更新设备别名
     */
    @GET("api/Index/updateAlias")
    suspend fun updateAlias(@QueryMap map: Map<String, String>): Response<BaseResponse<Any>>

    /**
     * 文件上传
     */
    @Multipart
    @POST("api/Index/upload")
    suspend fun fileUpload(@Part part: MultipartBody.Part): Response<BaseResponse<RAImageDataBean>>

    /**
     * 增加睡眠
     */
    @POST("api/Member/sleepAdd")
    suspend fun sleepAdd(@Body requestBody: RequestBody): Response<BaseResponse<Any>>

    /**
     * 下载文件
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody

}
