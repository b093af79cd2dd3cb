/*
 * Tests the sport mode editor against a connected bracelet. Modes with status on are listed as
 * selected and the rest as unselected. Adding and removing rows and then saving writes the new
 * on/off statuses back to the bracelet. A second test checks that the last selected mode cannot be
 * removed and that adding stops at four.
 */
package com.lantelio.ruiliao.device.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.device.DeviceHost
import com.lantelio.ruiliao.device.adapter.RADeviceSportModelSelectedAdapter
import com.lantelio.ruiliao.device.adapter.RADeviceSportModelUnSelectedAdapter
import com.lantelio.ruiliao.utils.LoginManager
import com.telsaren.lib.domain.entity.RASportModelBean
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bracelet's sport modes (job D6), opened from the settings panel as a user opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RADeviceSportModelActivityTest {
    private lateinit var host: DeviceHost

    @Before
    fun setUp() {
        host = DeviceHost()
        // Each test starts with an empty list in LoginManager, so no earlier test's modes carry
        // over.
        LoginManager.sportModels = listOf()
    }

    @After
    fun tearDown() = host.close()

    @Test
    fun modesComeFromServerAndBraceletAndTheChoiceIsWrittenBack() {
        val bracelet = BraceletRadio.advertise("T21", "AA:00:00:00:00:01", -50)
        // the server's marks: 9 rope skipping, 1 running, 0 walking, 10 fitness
        bracelet.sportModes += listOf(0 to true, 1 to false, 9 to true, 10 to false).map { (type, on) ->
            SportModeBean().apply { sportType = type; sportStaus = on }
        }
        BluetoothLe.getDefault().startConnect(bracelet.mac)
        host.show("com.ztqsn.nbim/view/device/setting", null).view.findViewById<View>(R.id.cl_device_sport_model).performClick()
        val screen = Robolectric.buildActivity(RADeviceSportModelActivity::class.java, shadowOf(host.activity).nextStartedActivity).setup()
        val selected = screen.get().findViewById<RecyclerView>(R.id.recycler_view_sel)
        val unselected = screen.get().findViewById<RecyclerView>(R.id.recycler_view_un_sel)
        // Two selected rows means both modes that are on, 0 and 9, have arrived.
        host.waitFor("modes") { selected.adapter!!.itemCount == 2 }
        assertEquals(listOf("0", "9"), (selected.adapter as RADeviceSportModelSelectedAdapter).data.map(RASportModelBean::mark))
        assertEquals(listOf("1", "10"), (unselected.adapter as RADeviceSportModelUnSelectedAdapter).data.map(RASportModelBean::mark))

        // Adds mode 1, the first unselected row, then removes mode 0, now first in the selected
        // list. The saved states below therefore show 0 off and 1 on, while 9 stays on and 10
        // stays off.
        host.row(unselected, 0).findViewById<View>(R.id.tv_add).performClick()
        host.row(selected, 0).findViewById<View>(R.id.tv_delete).performClick()
        // nav_right saves, and the wait takes isFinishing as the sign that the write has finished.
        screen.get().findViewById<View>(R.id.nav_right).performClick()
        host.waitFor("saved") { screen.get().isFinishing }
        assertEquals(listOf(0 to false, 1 to true, 9 to true, 10 to false), bracelet.sportModes.map { it.sportType to it.sportStaus })
    }

    @Test
    fun oneModeMustStayAndAtMostFourAreShown() {
        val bracelet = BraceletRadio.advertise("T21", "AA:00:00:00:00:01", -50)
        // Only mode 0 is on, so one row is selected and three are not.
        bracelet.sportModes += listOf(0, 1, 9, 10).map { SportModeBean().apply { sportType = it; sportStaus = it == 0 } }
        BluetoothLe.getDefault().startConnect(bracelet.mac)
        // Built directly, without the settings panel, since only the list rules are under test.
        val screen = Robolectric.buildActivity(RADeviceSportModelActivity::class.java).setup()
        val selected = screen.get().findViewById<RecyclerView>(R.id.recycler_view_sel)
        val unselected = screen.get().findViewById<RecyclerView>(R.id.recycler_view_un_sel)
        host.waitFor("modes") { unselected.adapter!!.itemCount == 3 }

        // Removing the only selected mode is refused with a toast, and the mode stays.
        host.row(selected, 0).findViewById<View>(R.id.tv_delete).performClick()
        assertEquals(screen.get().getString(R.string.zui_shao_bao_liu_1_mo_shi), host.toast())
        // Each add takes the current first unselected row. 1 kept plus 3 added gives 4 selected,
        // and isEnough then reports the limit reached.
        repeat(3) { host.row(unselected, 0).findViewById<View>(R.id.tv_add).performClick() }
        assertEquals(4, selected.adapter!!.itemCount)
        assertTrue((unselected.adapter as RADeviceSportModelUnSelectedAdapter).isEnough)
    }
}
