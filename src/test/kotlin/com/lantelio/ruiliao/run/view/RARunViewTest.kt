/*
 * Tests the run home as a Flutter platform view. A FlutterEngine with RARunPlugin is built for a
 * plain FragmentActivity. show creates the view by its type name and keeps it, so tearDown can
 * dispose it before the server stops. Each test reads the view through resource ids, and checks
 * the Room table, the server log, the activities started from the host activity and the calls the
 * engine sends to Dart.
 */
package com.lantelio.ruiliao.run.view

import android.Manifest
import android.content.Context
import android.os.PowerManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.run.RunTestSupport
import com.lantelio.ruiliao.run.RunTestSupport.waitUntil
import com.lantelio.ruiliao.run.activity.RARunDetailActivity
import com.lantelio.ruiliao.run.activity.RARuningActivity
import com.lantelio.ruiliao.utils.LoginManager
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.net.DataRepository
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The run home as Flutter shows it (view com.ztqsn.nbim/view/run, registered by RARunPlugin): R1 and its record list, R5. */
@RunWith(RobolectricTestRunner::class)
class RARunViewTest {
    /**
     * Field initialisers run once per test instance, so each test has its own server and emptied
     * Room tables.
     */
    private val server = RunTestSupport.start()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val engine = FlutterEngine(activity).apply { plugins.add(RARunPlugin(activity)) }
    /**
     * The last view created, disposed in tearDown; stays null when a test shows nothing.
     */
    private var shown: PlatformView? = null

    @After
    fun tearDown() {
        shown?.dispose()
        server.stop()
    }

    /**
     * args defaults to an empty map; aGuestIsSentToTheLogin passes null to cover a view created
     * without params.
     */
    private fun show(args: Map<String, Any>? = mapOf()): View =
        engine.platformViewRegistry.createView(activity, "com.ztqsn.nbim/view/run", args).also { shown = it }.view

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun homeShowsTheTotalAndTheWeatherUploadsTheKeptRunsAndStartsARun() {
        RunTestSupport.postedRun("3.25")
        val stime = 1_700_700_000L
        RunTestSupport.storedRun(stime, Triple(100L, 400.0, 100), Triple(100L, 700.0, 120))
        val home = show()
        RunTestSupport.fixIn("北京市", "北京")
        // All three must hold together: the server total, the weather for the fix, and the banner
        // for the run kept in Room.
        waitUntil("total, weather and the kept run") {
            home.text(R.id.tv_km) == "3.25" && home.text(R.id.tv_wen_du) == "26°" &&
                home.findViewById<View>(R.id.cl_un_upload).visibility == View.VISIBLE
        }

        home.findViewById<View>(R.id.tv_upload).performClick()
        waitUntil("the upload") { runBlocking { DataRepository().getSportRoom(stime).first().data == null } }
        waitUntil("the banner to go") { home.findViewById<View>(R.id.cl_un_upload).visibility == View.GONE }
        // Two successful sportReport posts: the one made by postedRun and the upload of the kept
        // run.
        assertEquals(listOf(200, 200), server.log.filter { it.path == "api/sport.Sport/sportReport" }.map { it.code })

        home.findViewById<View>(R.id.tv_start).performClick()
        assertEquals(RARuningActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordListPagesTwentyAtATimeAndOpensARecord() {
        // 21 records, one more than a page of 20.
        repeat(21) { RunTestSupport.postedRun("1.00") }
        show().findViewById<View>(R.id.tv_record_title).performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        // Counts only items of view type 1, so rows of any other type are left out of the page
        // counts.
        val rows = { (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }.count { it == 1 } }
        waitUntil("the first page") { rows() == 20 }
        // Laid out at a fixed size so the list can scroll. Scrolling 100000 px reaches its end,
        // which is expected to load the second page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        list.scrollBy(0, 100_000)
        waitUntil("the second page") { rows() == 21 }

        // Scrolled and laid out again so the holder at position 1 exists.
        list.scrollToPosition(1)
        list.layout(0, 0, 1080, 1200)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Each posted run lasts 00:25:10 and has pace "5.50", which the row shows as 5′30″.
        assertEquals(activity.getString(R.string.yong_shi) + "：00:25:10", row.text(R.id.tv_use_time))
        assertEquals(activity.getString(R.string.pei_su) + "：5′30″", row.text(R.id.tv_step))
        row.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(RARunDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getBooleanExtra("isRecord", false))
        // The row at position 1 opens record "21", the id expected for the last run posted.
        assertEquals("21", detail.getStringExtra("recordId"))
    }

    /** Also when Dart gives the view no creation params. */
    @Test
    fun aGuestIsSentToTheLogin() {
        // An empty token makes the member a guest.
        LoginManager.token = ""
        show(null).findViewById<View>(R.id.tv_start).performClick()
        // Exactly one call reaches Dart, goToLogin, and it is sent through the engine rather than
        // by starting an activity.
        assertEquals(listOf("goToLogin"), engine.dartExecutor.callsToDart.map { it.method })
    }

    /** Logout (104) clears the home, a return from a run (112) reloads it, 111 rechecks the battery exemption. */
    @Test
    fun homeFollowsTheAppsEvents() {
        RunTestSupport.postedRun("3.25")
        val home = show()
        val battery = home.findViewById<View>(R.id.cl_ignore_battery)
        waitUntil("the total and the battery banner") { home.text(R.id.tv_km) == "3.25" && battery.visibility == View.VISIBLE }
        EventBus.getDefault().post(MessageEvent(104, 1))
        // Logout is checked without waiting: the total reads 0 and the banner is hidden as soon as
        // the post returns.
        assertEquals("0" to View.GONE, home.text(R.id.tv_km) to battery.visibility)

        RunTestSupport.postedRun("1.00")
        EventBus.getDefault().post(MessageEvent(112, 1))
        // 3.25 plus 1.00 gives the reloaded total of 4.25.
        waitUntil("the new total") { home.text(R.id.tv_km) == "4.25" }
        val power = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(power).setIgnoringBatteryOptimizations(activity.packageName, true)
        EventBus.getDefault().post(MessageEvent(111, 1))
        // Checked without waiting, so the recheck is done while the event is posted.
        assertEquals(View.GONE, battery.visibility)
    }

    /** The permission explanation goes once the check has answered, also when it answers at once. */
    @Test
    fun theExplanationGoesWithAnAnswerThatComesAtOnce() {
        // With location denied the check has to ask, and the explanation must already be closed
        // when show returns.
        shadowOf(activity.application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        show()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
