package com.lantelio.ruiliao.device

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.device.view.RADevicePlugin
import com.lantelio.ruiliao.device.view.RADeviceSettingPlugin
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.telsaren.backend.BackendServer
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.config.NetConfig
import com.telsaren.lib.net.dto.Resource
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.platform.PlatformView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * What RAMainActivity gives the device views: a FragmentActivity whose Flutter engine has the two device plugins,
 * the backend stand-in (member 1 logged in), the bracelet radio, Bluetooth and location granted and on.
 */
class DeviceHost {
    val server: BackendServer = BackendServer.start(0)
    val activity: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val engine = FlutterEngine(activity)
    /** The EventBus codes posted while the host lives. */
    val events = mutableListOf<Int>()
    private val views = mutableListOf<PlatformView>()

    init {
        BraceletRadio.reset()
        NetConfig.baseUrl = server.baseUrl
        LoginManager.token = "token-member-1"
        MyApp.bleDevice = null
        MyApp.raDevice = null
        MyApp.connectStatus = "2"
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        engine.plugins.add(RADevicePlugin(activity))
        engine.plugins.add(RADeviceSettingPlugin(activity))
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: MessageEvent<*>) {
        events += event.code
    }

    /** What Dart does to show a platform view of this type. */
    fun show(type: String, args: Any?): PlatformView =
        engine.platformViewRegistry.createView(activity, type, args).also { views += it }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds (requests to the
     * backend and downloads run on other threads, the bracelet answers after delays).
     */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** The row view of a list at this adapter position, scrolled to and laid out as on a phone screen. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of the latest toast (ToastUtil shows it in its own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()

    /** The calls native code sent to Dart by this method, their arguments. */
    fun toDart(method: String) = engine.dartExecutor.callsToDart.filter { it.method == method }.map { it.arguments }

    /** A bracelet bound to member 1 as the alias dialog binds it; its binding row id. */
    fun bind(name: String, mac: String, nickname: String, isMain: String = "0"): Int = runBlocking {
        val params = hashMapOf("name" to name, "mac" to mac, "nickname" to nickname, "is_main" to isMain)
        RequestHeaderUtils.getRequestHeader(params)
        (DataRepository().bindBracelet(params).first() as Resource.Success).data!!.id
    }

    fun close() {
        views.forEach { it.dispose() }
        EventBus.getDefault().unregister(this)
        LoginManager.token = ""
        server.stop()
    }
}
