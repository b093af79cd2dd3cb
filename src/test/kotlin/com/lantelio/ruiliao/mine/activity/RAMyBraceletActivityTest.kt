/*
 * Robolectric tests for RAMyBraceletActivity, opened with an intent that has no extras and without
 * MainAppRule. setUp resets BraceletRadio, clears the saved device, sets a token, grants the
 * permissions and turns GPS on. The bound case also saves a BLEDevice through SPHelper and
 * connects through BluetoothLe before the page opens; the unbound case only advertises bracelets.
 * After each UI action the main looper is idled, so posted work runs before the asserts.
 */
package com.lantelio.ruiliao.mine.activity

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.contrarywind.view.WheelView
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.utils.LoginManager
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.BluetoothLe
import com.zhj.bluetooth.zhjbluetoothsdk.util.SPHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My bracelet (job M1) and its language dialog (M3), opened as jumpToMyBraceletPage opens it: no extras. */
@RunWith(RobolectricTestRunner::class)
class RAMyBraceletActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        BraceletRadio.reset()
        // With no saved device, the page opens in its unbound scanning state unless boundBracelet
        // runs first.
        SPHelper.saveBLEDevice(app, null)
        LoginManager.token = "token-member-1"
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Idling after setup lets the page's start-up work, posted to the main looper, finish before
     * the test reads any view.
     */
    private fun open(): RAMyBraceletActivity =
        Robolectric.buildActivity(RAMyBraceletActivity::class.java, Intent(app, RAMyBraceletActivity::class.java))
            .setup().get().also { idle() }

    /** A bracelet bound and linked before the page opens, as RAMainActivity leaves it. */
    private fun boundBracelet(): BraceletRadio.Bracelet {
        val bracelet = BraceletRadio.advertise("T21", MAC, -50)
        SPHelper.saveBLEDevice(app, BLEDevice().apply { mDeviceAddress = MAC; mDeviceName = "T21" })
        // The connect is started and idled before the page opens, so the page finds a linked
        // bracelet.
        BluetoothLe.getDefault().startConnect(MAC)
        idle()
        return bracelet
    }

    /** The text of the last ToastUtil toast (a view toast). */
    private fun toast(): String? {
        idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(com.telsaren.lib.base.R.id.toast_text)?.text?.toString()
    }

    @Test
    fun boundBraceletShowsBatteryAndSettingsAndTakesRaiseToWake() {
        // Battery 57 and upHander 0 are set before open, so the page must show "57%" and the
        // switch off.
        val bracelet = boundBracelet().apply { battery = 57; state.upHander = 0 }
        val screen = open()
        assertEquals("57%", screen.findViewById<TextView>(R.id.tv_num).text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.cl_set_device).visibility)
        val raise = screen.findViewById<Switch>(R.id.st_bright_screen)
        assertFalse(raise.isChecked)

        // One click must turn the switch on and write upHander 1 to the bracelet.
        raise.performClick()
        idle()
        assertEquals(1, bracelet.state.upHander)
    }

    @Test
    fun withoutBindingListsNearbyBraceletsAndLinksTheOneTapped() {
        // Two bracelets at -50 and -70 are expected in the list as T21 then T22.
        BraceletRadio.advertise("T21", MAC, -50)
        BraceletRadio.advertise("T22", "AA:00:00:00:00:02", -70)
        val list = open().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is measured and laid out so that both rows get view holders to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("T21", "T22"), rows.map { it.findViewById<TextView>(R.id.tv_device).text.toString() })

        // Tapping the second row must link its MAC, even though its signal is the weaker one.
        rows[1].findViewById<View>(R.id.tv_binding).performClick()
        idle()
        assertEquals("AA:00:00:00:00:02", BraceletRadio.linked()?.mac)
    }

    @Test
    fun bluetoothOffNeitherConnectsNorScans() {
        BraceletRadio.advertise("T21", MAC, -50)
        // With Bluetooth off, the page must toast the Bluetooth-off string and list nothing,
        // although a bracelet is advertising.
        BraceletRadio.setBluetoothOn(false)
        val screen = open()
        assertEquals(screen.getString(R.string.lan_ya_wei_kai_qi), toast())
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun locationServiceOffAsksToOpenItsSettings() {
        // With GPS off, confirming the page's dialog must open the location source settings.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val screen = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun languageDialogKeepsTheBraceletLanguageUnlessAnotherIsPicked() {
        // Language 0 must show as "English" when the page opens.
        val bracelet = boundBracelet().apply { state.language = 0 }
        val screen = open()
        val label = screen.findViewById<TextView>(R.id.tv_device_language_select)
        assertEquals("English", label.text.toString())

        screen.findViewById<View>(R.id.cl_device_language).performClick()
        // Confirming without moving the wheel must leave the bracelet's language at 0.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        idle()
        assertEquals(0, bracelet.state.language)

        screen.findViewById<View>(R.id.cl_device_language).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val wheel = dialog.findViewById<WheelView>(R.id.wheelview)
        // The wheel gets an unspecified height so that it takes its own; at density 1 and a
        // measured height of 300, the tap lands at y = 150 - 44 = 106.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        wheel.layout(0, 0, 1080, wheel.measuredHeight)
        // a tap on the row above the middle (中文) turns it to the middle
        val y = wheel.measuredHeight / 2f - 44 * app.resources.displayMetrics.density
        // Down and up share one point and one timestamp, with no move between them.
        val now = SystemClock.uptimeMillis()
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 540f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 540f, y, 0))
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        idle()
        // Confirming the turned wheel must write 1 to the bracelet and update the label to "中文".
        assertEquals(1, bracelet.state.language)
        assertEquals("中文", label.text.toString())
    }

    private companion object {
        const val MAC = "AA:00:00:00:00:01"
    }
}
