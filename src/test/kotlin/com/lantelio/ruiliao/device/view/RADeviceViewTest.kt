/*
 * Exercises the device home platform view against the backend and the bracelet radio. It lists
 * bound bracelets and family members and answers Dart calls. It links and unlinks bracelets from
 * row buttons and opens a linked row's settings. It deletes a bracelet after confirmation. It
 * scans for an unbound bracelet, binds it under an alias and links it.
 */
package com.lantelio.ruiliao.device.view

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.device.DeviceHost
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The device home panel as Flutter shows it (view com.ztqsn.nbim/view/device): jobs D1, D2 and B3. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RADeviceViewTest {
    private lateinit var host: DeviceHost
    private lateinit var panel: View
    /**
     * These read through the panel on each use, so they work only after showPanel.
     */
    private val devices get() = panel.findViewById<RecyclerView>(R.id.device_recycler_view)
    private val family get() = panel.findViewById<RecyclerView>(R.id.home_recycler_view)

    @Before
    fun setUp() {
        host = DeviceHost()
    }

    @After
    fun tearDown() = host.close()

    private fun showPanel(bracelets: Int) {
        panel = host.show("com.ztqsn.nbim/view/device", mapOf<String, Any>()).view
        // Polls until the backend has logged at least two requests and the device list has the
        // expected number of rows.
        host.waitFor("$bracelets bracelets") { host.server.log.size >= 2 && devices.adapter!!.itemCount == bracelets }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun string(id: Int) = host.activity.getString(id)

    @Test
    fun panelShowsTheFamilyAndTheBoundBraceletsAndAnswersFlutter() {
        host.bind("T21", MAC1, "Mom", isMain = "1")
        host.bind("T21", MAC2, "Kid")
        showPanel(2)

        // The label shows the bound count over 4: two bracelets give 2/4.
        assertEquals(string(R.string.tian_jia_she_bei) + "2/4", text(panel, R.id.tv_add_device))
        assertEquals(listOf("Mom", "Kid"), (0..1).map { text(host.row(devices, it), R.id.tv_alisa) })
        // Only Mom, bound with isMain 1, shows the main marker, and her MAC is stored as
        // main_device_mac.
        assertEquals(listOf(View.VISIBLE, View.GONE), (0..1).map { host.row(devices, it).findViewById<View>(R.id.tv_is_main).visibility })
        assertEquals(MAC1, MyApp.spUtils.getString("main_device_mac", ""))
        // [add, member, home, member, self]
        host.waitFor("family") { family.adapter!!.itemCount == 5 }
        assertEquals(listOf("小明", "小红", string(R.string.wo_zi_ji)), listOf(1, 3, 4).map { text(host.row(family, it), R.id.tv_nickname) })
        // Tapping the second member sends pushToFamilySport to Dart with that member's id, 2.
        host.row(family, 3).performClick()
        assertEquals(listOf(mapOf("member_id" to "2")), host.toDart("pushToFamilySport"))

        // updateFamilyList from Dart is answered with success and a null result.
        val reply = host.engine.dartExecutor.callFromDart(CHANNEL, "updateFamilyList", null)
        assertEquals("success null", reply.toString())
    }

    @Test
    fun rowButtonsLinkAndDropTheBraceletAndTheCurrentRowOpensItsSettings() {
        val id = host.bind("T21", MAC1, "Mom")
        BraceletRadio.advertise("T21", MAC1, -50)
        showPanel(1)

        // Reconnect starts the link. connectStatus and the battery level are then supplied as the
        // next lines show.
        host.row(devices, 0).findViewById<View>(R.id.tv_reconnect).performClick()
        host.waitFor("link") { BraceletRadio.linked()?.mac == MAC1 }
        // RAMainActivity's connect listener reports the link and the battery
        MyApp.connectStatus = "1"
        // A power value of 57 shows as 57% in the row.
        host.activity.sendBroadcast(Intent("device_connect_status").putExtra("status", "power").putExtra("power", 57))
        host.waitFor("battery") { text(host.row(devices, 0), R.id.tv_num) == "57%" }
        val row = host.row(devices, 0)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tv_disconnect).visibility)

        // Tapping a linked row sets MyApp.raDevice and sends pushToSetting with the binding id and
        // bracelet id as strings.
        row.performClick()
        val braceletId = MyApp.raDevice!!.bracelet_id
        assertEquals(listOf(mapOf("id" to "$id", "bracelet_id" to "$braceletId")), host.toDart("pushToSetting"))

        // Disconnect drops the link at once, with no wait, and the row offers reconnect again.
        row.findViewById<View>(R.id.tv_disconnect).performClick()
        assertNull(BraceletRadio.linked())
        assertEquals(View.VISIBLE, host.row(devices, 0).findViewById<View>(R.id.tv_reconnect).visibility)
    }

    @Test
    fun deleteAsksFirstThenUnbindsOnTheServerAndReloads() {
        host.bind("T21", MAC1, "Mom")
        host.bind("T21", MAC2, "Kid")
        showPanel(2)

        // Delete opens a confirm dialog, and only tv_continue unbinds. The list then reloads to
        // one row, the label reads 1/4 and code 117 is posted.
        host.row(devices, 1).findViewById<View>(R.id.tv_delete_device).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue).performClick()
        host.waitFor("reload") { devices.adapter!!.itemCount == 1 }

        assertEquals("Mom", text(host.row(devices, 0), R.id.tv_alisa))
        assertEquals(string(R.string.tian_jia_she_bei) + "1/4", text(panel, R.id.tv_add_device))
        assertTrue(117 in host.events)
    }

    @Test
    fun logoScansHidesBoundBraceletsBindsTheChosenOneAndLinksIt() {
        host.bind("T21", MAC1, "Mom")
        BraceletRadio.advertise("T21", MAC1, -50)
        BraceletRadio.advertise("T21", MAC2, -60)
        showPanel(1)

        panel.findViewById<View>(R.id.iv_device_logo).performClick()
        val scan = ShadowDialog.getLatestDialog()
        val found = scan.findViewById<RecyclerView>(R.id.device_recycler_view)
        // Two bracelets advertise, but MAC1 is already bound, so the scan lists only MAC2.
        host.waitFor("scan") { found.adapter!!.itemCount > 0 }
        assertEquals(1, found.adapter!!.itemCount)
        host.row(found, 0).findViewById<View>(R.id.tv_binding).performClick()

        val alias = ShadowDialog.getLatestDialog()
        // Confirming with an empty alias is refused with a toast, and the dialog stays for the
        // second try.
        alias.findViewById<View>(R.id.cl_ok).performClick()
        assertEquals(string(R.string.shu_ru_she_bie_bie_ming), host.toast())
        alias.findViewById<EditText>(R.id.et_name).setText("Kid")
        alias.findViewById<View>(R.id.cl_ok).performClick()
        // Binding reloads the list to two rows and links the new bracelet.
        host.waitFor("bind and link") { devices.adapter!!.itemCount == 2 && BraceletRadio.linked()?.mac == MAC2 }
        assertTrue(116 in host.events)

        // The discovered status makes the panel send goToBodyInfo with the new bracelet's id, and
        // raDevice now holds MAC2.
        host.activity.sendBroadcast(Intent("device_connect_status").putExtra("status", "discovered"))
        host.waitFor("body info") { host.toDart("goToBodyInfo").isNotEmpty() }
        assertEquals(listOf(mapOf("bracelet_id" to "${MyApp.raDevice!!.bracelet_id}")), host.toDart("goToBodyInfo"))
        assertEquals(MAC2, MyApp.raDevice!!.mac)
    }

    companion object {
        /**
         * Method channel between the device panel and Dart.
         */
        const val CHANNEL = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel_Device"
        const val MAC1 = "AA:00:00:00:00:01"
        const val MAC2 = "AA:00:00:00:00:02"
    }
}
