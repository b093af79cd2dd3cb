/*
 * Exercises the bracelet settings platform view with a bracelet bound on the backend and linked
 * over the bracelet radio. The panel must read language, upHander and timeFormat from the bracelet
 * and write switch changes back. Alias, main flag and avatar must reach the server. Nothing is
 * read or written without a link. A newer firmware must be offered, written to the bracelet and
 * then reported as latest.
 */
package com.lantelio.ruiliao.device.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.device.DeviceHost
import com.telsaren.lib.domain.entity.RADeviceBean
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.zhj.bluetooth.zhjbluetoothsdk.util.SPHelper
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The bracelet settings panel as Flutter shows it (view com.ztqsn.nbim/view/device/setting): jobs D3 and D4. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RADeviceSettingViewTest {
    private lateinit var host: DeviceHost
    /**
     * Set by showPanel, and every find and text call reads from it, so showPanel must run first.
     */
    private lateinit var panel: View

    @Before
    fun setUp() {
        host = DeviceHost()
    }

    @After
    fun tearDown() = host.close()

    /** A bracelet bound as the main one and linked, as the device panel and RAMainActivity leave it. */
    private fun linked(): BraceletRadio.Bracelet {
        // Binds on the server first, so the returned row id can go into MyApp.raDevice below.
        val id = host.bind("T21", MAC, "Mom", isMain = "1")
        val bracelet = BraceletRadio.advertise("T21", MAC, -50)
        bracelet.state.language = 1
        bracelet.state.upHander = 1
        bracelet.state.timeFormat = 0
        BluetoothLe.getDefault().startConnect(MAC)
        // Waits for the link before setting raDevice, so the panel opens against a connected
        // bracelet.
        host.waitFor("link") { BraceletRadio.linked() == bracelet }
        MyApp.raDevice = RADeviceBean(id, id, "T21", MAC, "Mom", 1)
        return bracelet
    }

    private fun showPanel() {
        panel = host.show("com.ztqsn.nbim/view/device/setting", null).view
    }

    private fun <T : View> find(id: Int): T = panel.findViewById(id)

    private fun text(id: Int) = find<TextView>(id).text.toString()

    @Test
    fun panelShowsTheBraceletStateAndWritesChangesToIt() {
        val bracelet = linked()
        showPanel()
        // The language label filling in is the sign that the bracelet state has been read.
        host.waitFor("state") { text(R.id.tv_device_language_select) == "中文" }
        assertEquals("Mom", text(R.id.tv_device_alias))
        assertEquals(listOf(true, true, true), listOf(R.id.st_main, R.id.st_bright_screen, R.id.st_12_hour).map { find<Switch>(it).isChecked })

        find<Switch>(R.id.st_bright_screen).isChecked = false
        // Time format is inverted: unchecking 12-hour writes timeFormat 1, while unchecking bright
        // screen writes upHander 0.
        find<Switch>(R.id.st_12_hour).isChecked = false
        host.waitFor("raise to wake and 24 h") { bracelet.state.upHander == 0 && bracelet.state.timeFormat == 1 }
        // Acts as Dart calling chooseLanguage with lan 0. The assertion compares the reply's text
        // form.
        val reply = host.engine.dartExecutor.callFromDart(CHANNEL, "chooseLanguage", mapOf("lan" to "0"))
        assertEquals("success ", reply.toString())
        host.waitFor("language") { text(R.id.tv_device_language_select) == "English" }
        assertEquals(0, bracelet.state.language)

        // The search row makes the bracelet vibrate once and confirms it with a toast.
        find<View>(R.id.cl_device_search).performClick()
        host.waitFor("vibration") { bracelet.vibrations == 1 }
        assertEquals(host.activity.getString(R.string.shou_huan_yi_zhen_dong), host.toast())

        find<View>(R.id.cl_sport_target).performClick()
        // The target row only calls pushToDailyTarget on Dart. Dart's targetData reply then fills
        // the label from the three targets, 30, 200 and 8000, and EventBus code 122 is posted.
        assertEquals(1, host.toDart("pushToDailyTarget").size)
        host.engine.dartExecutor.callFromDart(CHANNEL, "targetData",
            mapOf("length_target" to "30", "expend_target" to "200", "step_target" to "8000", "avatar_url" to ""))
        assertEquals("(30 分钟 200 千卡 8000 步)/天", text(R.id.tv_sport_target))
        assertTrue(122 in host.events)
    }

    @Test
    fun aliasMainAndAvatarGoToTheServer() {
        linked()
        showPanel()
        host.waitFor("state") { text(R.id.tv_device_alias) == "Mom" }

        // The first name, seven letters, is refused with a toast and the dialog stays open. The
        // four-letter second name is accepted.
        find<View>(R.id.cl_device_alias).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_name).setText("Grandma")
        dialog.findViewById<View>(R.id.cl_ok).performClick()
        assertEquals(host.activity.getString(R.string.she_bie_bie_ming_zui_duo_wu_zi), host.toast())
        dialog.findViewById<EditText>(R.id.et_name).setText("Nana")
        dialog.findViewById<View>(R.id.cl_ok).performClick()
        find<Switch>(R.id.st_main).isChecked = false
        // Unchecking main also goes to the server. Each of the two changes posts code 109, so the
        // wait is for two.
        host.waitFor("alias and main") { host.events.count { it == 109 } == 2 }
        assertEquals("Nana", text(R.id.tv_device_alias))

        // Permissions are granted first so the avatar tap starts the picking activity captured
        // below.
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        find<View>(R.id.iv_device_avatar).performClick()
        val picture = File(host.activity.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val pick = shadowOf(host.activity).nextStartedActivityForResult
        // Returns the file's URI as the picked image. This leads to the upload and avatar requests
        // checked below.
        shadowOf(host.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        host.waitFor("avatar") { host.server.log.any { it.path == "api/Bracelet/avatar" } }

        assertEquals(
            listOf("api/Bracelet/avatar 200", "api/Bracelet/setAlias 200", "api/Bracelet/setMain 200", "api/Index/upload 200"),
            host.server.log.filter { it.method == "POST" }.drop(1).map { "${it.path} ${it.code}" }.sorted()
        )
    }

    @Test
    fun withoutALinkedBraceletNothingIsShownAndSwitchesWriteNothing() {
        // No bracelet is linked, so reading the state fails and a toast reports it.
        showPanel()
        host.waitFor("failure") { host.toast() != null }
        assertEquals(host.activity.getString(R.string.shou_huan_shu_ju_fail), host.toast())
        // The panel was shown unlinked, so linking afterwards must not make its switches write;
        // upHander stays 1.
        val bracelet = linked()
        find<Switch>(R.id.st_bright_screen).isChecked = false
        // One looper pass lets any write that the switch triggered run before the check.
        host.waitFor("quiet") { true }
        assertEquals(1, bracelet.state.upHander)
    }

    @Test
    fun newFirmwareIsOfferedDownloadedAndWrittenToTheBracelet() {
        val bracelet = linked()
        // A version 1.1.0 entry for this product, with its file on the backend, makes the panel
        // offer an upgrade.
        BraceletRadio.firmware[bracelet.product] = FirmwareUpdate().apply {
            version = "1.1.0"
            fileUrl = host.server.baseUrl + "files/sport.png"
        }
        // RAMainActivity keeps the linked bracelet for the SDK
        SPHelper.saveBLEDevice(host.activity, BLEDevice().apply { mDeviceAddress = MAC; mDeviceName = "T21" })
        showPanel()
        host.waitFor("offer") { find<View>(R.id.tv_firmware_upgrade).visibility == View.VISIBLE }
        assertEquals(host.activity.getString(R.string.you_xin_de_gu_jian_ban_ben), text(R.id.tv_firmware_content))

        find<View>(R.id.tv_firmware_upgrade).performClick()
        host.waitFor("upgrade") { host.toast() == "固件升级成功" }
        assertEquals("1.1.0", bracelet.version)
        host.waitFor("reconnect") { BraceletRadio.linked() == bracelet }

        // Posts the uploadOver status as RAMainActivity would. The panel then shows the
        // latest-version text and hides the button.
        host.activity.sendBroadcast(Intent("device_connect_status").putExtra("status", "uploadOver"))
        host.waitFor("latest") { text(R.id.tv_firmware_content) == host.activity.getString(R.string.yi_shi_zui_xin_ban_ben) }
        assertEquals(View.GONE, find<View>(R.id.tv_firmware_upgrade).visibility)
    }

    companion object {
        /**
         * Method channel between the settings panel and Dart.
         */
        const val CHANNEL = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel_Device_Setting"
        const val MAC = "AA:00:00:00:00:01"
    }
}
