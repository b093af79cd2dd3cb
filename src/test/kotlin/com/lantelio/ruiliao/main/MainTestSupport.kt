package com.lantelio.ruiliao.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.utils.LoginManager
import com.baidu.location.LocationClient
import com.telsaren.backend.BackendServer
import com.telsaren.lib.net.config.NetConfig
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.telsaren.lib.base.R
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

const val CHANNEL = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel"

/**
 * The app as a later launch finds it (the policy agreed, so MyApp has made the engines; [agreed] false: a fresh
 * install), the backend stand-in running, no one logged in and no bracelet about; the main screens started are
 * destroyed after the test.
 */
class MainAppRule(private val agreed: Boolean = true) : ExternalResource() {
    val app get() = RuntimeEnvironment.getApplication() as MyApp
    lateinit var server: BackendServer
    private val started = mutableListOf<ActivityController<*>>()

    override fun before() {
        server = BackendServer.start(0)
        NetConfig.baseUrl = server.baseUrl
        BraceletRadio.reset()
        LocationClient.reset()
        LoginManager.token = ""
        LoginManager.userInfo = null
        MyApp.connected = false
        MyApp.bleDevice = null
        if (agreed) {
            SPUtils.getInstance().putString("first_install", "1")
            app.onCreate()
        }
    }

    override fun after() {
        started.forEach { it.pause().stop().destroy() }
        // A main screen's start-up check runs 3 s after its creation, destroyed or not: let it pass here, logged
        // out, so it cannot take the next test's stored push or rooms.
        LoginManager.token = ""
        while (System.currentTimeMillis() < lastStart + 3_500) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        server.stop()
    }

    private var lastStart = 0L

    lateinit var main: ActivityController<RAMainActivity>

    /** RAMainActivity as the splash screens open it, on the cached engine. */
    fun startMain(): RAMainActivity {
        val intent = FlutterFragmentActivity.CachedEngineIntentBuilder(RAMainActivity::class.java, "mainEngineId")
            .build(app)
        lastStart = System.currentTimeMillis()
        main = Robolectric.buildActivity(RAMainActivity::class.java, intent).also { started += it }.setup()
        return main.get()
    }

    /** Dart calls the method on the main channel. */
    fun dart(method: String, args: Map<String, Any?>? = null): DartExecutor.Reply =
        MyApp.flutterEngineMain.dartExecutor.callFromDart(CHANNEL, method, args)

    /** What native code sent to Dart on the main channel, as "method arguments". */
    fun toDart() = MyApp.flutterEngineMain.dartExecutor.callsToDart.map { "${it.method} ${it.arguments}" }

    fun requested(path: String) = server.log.filter { it.path == path }.map { it.code }

    /** The text of the latest ToastUtil toast, once the main looper has shown it. */
    fun toast(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString()
    }
}

/** The activities this one started, oldest first. */
fun Activity.started(): List<Intent> =
    generateSequence { shadowOf(this).nextStartedActivity }.toList().reversed()
