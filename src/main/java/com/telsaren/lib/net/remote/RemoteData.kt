/*
 * Implements RemoteDataSource on top of a Retrofit RequestService: each public method picks the
 * process helper that fits its arguments and passes that helper's raw result to dealDataWhen,
 * which turns it into a Resource. Every helper first checks networkConnectivity and then runs the
 * service call. A status from 200 to 399 returns the response body. Other statuses mostly show a
 * toast through showToast and return the Int code it hands back. dealDataWhen therefore receives a
 * BaseResponse, null, an Int or Unit, and maps these to Success, Failure or DataError. State
 * shared across calls is limited to requestService, built at construction, and the lazily built
 * errorManager used for toast text.
 */
package com.telsaren.lib.net.remote

import android.text.TextUtils
import com.telsaren.lib.domain.base.BaseResponse
import com.telsaren.lib.domain.entity.MessageEvent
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
import com.telsaren.lib.net.config.NetAppContext
import com.telsaren.lib.net.dto.Resource
import com.telsaren.lib.net.error.mapper.ErrorManager
import com.telsaren.lib.net.error.mapper.ErrorMapper
import com.telsaren.lib.net.remote.service.RequestService
import com.telsaren.lib.net.utils.NetworkConnectivity
import com.telsaren.lib.net.utils.toJson
import com.telsaren.lib.net.utils.ext.view.showToast
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * retrofitManager is used once, to build requestService. networkConnectivity is queried at the
 * start of every request helper.
 */
class RemoteData(
    private val retrofitManager: RetrofitManager,
    private val networkConnectivity: NetworkConnectivity
) : RemoteDataSource {

    /**
     * Built on first use, which happens only when showToast needs a description for a code, that
     * is, when msg is null or empty.
     */
    private val errorManager by lazy { ErrorManager(ErrorMapper()) }

    /**
     * Created eagerly when RemoteData is constructed, and every public method below calls through
     * this one instance. It is public, so code outside this class can reach the service as well.
     */
    val requestService = retrofitManager.create(RequestService::class.java)

    /**
     * Endpoints using processMapCall hand the map to the service method unchanged, while those
     * using processBodyCall, such as commitSportReport, serialize it into a JSON body first. Here
     * a BaseResponse with code 200 whose data is a RAWalkRecordDataBean becomes Success of that
     * bean.
     */
    override suspend fun getSportRecord(map: Map<String, String>) = dealDataWhen<RAWalkRecordDataBean>(
        processMapCall(map, requestService::getSportRecord)
    )

    override suspend fun getSportRecordInfo(map: Map<String, String>) = dealDataWhen<RAWalkRecordBean>(
        processMapCall(map, requestService::getSportRecordInfo)
    )

    /**
     * With T = Any, the safe cast in dealDataWhen succeeds for any non-null data, so Success
     * carries whatever type the converter produced.
     */
    override suspend fun getSportStatistics(map: Map<String, String>) = dealDataWhen<Any>(
        processMapCall(map, requestService::getSportStatistics)
    )

    /**
     * A Map<String, String> is accepted where processBodyCall expects Map<String, Any> because
     * Kotlin's Map is covariant in its value type.
     */
    override suspend fun commitSportReport(map: Map<String, String>) = dealDataWhen<String>(
        processBodyCall(map, requestService::commitSportReport)
    )

    /**
     * processCall serves the endpoints that take no arguments, so no map or body is built.
     */
    override suspend fun getGlobalSetting() = dealDataWhen<RAGlobalSettingsDataBean>(
        processCall(requestService::getGlobalSetting)
    )

    override suspend fun commitSkipNumber(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::commitSkipNumber)
    )

    override suspend fun commitFeeling(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::commitFeeling)
    )

    override suspend fun syncStepNum(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::syncStepNum)
    )

    override suspend fun sleepAdd(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::sleepAdd)
    )

    override suspend fun getSportInfo(map: Map<String, String>) = dealDataWhen<RAWalkRecordTotalDataBean>(
        processMapCall(map, requestService::getSportInfo)
    )

    override suspend fun getSplashAds() = dealDataWhen<Any>(
        processCall(requestService::getSplashAds)
    )

    /**
     * Sent as a JSON body through processBodyCall, like the commit calls, rather than as a plain
     * map through processMapCall.
     */
    override suspend fun getWeather(map: Map<String, String>) = dealDataWhen<RAWeatherBean>(
        processBodyCall(map, requestService::getWeather)
    )

    /**
     * updateAlias passes its map through processMapCall, whereas setBraceletAlias below serializes
     * its map into a JSON body.
     */
    override suspend fun updateAlias(map: Map<String, String>) = dealDataWhen<Any>(
        processMapCall(map, requestService::updateAlias)
    )

    /**
     * Type arguments are erased, so the as? in dealDataWhen only checks that data is a List. The
     * element type is not verified there, and a mismatch would only surface when the elements are
     * read.
     */
    override suspend fun getSportModel() = dealDataWhen<List<RASportModelBean>>(
        processCall(requestService::getSportModel)
    )

    override suspend fun setLang(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::setLang)
    )

    override suspend fun getBraceletList() = dealDataWhen<List<RADeviceBean>>(
        processCall(requestService::getBraceletList)
    )

    override suspend fun bindBracelet(map: Map<String, String>) = dealDataWhen<RAAddDeviceBean>(
        processBodyCall(map, requestService::bindBracelet)
    )

    override suspend fun unbindBracelet(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::unbindBracelet)
    )

    override suspend fun setMainBracelet(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::setMainBracelet)
    )

    override suspend fun setBraceletAlias(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::setBraceletAlias)
    )


    override suspend fun getFamilyList() = dealDataWhen<RAHomeListBean>(
        processCall(requestService::getFamilyList)
    )

    override suspend fun setBraceletAvatar(map: Map<String, String>) = dealDataWhen<Any>(
        processBodyCall(map, requestService::setBraceletAvatar)
    )

    /**
     * Sends one file as a multipart part: name becomes the form field name, and the file's own
     * name is sent as the filename.
     */
    override suspend fun fileUpload(name: String, file: File) = dealDataWhen<RAImageDataBean>(
        processBodyFileCall(name, file, requestService::fileUpload)
    )

    /**
     * Follows the same connectivity check and status handling as processMapCall, but passes
     * grant_type, username and password to the service call as separate arguments.
     */
    private suspend fun processLoginCall(
        grant_type: String,
        username: String,
        password: String,
        responseCall: suspend (grant_type: String, username: String, password: String) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val response = responseCall(grant_type, username, password)
            try {
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    when (response.code()) {
                        else -> return when (response.code()) {
                            401 -> showToast(401)
                            403 -> showToast(403)
                            404 -> showToast(404)
                            408 -> showToast(408)
                            500 -> showToast(500)
                            503 -> showToast(503)
                            else -> showToast(1000)
                        }
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Same status handling as processMapCall, with grant_type and refresh_token passed to the
     * service call as two separate arguments.
     */
    private suspend fun processRefreshTokenCall(
        grant_type: String,
        refresh_token: String,
        responseCall: suspend (grant_type: String, refresh_token: String) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val response = responseCall(grant_type, refresh_token)
            try {
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    when(response.code()) {
                        else -> return when (response.code()) {
                            401 -> showToast(401)
                            403 -> showToast(403)
                            404 -> showToast(404)
                            408 -> showToast(408)
                            500 -> showToast(500)
                            503 -> showToast(503)
                            else -> showToast(1000)
                        }
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Same flow as processMapCall for a service call that takes a single String.
     */
    private suspend fun processOneFieldCall(
        field: String,
        responseCall: suspend (field: String) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val response = responseCall(field)
            try {
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    when(response.code()) {
                        else -> return when (response.code()) {
                            401 -> showToast(401)
                            403 -> showToast(403)
                            404 -> showToast(404)
                            408 -> showToast(408)
                            500 -> showToast(500)
                            503 -> showToast(503)
                            else -> showToast(1000)
                        }
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Same flow as processOneFieldCall, taking a single String param.
     */
    private suspend fun processParamCall(
        param: String,
        responseCall: suspend (param: String) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val response = responseCall(param)
            try {
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    when(response.code()) {
                        else -> return when (response.code()) {
                            401 -> showToast(401)
                            403 -> showToast(403)
                            404 -> showToast(404)
                            408 -> showToast(408)
                            500 -> showToast(500)
                            503 -> showToast(503)
                            else -> showToast(1000)
                        }
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Passes a String and a MutableMap together to the service call. Status handling is the same
     * as in processMapCall.
     */
    private suspend fun processParamMapCall(
        param: String,
        map: MutableMap<String, String>,
        responseCall: suspend (param: String, map: MutableMap<String, String>) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val response = responseCall(param, map)
            try {
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    when(response.code()) {
                        else -> return when (response.code()) {
                            401 -> showToast(401)
                            403 -> showToast(403)
                            404 -> showToast(404)
                            408 -> showToast(408)
                            500 -> showToast(500)
                            503 -> showToast(503)
                            else -> showToast(1000)
                        }
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Runs a service call whose only argument is the map and reduces the outcome to the response
     * body, null or an Int code.
     */
    private suspend fun processMapCall(
        map: Map<String, String>,
        responseCall: suspend (Map<String, String>) -> Response<*>
    ): Any? {
        // Returns before any request is made. The 1008 that showToast returns reaches dealDataWhen
        // and becomes DataError(1008).
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        // The outer try catches an IOException thrown while the call runs, such as a dropped
        // connection or a socket timeout, and returns 1002 after a toast. Exceptions of other
        // types are not caught and propagate to the caller of the suspend function.
        return try {
            val response = responseCall(map)
            try {
                // The range stops before 400, so 3xx also takes this branch. Retrofit's body()
                // is null for any status outside 2xx, so those statuses reach dealDataWhen as null
                // and end as DataError(0).
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    // For example, a 404 shows the description for 404 and returns 404, so the
                    // caller gets DataError(404). A 418 is not listed, so it falls to else and
                    // returns 1000.
                    return when (response.code()) {
                        401 -> showToast(401)
                        403 -> showToast(403)
                        404 -> showToast(404)
                        408 -> showToast(408)
                        500 -> showToast(500)
                        503 -> showToast(503)
                        else -> showToast(1000)
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Same flow as processMapCall for maps whose values are not limited to String.
     */
    private suspend fun processAnyMapCall(
        map: Map<String, Any>,
        responseCall: suspend (Map<String, Any>) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val response = responseCall(map)
            try {
                if (response.code() in 200 until 400) {
                    return response.body()
                } else {
                    return when (response.code()) {
                        401 -> showToast(401)
                        403 -> showToast(403)
                        404 -> showToast(404)
                        408 -> showToast(408)
                        500 -> showToast(500)
                        503 -> showToast(503)
                        else -> showToast(1000)
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        } catch (e: IOException) {
            showToast(1002)
        }
    }

    /**
     * Builds a multipart part from the file and runs the upload. Status handling matches
     * processBodyCall except for the 401 branch.
     */
    private suspend fun processBodyFileCall(
        name: String,
        file: File,
        responseCall: suspend (body: MultipartBody.Part) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        // The try covers both building the part and running the call. The catch's return leaves
        // the whole function, so let below only ever receives a Response.
        return try {
            "image/*".toMediaTypeOrNull()
            // asRequestBody does not read the file here; OkHttp reads it while writing the
            // request. A missing or unreadable file therefore shows up as an IOException from
            // responseCall, which yields 1002.
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The form field is named by name, and file.name is sent as the part's filename.
            val body = MultipartBody.Part.createFormData(name, file.name, requestFile)
            responseCall(body)
        } catch (e: IOException) {
            return showToast(1002)
        }.let {
            try {
                if (it.code() in 200 until 400) {
                    return it.body()
                } else {
                    return when (it.code()) {
                        // an expired session is reported through the event bus instead of a toast
                        401 -> {
                            // post returns Unit, so this branch yields Unit rather than an Int
                            // code, and dealDataWhen maps it to DataError(0).
                            EventBus.getDefault().post(MessageEvent(100402, null))
                        }
                        403 -> showToast(403)
                        404 -> showToast(404)
                        408 -> showToast(408)
                        500 -> showToast(500)
                        503 -> showToast(503)
                        else -> showToast(1000)
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        }
    }

    /**
     * Serializes the map with toJson and sends it as an application/json body with a UTF-8
     * charset. Response handling is the same as in processCall.
     */
    private suspend fun processBodyCall(
        map: Map<String, Any>,
        responseCall: suspend (body: RequestBody) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            // Serialization runs inside the try, but only IOException is caught there, so an
            // exception of another type from toJson escapes to the caller.
            val requestBody = toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            responseCall(requestBody)
        } catch (e: IOException) {
            return showToast(1002)
        }.let {
            try {
                if (it.code() in 200 until 400) {
                    return it.body()
                } else {
                    return when (it.code()) {
                        401 -> showToast(401)
                        403 -> showToast(403)
                        404 -> showToast(404)
                        408 -> showToast(408)
                        500 -> showToast(500)
                        503 -> showToast(503)
                        else -> showToast(1000)
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        }
    }

    /**
     * Same as the map overload, except that it serializes a List into the request body.
     */
    private suspend fun processBodyCall(
        array: List<Any>,
        responseCall: suspend (body: RequestBody) -> Response<*>
    ): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            val requestBody = toJson(array).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            responseCall(requestBody)
        } catch (e: IOException) {
            return showToast(1002)
        }.let {
            try {
                if (it.code() in 200 until 400) {
                    return it.body()
                } else {
                    return when (it.code()) {
                        401 -> showToast(401)
                        403 -> showToast(403)
                        404 -> showToast(404)
                        408 -> showToast(408)
                        500 -> showToast(500)
                        503 -> showToast(503)
                        else -> showToast(1000)
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        }
    }

    /**
     * Structure matches processBodyCall without building a body. The catch's return leaves the
     * function, so let only receives a Response.
     */
    private suspend fun processCall(responseCall: suspend () -> Response<*>): Any? {
        if (!networkConnectivity.isConnected()) {
            return showToast(1008)
        }
        return try {
            responseCall.invoke()
        } catch (e: IOException) {
            return showToast(1002)
        }.let {
            try {
                if (it.code() in 200 until 400) {
                    return it.body()
                } else {
                    return when (it.code()) {
                        401 -> showToast(401)
                        403 -> showToast(403)
                        404 -> showToast(404)
                        408 -> showToast(408)
                        500 -> showToast(500)
                        503 -> showToast(503)
                        else -> showToast(1000)
                    }
                }
            } catch (e: IOException) {
                return showToast(1002)
            }
        }
    }

    /**
     * Needs inline and reified so that as? T can test against T at runtime. A BaseResponse with
     * code 200 becomes Success, and data of the wrong type becomes Success(null) rather than
     * throwing. Any other code becomes Failure, and a null code is reported as 0. Anything that is
     * not a BaseResponse becomes DataError. An Int keeps its value as the code, while null and
     * Unit both give 0.
     */
    private inline fun <reified T> dealDataWhen(any: Any?): Resource<T> {
        return when(any) {
            is BaseResponse<*> -> {
                // Only the code inside the body decides success here, because the HTTP status was
                // already checked by the helper. For example, HTTP 200 with a body code of 500
                // gives Failure(msg, 500).
                if (any.code == 200) {
                    // Writes the outcome back onto the response object itself, so anyone holding
                    // the same instance sees the flag.
                    any.success = true
                    Resource.Success(any.data as? T)
                } else {
                    any.success = false
                    Resource.Failure(any.msg, any.code ?: 0)
                }
            }
            else -> {
                // For example, showToast(403) returned 403 from the helper, so this becomes
                // DataError(403).
                Resource.DataError(any as? Int ?: 0)
            }
        }
    }

    private inline fun <reified T> toAs(obj: Any?) : T {
        return obj as T
    }

    /**
     * Shows msg when it is non-empty, otherwise the description errorManager gives for code, using
     * NetAppContext.context. It returns code unchanged, so each helper can return the toast call
     * as its own result. Every call in this class passes only a code, so the errorManager branch
     * is the one taken.
     */
    private fun showToast(code: Int, msg: String? = ""): Int {
        if (!TextUtils.isEmpty(msg)) {
            msg?.let { it.showToast(NetAppContext.context) }
        } else {
            errorManager.getError(code).description.showToast(NetAppContext.context)
        }
        return code
    }

}
