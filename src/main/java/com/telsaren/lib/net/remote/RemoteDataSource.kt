/*
 * Declares the suspend calls the app makes to its server: reading global settings and ads,
 * uploading a file, listing and managing bound bracelets, pushing step, sleep, feeling and sport
 * data, and reading weather and sport records. Each call returns its result wrapped in Resource,
 * so a caller reads the parsed bean, or the outcome, from one type. Calls with parameters take a
 * flat String-to-String map of request fields, and the implementation decides how that map is
 * sent. Because every method suspends, callers must run them from a coroutine or another suspend
 * function.
 */
package com.telsaren.lib.net.remote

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
import com.telsaren.lib.net.dto.Resource
import java.io.File

/**
 * Results typed Resource<Any> give the caller no typed payload, so any body in them has to be cast
 * before use. commitSportReport returns a String instead. Map values are Strings, so numbers such
 * as step counts or ids must be turned into text before they are passed.
 */
interface RemoteDataSource {

    /** 获取配置 */
    suspend fun getGlobalSetting(): Resource<RAGlobalSettingsDataBean>

    /** 广告配置 */
    suspend fun getSplashAds(): Resource<Any>

    /** 文件上传 */
    suspend fun fileUpload(name: String, file: File): Resource<RAImageDataBean>

    /** 获取家庭列表 */
    suspend fun getFamilyList(): Resource<RAHomeListBean>

    /** 获取手环列表 */
    suspend fun getBraceletList(): Resource<List<RADeviceBean>>

    /** 设置语言类型 */
    suspend fun setLang(map: Map<String, String>): Resource<Any>

    /** 绑定手环 */
    suspend fun bindBracelet(map: Map<String, String>): Resource<RAAddDeviceBean>

    /** 修改手环别名 */
    suspend fun updateAlias(map: Map<String, String>): Resource<Any>

    /** 解绑手环 */
    suspend fun unbindBracelet(map: Map<String, String>): Resource<Any>

    /** 设置手环首页头像 */
    suspend fun setBraceletAvatar(map: Map<String, String>): Resource<Any>

    /** 设置手环为主手环 */
    suspend fun setMainBracelet(map: Map<String, String>): Resource<Any>

    /**
     * 设置手环别名
     */
    suspend fun setBraceletAlias(map: Map<String, String>): Resource<Any>

    /** 运动统计 */
    suspend fun getSportStatistics(map: Map<String, String>): Resource<Any>

    /** 计步数据同步 */
    suspend fun commitSkipNumber(map: Map<String, String>): Resource<Any>

    /**
     * 体感同步
     */
    suspend fun commitFeeling(map: Map<String, String>): Resource<Any>

    /**
     * 添加睡眠数据
     */
    suspend fun sleepAdd(map: Map<String, String>): Resource<Any>

    /** 天气预报 */
    suspend fun getWeather(map: Map<String, String>): Resource<RAWeatherBean>

    /**
     * 提交运动报告
     */
    suspend fun commitSportReport(map: Map<String, String>): Resource<String>

    /**
     * 运动类型
     */
    suspend fun getSportModel(): Resource<List<RASportModelBean>>

    /**
     * 运动记录列表
     */
    suspend fun getSportRecord(map: Map<String, String>): Resource<RAWalkRecordDataBean>

    /**
     * 运动记录详情
     */
    suspend fun getSportRecordInfo(map: Map<String, String>): Resource<RAWalkRecordBean>

    /**
     * 同步步数
     */
    suspend fun syncStepNum(map: Map<String, String>): Resource<Any>

    /**
     * 历史运动统计
     */
    suspend fun getSportInfo(map: Map<String, String>): Resource<RAWalkRecordTotalDataBean>
}
