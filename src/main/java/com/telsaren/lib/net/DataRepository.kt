/*
 * Exposes the app's network and local-database operations as flows, so callers collect results
 * instead of calling the sources directly. Each override forwards to either remoteRepository or
 * localRepository inside a cold flow that emits exactly one value, and flowOn moves that call onto
 * ioDispatcher while the collector stays in its own context. With default arguments the remote
 * source is built from RetrofitManager and a NetworkHelper, and NetAppContext.context is read when
 * the repository is constructed. Nothing runs until a returned flow is collected, and collecting
 * it again repeats the call.
 */
package com.telsaren.lib.net

import com.telsaren.lib.net.config.NetAppContext
import com.telsaren.lib.net.local.LocalData
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.remote.RemoteData
import com.telsaren.lib.net.remote.RetrofitManager
import com.telsaren.lib.net.utils.NetworkHelper
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 数据仓库数据统一管理类
 */
class DataRepository(
    internal val remoteRepository: RemoteData = RemoteData(RetrofitManager(), NetworkHelper(NetAppContext.context)),
    internal val localRepository: LocalData = LocalData(),
    private val ioDispatcher: CoroutineContext = Dispatchers.IO
) : DataRepositorySource {

    /**
     * Builds a cold flow that invokes block once per collection and emits its result; flowOn
     * applies only upstream, so block runs on ioDispatcher while downstream operators and the
     * collector keep the caller's dispatcher. block must be noinline because it is captured by the
     * flow lambda rather than inlined. An exception thrown by block reaches the collector instead
     * of being emitted.
     */
    private inline fun <reified T> dealDataFlow(noinline block: suspend () -> T) =
        flow { emit(block()) }.flowOn(ioDispatcher)


    /**
     * 根据条件获取运动历史记录
     * @param map 请求的参数
     */
    override suspend fun getSportRecord(map: Map<String, String>) =
        dealDataFlow { remoteRepository.getSportRecord(map) }


    /**
     * 根据开始时间获取运动历史记录
     * @param map 请求的参数
     */
    override suspend fun getSportRecordInfo(map: Map<String, String>) =
        dealDataFlow { remoteRepository.getSportRecordInfo(map) }

    /**
     * 统计运动步数
     * @param map 请求的参数
     */
    override suspend fun getSportStatistics(map: Map<String, String>) =
        dealDataFlow { remoteRepository.getSportStatistics(map) }

    /**
     * 上传运动报告
     * @param map 请求的参数
     */
    override suspend fun commitSportReport(map: Map<String, String>) =
        dealDataFlow { remoteRepository.commitSportReport(map) }

    /**
     * 获取跳绳设置项 固定时间、次数 ，定距离
     */
    override suspend fun getGlobalSetting() =
        dealDataFlow { remoteRepository.getGlobalSetting() }

    /**
     * 上传跳绳记录
     * @param map 请求的参数
     */
    override suspend fun commitSkipNumber(map: Map<String, String>) =
        dealDataFlow { remoteRepository.commitSkipNumber(map) }

    /**
     * 跳绳上传意见
     * @param map 请求的参数
     */
    override suspend fun commitFeeling(map: Map<String, String>) =
        flow {
            // Written out by hand rather than through dealDataFlow, but it behaves the same: one
            // emission, run on ioDispatcher when collected.
            emit(remoteRepository.commitFeeling(map))
        }.flowOn(ioDispatcher)

    /**
     *  上传步数记录
     *  @param map 请求的参数
     */
    override suspend fun syncStepNum(map: Map<String, String>) =
        dealDataFlow { remoteRepository.syncStepNum(map) }


    /**
     *  上传睡眠记录
     *  @param map 请求的参数
     */
    override suspend fun sleepAdd(map: Map<String, String>) =
        dealDataFlow { remoteRepository.sleepAdd(map) }


    /**
     *  获取用户运动信息
     *  @param map 请求的参数
     */
    override suspend fun getSportInfo(map: Map<String, String>) =
        dealDataFlow { remoteRepository.getSportInfo(map) }


    /**
     * 获取闪屏页广告
     */
    override suspend fun getSplashAds() =
        dealDataFlow { remoteRepository.getSplashAds() }


    //getWeather
    override suspend fun getWeather(map: Map<String, String>) =
        dealDataFlow { remoteRepository.getWeather(map) }


    /**
     * 服务器更新注册别名
     * @param map 请求的参数
     */
    override suspend fun updateAlias(map: Map<String, String>) =
        dealDataFlow { remoteRepository.updateAlias(map) }


    /**
     * 获取运动模式
     */
    override suspend fun getSportModel() =
        dealDataFlow { remoteRepository.getSportModel() }


    /**
     * 设置语言
     * @param map 请求的参数
     */
    override suspend fun setLang(map: Map<String, String>) =
        dealDataFlow { remoteRepository.setLang(map) }


    /**
     * 获取手表列表
     */
    override suspend fun getBraceletList() =
        dealDataFlow { remoteRepository.getBraceletList() }


    /**
     * 绑定手表
     * @param map 请求参数
     */
    override suspend fun bindBracelet(map: Map<String, String>) =
        flow { emit(remoteRepository.bindBracelet(map)) }.flowOn(ioDispatcher)


    /**
     * 根据手表编号解绑手表
     */
    override suspend fun unbindBracelet(map: Map<String, String>) =
        dealDataFlow { remoteRepository.unbindBracelet(map) }


    /**
     * 设置主手表
     */
    override suspend fun setMainBracelet(map: Map<String, String>) =
        dealDataFlow { remoteRepository.setMainBracelet(map) }


    /**
     * 设置手表别名
     */
    override suspend fun setBraceletAlias(map: Map<String, String>) =
        dealDataFlow { remoteRepository.setBraceletAlias(map) }


    /**
     * 获取家人和手表列表
     */
    override suspend fun getFamilyList() =
        dealDataFlow { remoteRepository.getFamilyList() }


    /**
     * 设置手表头像
     */
    override suspend fun setBraceletAvatar(map: Map<String, String>) =
        dealDataFlow { remoteRepository.setBraceletAvatar(map) }


    /**
     * 文件上传
     */
    override suspend fun fileUpload(name: String, file: File) =
        dealDataFlow { remoteRepository.fileUpload(name, file) }


    //data local

    override suspend fun deleteAllSportRoom() =
        dealDataFlow { localRepository.deleteAllSportRoom() }


    /**
     * As with every local operation below, calling this suspend function only builds the flow; the
     * row is deleted when the flow is collected.
     */
    override suspend fun deleteSportRoomByTime(time: Long) =
        dealDataFlow { localRepository.deleteSportRoomByTime(time) }


    /**
     * The status value is passed through unchanged, so its meaning is whatever LocalData uses to
     * match rows.
     */
    override suspend fun deleteSportRoomByStatus(status: Int) =
        dealDataFlow { localRepository.deleteSportRoomByStatus(status) }


    /**
     * Insert, update and save at this level are separate LocalData calls with no extra logic here.
     */
    override suspend fun insertSportRoom(room: SportRoom) =
        dealDataFlow { localRepository.insertSportRoom(room) }


    override suspend fun updateSportRoom(room: SportRoom) =
        dealDataFlow { localRepository.updateSportRoom(room) }


    /**
     * Arguments are forwarded in the same order; the third Int is a status here.
     */
    override suspend fun endSportRoom(stime: Long, etime: Long, status: Int) =
        dealDataFlow { localRepository.endSportRoom(stime, etime, status) }


    /**
     * Has the same (Long, Long, Int) shape as endSportRoom, but the third Int is a step count, so
     * the compiler cannot catch the two names being swapped at a call site.
     */
    override suspend fun updateSportRoom(stime: Long, etime: Long, step: Int) =
        dealDataFlow { localRepository.updateSportRoom(stime, etime, step) }


    /**
     * Overload resolution picks by argument type: getSportRoom(1L) lands here, while
     * getSportRoom(1) with an Int literal goes to the status overload below.
     */
    override suspend fun getSportRoom(time: Long) =
        dealDataFlow { localRepository.getSportRoom(time) }


    /**
     * Chosen for an Int argument, so a time value stored in an Int would be treated as a status.
     */
    override suspend fun getSportRoom(status: Int) =
        dealDataFlow { localRepository.getSportRoom(status) }


    /**
     * Narrows the status filter by type; the next overload narrows further by subType.
     */
    override suspend fun getSportRoom(type: String, status: Int) =
        dealDataFlow { localRepository.getSportRoom(type, status) }


    override suspend fun getSportRoom(type: String, subType: String, status: Int) =
        dealDataFlow { localRepository.getSportRoom(type, subType, status) }


    /**
     * Result comes entirely from LocalData for the given type; no network check happens here.
     */
    override suspend fun queryUnUploadRoom(type: String) =
        dealDataFlow { localRepository.queryUnUploadRoom(type) }


    /**
     * Reads all sport rows in one call on ioDispatcher.
     */
    override suspend fun getAllSportRooms() =
        dealDataFlow { localRepository.getAllSportRooms() }


    override suspend fun saveSportRoom(room: SportRoom) =
        dealDataFlow { localRepository.saveSportRoom(room) }


    /**
     * The location-room operations mirror the sport-room ones and go only to localRepository.
     */
    override suspend fun deleteAllLocationRoom() =
        dealDataFlow { localRepository.deleteAllLocationRoom() }


    /**
     * Deletion is keyed by time and, like the others, happens only when the flow is collected.
     */
    override suspend fun deleteLocationRoomByTime(time: Long) =
        dealDataFlow { localRepository.deleteLocationRoomByTime(time) }


    /**
     * Forwards the room object unchanged to LocalData.
     */
    override suspend fun insertLocationRoom(room: LocationRoom) =
        dealDataFlow { localRepository.insertLocationRoom(room) }


    /**
     * Forwards the room object unchanged to LocalData.
     */
    override suspend fun updateLocationRoom(room: LocationRoom) =
        dealDataFlow { localRepository.updateLocationRoom(room) }


    /**
     * Only one overload exists here, taking a Long time.
     */
    override suspend fun getLocationRoom(time: Long) =
        dealDataFlow { localRepository.getLocationRoom(time) }


    /**
     * Reads all location rows on ioDispatcher.
     */
    override suspend fun getAllLocationRooms() =
        dealDataFlow { localRepository.getAllLocationRooms() }


    /**
     * Separate from insertLocationRoom and updateLocationRoom; any choice between them is made in
     * LocalData.
     */
    override suspend fun saveLocationRoom(room: LocationRoom) =
        dealDataFlow { localRepository.saveLocationRoom(room) }

}
