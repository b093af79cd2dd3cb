/*
 * Declares what a repository must provide to reach both the local store of sport and location
 * records and the remote service. Every method is a suspend function that returns a Flow of
 * Resource wrapping its result, so callers suspend to get the flow and then collect it to receive
 * the value. Local methods take typed keys such as time, status and type, while most remote calls
 * take a map of string parameters.
 */
package com.telsaren.lib.net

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
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import java.io.File
import kotlinx.coroutines.flow.Flow

/**
 * 本地数据库与网络接口的数据源
 */
interface DataRepositorySource {

    /**
     * Deletion is keyed either by an Int status or by a Long time, and the Unit result carries no
     * count of removed rows.
     */
    suspend fun deleteSportRoomByStatus(status: Int): Flow<Resource<Unit>>
    suspend fun deleteSportRoomByTime(time: Long): Flow<Resource<Unit>>

    /**
     * Kotlin picks an overload by parameter types: a Long time yields at most one nullable record,
     * while status, type and subType filters return lists.
     */
    suspend fun getSportRoom(time: Long): Flow<Resource<SportRoom?>>
    suspend fun getSportRoom(status: Int): Flow<Resource<List<SportRoom>>>
    suspend fun getSportRoom(type: String, status: Int): Flow<Resource<List<SportRoom>>>
    suspend fun getSportRoom(type: String, subType: String, status: Int): Flow<Resource<List<SportRoom>>>
    suspend fun endSportRoom(stime: Long, etime: Long, status: Int): Flow<Resource<Int>>

    /**
     * Save yields Unit, while insert yields a Long and update an Int, so a caller that needs a
     * returned value must use insert or update.
     */
    suspend fun saveSportRoom(room: SportRoom): Flow<Resource<Unit>>
    suspend fun insertSportRoom(room: SportRoom): Flow<Resource<Long>>
    /**
     * The updateSportRoomFlow extension runs localRepository.updateSportRoom(room) inside a flow
     * and emits its result once.
     */
    suspend fun updateSportRoom(room: SportRoom): Flow<Resource<Int>>
    /**
     * Updates by time range and step value instead of a whole record; updateSportRoomStepFlow
     * forwards the same three arguments to localRepository.
     */
    suspend fun updateSportRoom(stime: Long, etime: Long, step: Int): Flow<Resource<Int>>
    suspend fun queryUnUploadRoom(type: String): Flow<Resource<List<SportRoom>>>
    suspend fun deleteAllSportRoom(): Flow<Resource<Unit>>
    suspend fun getAllSportRooms(): Flow<Resource<List<SportRoom>>>

    suspend fun saveLocationRoom(room: LocationRoom): Flow<Resource<Unit>>
    suspend fun insertLocationRoom(room: LocationRoom): Flow<Resource<Long>>
    /**
     * The updateLocationRoomFlow extension wraps localRepository.updateLocationRoom(room) in a
     * flow that emits one value.
     */
    suspend fun updateLocationRoom(room: LocationRoom): Flow<Resource<Int>>
    suspend fun deleteAllLocationRoom(): Flow<Resource<Unit>>
    /**
     * Unlike the sport lookup by time, this returns a list.
     */
    suspend fun getLocationRoom(time: Long): Flow<Resource<List<LocationRoom>>>
    suspend fun deleteLocationRoomByTime(time: Long): Flow<Resource<Int>>
    suspend fun getAllLocationRooms(): Flow<Resource<List<LocationRoom>>>

    /**
     * Request parameters travel as Map<String, String>, so the compiler does not check their keys
     * or values.
     */
    suspend fun getWeather(data: Map<String, String>): Flow<Resource<RAWeatherBean>>
    /**
     * Results typed Any leave their parsing to the caller.
     */
    suspend fun getSplashAds(): Flow<Resource<Any>>
    suspend fun getGlobalSetting(): Flow<Resource<RAGlobalSettingsDataBean>>
    suspend fun getSportModel(): Flow<Resource<List<RASportModelBean>>>
    suspend fun fileUpload(name: String, file: File): Flow<Resource<RAImageDataBean>>

    suspend fun getFamilyList(): Flow<Resource<RAHomeListBean>>
    suspend fun getSportRecord(data: Map<String, String>): Flow<Resource<RAWalkRecordDataBean>>
    suspend fun getSportInfo(data: Map<String, String>): Flow<Resource<RAWalkRecordTotalDataBean>>
    suspend fun getSportRecordInfo(data: Map<String, String>): Flow<Resource<RAWalkRecordBean>>
    suspend fun updateAlias(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun bindBracelet(data: Map<String, String>): Flow<Resource<RAAddDeviceBean>>
    suspend fun unbindBracelet(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun getBraceletList(): Flow<Resource<List<RADeviceBean>>>
    /**
     * The report result arrives as a String.
     */
    suspend fun commitSportReport(data: Map<String, String>): Flow<Resource<String>>
    suspend fun getSportStatistics(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun syncStepNum(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun setMainBracelet(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun setBraceletAlias(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun setLang(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun commitFeeling(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun commitSkipNumber(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun sleepAdd(data: Map<String, String>): Flow<Resource<Any>>
    suspend fun setBraceletAvatar(data: Map<String, String>): Flow<Resource<Any>>
}
