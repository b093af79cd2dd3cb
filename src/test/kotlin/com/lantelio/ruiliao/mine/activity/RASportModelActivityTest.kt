/*
 * Drives the sport-mode screen end to end under Robolectric. setUp points the network at a new
 * server, signs in, clears the cached sport models and connects to an advertised bracelet. Each
 * test then seeds that bracelet's modes and opens the screen through the bracelet page's row. It
 * waits on the main looper until the lists fill, and reads the rows by laying out each
 * RecyclerView at a fixed size. The bracelet's sportModes list seeds the screen and is also what
 * the first test checks after a save, so setUp must run before open.
 */
package com.lantelio.ruiliao.mine.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.utils.LoginManager
import com.telsaren.backend.BackendServer
import com.telsaren.lib.domain.entity.RASportModelBean
import com.telsaren.lib.net.config.NetConfig
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sport-mode selection (job M2), opened from the my-bracelet page's sport-mode row. */
@RunWith(RobolectricTestRunner::class)
class RASportModelActivityTest {
    /**
     * JUnit creates a new test-class instance for each test, so every test gets its own server and
     * its own request log, stopped in tearDown.
     */
    private val server = BackendServer.start(0)
    private lateinit var bracelet: BraceletRadio.Bracelet

    @Before
    fun setUp() {
        NetConfig.baseUrl = server.baseUrl
        LoginManager.token = "token-member-1"
        // An empty cache. With it the first test expects the list request. The second test fills
        // the cache instead and expects no request at all.
        LoginManager.sportModels = listOf()
        BraceletRadio.reset()
        bracelet = BraceletRadio.advertise("T21", "AA:00:00:00:00:01", -50)
        // Connects by the advertised MAC so the screen finds a connected bracelet carrying the
        // modes seeded by modes().
        BluetoothLe.getDefault().startConnect(bracelet.mac)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Appends one SportModeBean per pair in argument order. For example, modes(0 to true, 1 to
     * false) adds type 0 switched on and type 1 switched off. The first test's final check
     * compares against this same order.
     */
    private fun modes(vararg typeOn: Pair<Int, Boolean>) = typeOn.forEach { (type, on) ->
        bracelet.sportModes += SportModeBean().apply { sportType = type; isSportStaus = on }
    }

    /**
     * Opens the screen as a user would. It clicks the row and reads the started intent from the
     * shadow, so the sport-mode activity receives exactly the extras the bracelet page passes.
     */
    private fun open(): RASportModelActivity {
        val bracelet = Robolectric.buildActivity(RAMyBraceletActivity::class.java).setup().get()
        bracelet.findViewById<View>(R.id.cl_device_sport_model).performClick()
        return Robolectric.buildActivity(RASportModelActivity::class.java, shadowOf(bracelet).nextStartedActivity)
            .setup().get()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // A 10-second budget on the uptime clock. Idling the main looper between checks lets
        // callbacks posted from request threads run.
        val end = SystemClock.uptimeMillis() + 10_000
        while (!condition()) {
            if (SystemClock.uptimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Forces a measure and layout at 1080×2400 so view holders exist right after a click changed
     * the adapter. findViewHolderForAdapterPosition returns null for a row that is not laid out,
     * and the !! would then throw.
     */
    private fun rows(screen: RASportModelActivity, id: Int): List<View> {
        val list = screen.findViewById<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun names(screen: RASportModelActivity, id: Int) =
        rows(screen, id).map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    /** The text of the last ToastUtil toast (a view toast). */
    private fun toast(): String? {
        // Idles first so a toast posted by the preceding click has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.telsaren.lib.base.R.id.toast_text)?.text?.toString()
    }

    @Test
    fun modesFromServerAndBraceletAreSplitAndTheChangeIsWrittenBack() {
        // server marks: 0 walking, 1 running, 9 rope skipping, 10 fitness; 5 has none
        modes(0 to true, 1 to false, 5 to true, 9 to true, 10 to false)
        val screen = open()
        // Types 0 and 9 are on and have a server mark, so two are selected. Type 5 is on but has
        // no mark and appears in neither list.
        waitFor("the modes") { screen.selList.size == 2 }
        assertTrue(server.log.any { it.path == "api/sport.Sport/list" })
        assertEquals(listOf("Walking", "Rope skipping"), names(screen, R.id.recycler_view_sel))
        assertEquals(listOf("Running", "Fitness"), names(screen, R.id.recycler_view_un_sel))

        // Removing Walking moves it to the front of the unselected list, which becomes Walking,
        // Running, Fitness.
        rows(screen, R.id.recycler_view_sel)[0].findViewById<View>(R.id.iv_cha).performClick()
        assertEquals(listOf("Walking", "Running", "Fitness"), names(screen, R.id.recycler_view_un_sel))
        // Index 1 is now Running, so the selection becomes Rope skipping and Running.
        rows(screen, R.id.recycler_view_un_sel)[1].findViewById<View>(R.id.iv_add).performClick()
        screen.findViewById<View>(R.id.cl_save).performClick()
        waitFor("the save") { screen.isFinishing }
        // All five types stay in their order with only 0 and 1 flipped. Type 5 keeps its on flag
        // although it was never shown.
        assertEquals(listOf(0 to false, 1 to true, 5 to true, 9 to true, 10 to false),
            bracelet.sportModes.map { it.sportType to it.isSportStaus })
    }

    @Test
    fun oneModeMustStayAndAtMostFourAreSelected() {
        // A filled cache of types 0, 1, 2, 9 and 10, so the screen needs no list request; the last
        // assertion checks this through an empty server log.
        LoginManager.sportModels = listOf("0", "1", "2", "9", "10").map {
            RASportModelBean(null, "m$it", "m$it", it, null, null, null, null, null, null, null)
        }
        modes(0 to true, 1 to false, 2 to false, 9 to false, 10 to false)
        val screen = open()
        // Only type 0 is on: one selected, four unselected.
        waitFor("the modes") { screen.unSelList.size == 4 }

        // Removing the only selected mode is refused with a toast.
        rows(screen, R.id.recycler_view_sel)[0].findViewById<View>(R.id.iv_cha).performClick()
        assertEquals(screen.getString(R.string.zui_shao_bao_liu_1_mo_shi), toast())
        // Each click takes the current first unselected row, because added rows leave that list.
        // Three adds reach four selected, and the fourth add is refused.
        repeat(4) { rows(screen, R.id.recycler_view_un_sel)[0].findViewById<View>(R.id.iv_add).performClick() }
        assertEquals(screen.getString(R.string.zui_duo_xuan_ze_4_mo_shi), toast())
        assertEquals(4, screen.selList.size)
        assertTrue(server.log.isEmpty())
    }
}
