/*
 * Robolectric tests for the bracelet work that RAMainActivity does for Dart. BraceletRadio
 * advertises bracelets by name, MAC and signal strength. Each test starts the main screen and
 * triggers a step, either at start-up from a saved main MAC or through a Dart call on the main
 * channel. It then checks the calls sent back to Dart, the backend's logged paths and codes, and
 * the linked bracelet's state. Rows on the server are set up or read back directly through
 * DataRepository, after RequestHeaderUtils is called on the request map, under the token that
 * setUp stores.
 */
package com.lantelio.ruiliao.main.activity

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.dto.Resource
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The bracelet as RAMainActivity handles it: link at start and on Dart's word, data sync, binding, alias, settings. */
@RunWith(RobolectricTestRunner::class)
class RAMainBraceletTest {
    @get:Rule
    val rule = MainAppRule()

    @Before
    fun setUp() {
        // Stored sessions are cleared first so that no earlier walk can raise a dialog over the
        // bracelet flows.
        clearSessions()
        // Scan, connect, location and notification permissions are all granted before any screen
        // starts, so the tests never take a permission-request path.
        shadowOf(rule.app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        val locations = rule.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        LoginManager.token = "token-member-1"
        // The saved main MAC is emptied so that only linkedAtStart's write leaves a bracelet to
        // link at start; shared prefs could otherwise carry one over from an earlier test.
        SPUtils.getInstance().putString("main_device_mac", "")
    }

    /**
     * Returns the arguments of every call to Dart with the given method name, in the order they
     * were sent.
     */
    private fun toDart(method: String) =
        MyApp.flutterEngineMain.dartExecutor.callsToDart.filter { it.method == method }.map { it.arguments }

    /** The saved main bracelet, in range; RAMainActivity started and linked to it. */
    private fun linkedAtStart(data: BraceletRadio.Bracelet.() -> Unit = {}): BraceletRadio.Bracelet {
        // The MAC is saved, and data is applied to the bracelet, before the screen starts, so the
        // link made at start-up already finds the records; current_link_bracelet_id reaching Dart
        // is taken as the link being done.
        SPUtils.getInstance().putString("main_device_mac", MAC1)
        val bracelet = BraceletRadio.advertise("T21", MAC1, -50).apply(data)
        rule.startMain()
        idleUntil { toDart("current_link_bracelet_id").isNotEmpty() }
        return bracelet
    }

    /**
     * Binds a bracelet on the server with nickname "Mom" before any screen exists and returns its
     * server id; the Resource.Success cast makes a failed bind throw.
     */
    private fun bound(mac: String): Int = runBlocking {
        val params = hashMapOf("name" to "T21", "mac" to mac, "nickname" to "Mom", "is_main" to "1")
        RequestHeaderUtils.getRequestHeader(params)
        (DataRepository().bindBracelet(params).first() as Resource.Success).data!!.id
    }

    /**
     * Reads the member's bracelets from the server; like bound, it throws if the request is not a
     * success.
     */
    private fun bracelets() = runBlocking {
        RequestHeaderUtils.getRequestHeader(hashMapOf())
        (DataRepository().getBraceletList().first() as Resource.Success).data!!
    }

    /** B1: the saved bracelet links at start; Dart's linkBracelet moves the link and then asks for body info. */
    @Test
    fun linksTheSavedBraceletThenTheOneDartNames() {
        linkedAtStart()
        BraceletRadio.advertise("T21", MAC2, -60)
        rule.dart("linkBracelet", mapOf("mac" to MAC2, "name" to "T21", "bracelet_id" to "5", "process" to "1"))
        idleUntil { toDart("goToBodyInfo").isNotEmpty() }
        // Two entries in order show that the link was reported for MAC1 at start and then moved to
        // MAC2.
        assertEquals(listOf(mapOf("mac" to MAC1), mapOf("mac" to MAC2)), toDart("current_link_bracelet_id"))
        // bracelet_id and process are passed on from linkBracelet's arguments unchanged, as
        // strings.
        assertEquals(listOf(mapOf("bracelet_id" to "5", "process" to "1")), toDart("goToBodyInfo"))
        assertEquals(MAC2, BraceletRadio.linked()!!.mac)
    }

    /** B2: on linking, and again on syncBraceletData, last night's sleep, today's steps and activities are uploaded. */
    @Test
    fun braceletDataIsUploaded() {
        val night = Calendar.getInstance().apply { add(Calendar.DATE, -1) } // today has no sleep records
        linkedAtStart {
            // Two sleep items, at 22:00 and 22:10 yesterday, each with offsetMinute 10.
            // Calendar.MONTH counts from zero, hence the + 1: January is 0 in Calendar and written
            // as month 1.
            listOf(0, 10).forEach { minute ->
                sleep += HealthSleepItem().apply {
                    year = night.get(Calendar.YEAR); month = night.get(Calendar.MONTH) + 1
                    day = night.get(Calendar.DAY_OF_MONTH); hour = 22; minuter = minute; sleepStatus = 1; offsetMinute = 10
                }
            }
            steps.totalStepCount = 3200
            activities += HealthActivity().apply {
                // One activity an hour before now: 1800 duration, 2500 distance, 3000 steps, type
                // 1.
                date = System.currentTimeMillis() - 3_600_000; durations = 1800; distance = 2500; type = 1; step = 3000
            }
        }
        val uploads = listOf("api/Member/sleepAdd", "api/sport.Sport/stepNum", "api/sport.Sport/sportReport")
        // The first round of uploads comes from the link alone. syncBraceletData must then send
        // each one again, so the final check wants two 200 responses per path: List(3) {
        // listOf(200, 200) }.
        idleUntil { uploads.all { rule.requested(it).isNotEmpty() } }
        rule.dart("syncBraceletData")
        idleUntil { uploads.all { rule.requested(it).size == 2 } }
        assertEquals(List(3) { listOf(200, 200) }, uploads.map { rule.requested(it) })
    }

    /** B3: bindBracelet scans (bound bracelets hidden), binds the chosen one under its alias, links it, asks for body info. */
    @Test
    fun bindsAScannedBracelet() {
        rule.startMain()
        BraceletRadio.advertise("T21", MAC1, -50)
        BraceletRadio.advertise("T21", MAC2, -60)
        // The devices list names MAC1 as already bound, so of the two bracelets advertised only
        // MAC2 should reach the scan list.
        rule.dart("bindBracelet", mapOf("devices" to listOf(mapOf("mac" to MAC1, "name" to "T21"))))
        val found = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.device_recycler_view)
        idleUntil { found.adapter!!.itemCount > 0 }
        // Without a measure and layout the RecyclerView makes no view holders, and
        // findViewHolderForAdapterPosition would return null.
        found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        found.layout(0, 0, 1080, 2400)
        // A count of 1, not 2, confirms that the bound MAC1 was hidden.
        assertEquals(1, found.adapter!!.itemCount)
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_binding).performClick()

        // Tapping the row's bind button opens the alias dialog, which becomes the latest dialog.
        val alias = ShadowDialog.getLatestDialog()
        alias.findViewById<EditText>(R.id.et_name).setText("Kid")
        alias.findViewById<View>(R.id.cl_ok).performClick()
        idleUntil { toDart("goToBodyInfo").isNotEmpty() }
        assertEquals(listOf(200), rule.requested("api/Bracelet/bindBracelet"))
        assertEquals(MAC2, BraceletRadio.linked()!!.mac)
        // The new bracelet's id is read back from the server by MAC and nickname, then expected in
        // goToBodyInfo as a string with process "0", unlike the "1" that linkBracelet passes.
        val braceletId = bracelets().single { it.mac == MAC2 && it.nickname == "Kid" }.bracelet_id
        assertEquals(listOf(mapOf("bracelet_id" to "$braceletId", "process" to "0")), toDart("goToBodyInfo"))
    }

    /** B4: setBraceletAlias opens the rename dialog with the old name; confirming renames it on the server. */
    @Test
    fun renamesABracelet() {
        // The bracelet is bound on the server first, so setBraceletAlias can name a real id with
        // its old nickname.
        val id = bound(MAC1)
        rule.startMain()
        rule.dart("setBraceletAlias", mapOf("id" to id, "nickname" to "Mom"))
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Mom", dialog.findViewById<EditText>(R.id.et_name).text.toString())
        dialog.findViewById<EditText>(R.id.et_name).setText("Dad")
        dialog.findViewById<View>(R.id.cl_ok).performClick()
        // refreshHome reaching Dart marks the rename as finished; by then setAlias must have been
        // logged once with 200 and the server must hold "Dad".
        idleUntil { toDart("refreshHome").isNotEmpty() }
        assertEquals(listOf(200), rule.requested("api/Bracelet/setAlias"))
        assertEquals("Dad", bracelets().single { it.id == id }.nickname)
    }

    /** B5: sex, birthday, height, weight from Dart and the daily goal from the settings view are written to the bracelet. */
    @Test
    fun writesTheBodyDataAndGoal() {
        val bracelet = linkedAtStart()
        idleUntil { MyApp.power == 100 } // the read of the bracelet's user and goal is done
        rule.dart("setBraceletSex", mapOf("bracelet_id" to "5", "sex" to "0"))
        rule.dart("setBraceletBirthday", mapOf("bracelet_id" to "5", "birthday" to "2000-01-01", "age" to "26"))
        rule.dart("setBraceletHeight", mapOf("bracelet_id" to "5", "height" to "170"))
        rule.dart("setBraceletWeight", mapOf("bracelet_id" to "5", "weight" to "65"))
        // Event 122 carries the step and calorie targets as strings; goalStep reaching 8000 is the
        // sign that the goal write has landed.
        EventBus.getDefault().post(MessageEvent(122, 1, mapOf("step_target" to "8000", "expend_target" to "300")))
        idleUntil { bracelet.goal.goalStep == 8000 }
        // The expected values show the conversions. Sex "0" is stored as gender 1. Age is the
        // given 26, not worked out from the birthday. Height 170 is kept. Weight 65 is stored as
        // 650. goalCal comes from expend_target 300.
        assertEquals(listOf(1, 26, 170, 650, 300),
            with(bracelet) { listOf(user.gender, user.age, user.height, user.weight, goal.goalCal) })
    }

    companion object {
        /**
         * Two fixed MACs let tests tell the saved bracelet from the one Dart names.
         */
        const val MAC1 = "AA:00:00:00:00:01"
        const val MAC2 = "AA:00:00:00:00:02"
    }
}
