/*
 * Calls DataRepository against a local BackendServer and unwraps the Resource that comes back. The
 * headers that signed() sets stay in NetConfig between calls, so every request, including those
 * without params, goes out with the headers of the last signed() call. setUp initialises
 * NetAppContext and points NetConfig.baseUrl at this test's server. tearDown clears the network
 * interceptors and stops the server. The tests cover a sport report round trip, bracelet binding,
 * mapping of errors to codes and toasts, and network interceptors.
 */
package com.telsaren.lib.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import com.lantelio.ruiliao.wxapi.WXPay
import com.telsaren.backend.BackendServer
import com.telsaren.lib.net.config.NetAppContext
import com.telsaren.lib.net.config.NetConfig
import com.telsaren.lib.net.dto.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The network path as the screens call it: DataRepository → RemoteData → Retrofit with NetConfig's headers →
 * the backend stand-in, and back into a Resource (and a toast on failure).
 */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryBackendTest {

    /**
     * Each test instance starts its own server, so server.log holds only that test's requests.
     */
    private val server = BackendServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NetAppContext.init(context)
        NetConfig.baseUrl = server.baseUrl
    }

    @After
    fun tearDown() {
        // Interceptors live in NetConfig, so one test's interceptor would otherwise stay in place
        // for the next test.
        NetConfig.networkInterceptors = emptyList()
        server.stop()
    }

    /**
     * The headers RequestHeaderUtils hands to NetConfig before a call (it is not in the build yet: it reads
     * MyApp): ApiToken, appv, platform, v, sign over them and the params with the secret, lang.
     */
    private fun signed(params: Map<String, String>, token: String = "token-member-1"): Map<String, String> {
        val head = mapOf("ApiToken" to token, "appv" to "1.0.0", "platform" to "android", "v" to "2")
        // Head and params are merged, with params winning on a duplicate key, and sorted by key.
        // Uppercase sorts first, so ApiToken comes before appv. Keys and values are then
        // concatenated with no separators, the secret is appended and the result is hashed. For
        // params {id=5}, the input starts "ApiTokentoken-member-1appv1.0.0id5platformandroidv2".
        // sign and lang are not part of the hash.
        val sign = WXPay.MD5((head + params).toSortedMap().entries.joinToString("") { it.key + it.value } + "YOUR_SIGN_SECRET")
        (head + mapOf("sign" to sign, "lang" to "ch")).forEach { (key, value) -> NetConfig.addHeads(key, value) }
        // The params are returned unchanged so the call can wrap a request map inline.
        return params
    }

    /**
     * A DataError fails here with ClassCastException, and a Success with null data fails with
     * NullPointerException.
     */
    private fun <T> Resource<T>.value(): T = (this as Resource.Success<T>).data!!

    @Test
    fun walkReportIsPostedListedReadBackAndRated() = runBlocking {
        val repository = DataRepository()
        val report = mapOf(
            "type" to "1", "s_id" to "3", "child_id" to "1", "bracelet_id" to "0", "date" to "2024-05-01",
            "start_time" to "07:00:00", "end_time" to "07:40:00", "step" to "4200", "num" to "", "expend" to "150",
            "length" to "00:40:00", "distance" to "3.20", "steps" to "[100,110]", "time" to "2400", "app_tag" to "3.0.13"
        )
        val id = repository.commitSportReport(signed(report)).first().value()

        val page = repository.getSportRecord(
            signed(mapOf("page" to "1", "limit" to "20", "device_type" to "1", "bracelet_id" to "0", "s_id" to "3"))
        ).first().value()
        // The list holds only the new report because this test's server starts empty.
        assertEquals(listOf(id), page.list!!.map { it.id })
        repository.commitFeeling(signed(mapOf("id" to id, "feeling" to "2"))).first().value()

        val record = repository.getSportRecordInfo(signed(mapOf("id" to id))).first().value()
        assertEquals(listOf("3.20", "00:40:00", "[100,110]", "2"), listOf(record.distance, record.length, record.steps, record.feeling))
        // num was sent as "" and comes back null, while the other numeric fields come back as Int.
        assertEquals(listOf(3, 1, 4200, null, 1), listOf(record.s_id, record.child_id, record.step, record.num, record.count))
        // This is the fifth request (report, list, feeling, info, totals), matching the five log
        // entries checked below.
        val total = repository.getSportInfo(signed(mapOf("id" to "3"))).first().value()
        // sum 3.2 is the single report's "3.20" distance, and expend 150 is its expend.
        assertEquals(listOf(1, 3.2, 150), listOf(total.count, total.sum, total.expend))
        // the signed headers reached the server and their sign checked out
        assertEquals(List(5) { true }, server.log.map { it.signed })
    }

    @Test
    fun braceletIsBoundRenamedListedAndUnbound() = runBlocking {
        val repository = DataRepository()
        val bound = repository.bindBracelet(
            signed(mapOf("name" to "T21", "mac" to "C0:11:22:33:44:55", "nickname" to "Mine", "is_main" to "1"))
        ).first().value()
        repository.setBraceletAlias(signed(mapOf("id" to bound.id.toString(), "nickname" to "Dad's"))).first().value()

        // getBraceletList takes no params and goes out with the headers the previous signed call
        // left in NetConfig.
        val list = repository.getBraceletList().first().value()
        assertEquals(listOf(Triple(bound.id, "Dad's", 1)), list.map { Triple(it.id, it.nickname, it.is_main) })
        assertEquals("C0:11:22:33:44:55", list[0].mac)
        repository.unbindBracelet(signed(mapOf("id" to bound.id.toString()))).first().value()
        assertEquals(emptyList<Any>(), repository.getBraceletList().first().value())
    }

    @Test
    fun anErrorReplyAndNoNetworkEndInTheMappedResourceAndToast() = runBlocking {
        // With an empty token the server answers 401, which the repository maps to the
        // UNAUTHORIZED toast.
        signed(emptyMap(), token = "")
        val noMember = DataRepository().getBraceletList().first()
        // The toast is read only after the main looper's pending tasks have run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(401, (noMember as Resource.DataError).errorCode)
        assertEquals(context.getString(R.string.UNAUTHORIZED), ShadowToast.getTextOfLatestToast())

        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the repository returns error 1008 without sending a request, as
        // the log check below confirms.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = DataRepository().getSportModel().first()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1008, (offline as Resource.DataError).errorCode)
        assertEquals(context.getString(R.string.NOT_NETWORD), ShadowToast.getTextOfLatestToast())
        assertTrue(server.log.none { it.path == "api/sport.Sport/list" })
    }

    /** An interceptor configured as a network interceptor runs on the connection, where it sees the connection. */
    @Test
    fun aNetworkInterceptorRunsOnTheConnection() = runBlocking {
        val connections = mutableListOf<Boolean>()
        // OkHttp gives a network interceptor a non-null connection; an application interceptor's
        // chain.connection() would be null.
        NetConfig.networkInterceptors = listOf(Interceptor { chain ->
            connections += chain.connection() != null
            chain.proceed(chain.request())
        })
        signed(emptyMap())
        DataRepository().getBraceletList().first().value()
        // Exactly one entry: the call went through the interceptor once.
        assertEquals(listOf(true), connections)
    }
}
