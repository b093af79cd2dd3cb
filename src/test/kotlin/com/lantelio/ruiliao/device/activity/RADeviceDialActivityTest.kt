/*
 * Runs the dial market end to end. The connected bracelet has dial 11 installed and current, and
 * the market offers dials 11 and 12. The screen is opened by clicking the settings panel's dial
 * row. The test installs 12 from the detail screen, sends the result back to the market and then
 * switches back to 11 from the installed list. At each step it checks the bracelet's dials and the
 * adapter's current flags.
 */
package com.lantelio.ruiliao.device.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.device.DeviceHost
import com.lantelio.ruiliao.device.adapter.RADeviceDialMineAdapter
import com.telsaren.lib.domain.entity.RADeviceDialBean
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterDetail
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterList
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The dial market (job D5), opened from the settings panel as a user opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RADeviceDialActivityTest {
    private lateinit var host: DeviceHost

    @Before
    fun setUp() {
        host = DeviceHost()
    }

    @After
    fun tearDown() = host.close()

    /**
     * Builds a market entry whose id and customId are equal and whose file URL points at the
     * backend DeviceHost starts, so the install has a file to download.
     */
    private fun dial(customId: Int) = DialCenterDetail().apply {
        id = customId
        this.customId = customId
        name = "Dial $customId"
        fileUrl = host.server.baseUrl + "files/sport.png"
    }

    @Test
    fun marketListsDialsMarksTheInstalledOnesInstallsAndSwitches() {
        val bracelet = BraceletRadio.advertise("T21", "AA:00:00:00:00:01", -50)
        bracelet.dials += 11
        bracelet.currentDial = 11
        BraceletRadio.dialMarket = DialCenterList().apply {
            dialALables += DialCenterList.DialLabel().apply { dialAs += listOf(dial(11), dial(12)) }
        }
        BluetoothLe.getDefault().startConnect(bracelet.mac)
        host.show("com.ztqsn.nbim/view/device/setting", null).view.findViewById<View>(R.id.cl_device_dial).performClick()
        // Built from the intent the panel click started, so the market gets the same extras a real
        // tap gives it.
        val market = Robolectric.buildActivity(RADeviceDialActivity::class.java, shadowOf(host.activity).nextStartedActivity).setup()
        val all = market.get().findViewById<RecyclerView>(R.id.recycler_view_all)
        val mine = market.get().findViewById<RecyclerView>(R.id.recycler_view_mine)
        host.waitFor("dials") { all.adapter!!.itemCount == 2 }
        // Only the installed dial 11 is listed under mine, and it is marked current.
        assertEquals(listOf(11 to true), (mine.adapter as RADeviceDialMineAdapter).data.map { it.customId to it.isCurrent })

        host.row(all, 1).performClick()
        val request = shadowOf(market.get()).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(RADeviceDialDetailActivity::class.java, request.intent).setup()
        detail.get().findViewById<View>(R.id.cl_set).performClick()
        // The wait is on the toast text because the download runs off the main thread.
        host.waitFor("install") { host.toast() == "设置成功" }
        assertEquals(listOf(11, 12) to 12, bracelet.dials to bracelet.currentDial)
        detail.get().onBackPressed()
        // The detail screen returns result code 10000 when it is left after an install.
        assertEquals(10000, shadowOf(detail.get()).resultCode)

        // Passes 10000 back to the market, and the wait then checks that the installed list
        // reloads to two dials, 11 and 12.
        shadowOf(market.get()).receiveResult(request.intent, 10000, null)
        host.waitFor("reload") { mine.adapter!!.itemCount == 2 }
        host.row(mine, 0).performClick()
        // Tapping row 0, dial 11, makes the bracelet switch its current dial back, and the flags
        // follow: true for 11, false for 12.
        host.waitFor("switch") { bracelet.currentDial == 11 }
        assertEquals(listOf(true, false), (mine.adapter as RADeviceDialMineAdapter).data.map(RADeviceDialBean::isCurrent))
    }
}
