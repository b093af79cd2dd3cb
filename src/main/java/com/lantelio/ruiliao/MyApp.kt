/*
 * Sets up the application process: it first opens the "RuiAo" preference store and attaches a
 * context wrapped in the saved or detected language, then onCreate starts activity tracking and
 * BLE when isMainProcess is true. Analytics collection starts off, and the push, share, location,
 * map and Flutter set-up in initThirdSDK runs only when the stored "first_install" value is "1".
 * The companion holds process-wide mutable device and connection state plus two Flutter engines,
 * which throw on read until initThirdSDK or cacheMineEngine assigns them. A process lifecycle
 * observer added at construction logs transitions.
 */
package com.lantelio.ruiliao

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatformConfig
import cn.jpush.android.api.JPushInterface
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.benshanyang.toolslibrary.utils.SPUtils
import com.clj.fastble.BleManager
import com.telsaren.lib.base.BaseApplication
import com.telsaren.lib.base.manager.ActivityManager
import com.telsaren.lib.base.module.ModuleApplication
import com.telsaren.lib.base.utils.LanguageUtils
import com.telsaren.lib.domain.entity.RADeviceBean
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader
import kotlin.jvm.JvmStatic

class MyApp : ModuleApplication() {


    companion object {
        @JvmStatic
        fun getContext(): Context {
            return BaseApplication.Companion.getInstance().getApplicationContext()
        }

        /**
         * Plain companion fields, so a write from any screen is seen by every reader in the
         * process; they return to these defaults only when the process restarts.
         */
        var raDevice: RADeviceBean? = null
        var connected: Boolean = false
        var power: Int = 0
        var bleDevice: BLEDevice? = null

        var connectStatus: String = "2"

        /**
         * Both are lateinit: reading flutterEngineMain before initThirdSDK, or flutterEngineMine
         * before cacheMineEngine, throws UninitializedPropertyAccessException.
         */
        lateinit var flutterEngineMain: FlutterEngine
        lateinit var flutterEngineMine: FlutterEngine

        /**
         * Assigned only in attachBaseContext, which the framework calls before onCreate, so code
         * running from onCreate onward can read it.
         */
        lateinit var spUtils: SPUtils
            private set

        /**
         * The engine of RAMainTabActivity's fourth tab, made and cached as "mineEngineId" wherever the main
         * engine is made.
         */
        fun cacheMineEngine(context: Context) {
            // Each call makes a new engine, starts Dart's default entrypoint and replaces the
            // cache entry under the same id, so a second call leaves the earlier engine uncached
            // and not destroyed here.
            flutterEngineMine = FlutterEngine(context)
            flutterEngineMine.getDartExecutor()
                .executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
            FlutterEngineCache.getInstance().put("mineEngineId", flutterEngineMine)
        }
    }

    init {
        // Registered in the constructor, so the observer exists before onCreate; it only logs, and
        // does nothing for ON_RESUME and ON_ANY.
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> Log.e("BaseApplication", "MyApp-----ON_CREATE: ")
                Lifecycle.Event.ON_START -> Log.e("BaseApplication", "MyApp-----ON_START: ")
                Lifecycle.Event.ON_RESUME -> {}
                Lifecycle.Event.ON_PAUSE -> Log.e("BaseApplication", "MyApp-----ON_PAUSE: ")
                Lifecycle.Event.ON_STOP -> Log.e("BaseApplication", "MyApp-----ON_STOP: ")
                Lifecycle.Event.ON_DESTROY -> Log.e("BaseApplication", "MyApp-----ON_DESTROY: ")
                Lifecycle.Event.ON_ANY -> {}
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        Log.e("BaseApplication", "onCreate: ")
        // Collection is switched off on every start and only initThirdSDK switches it back on, so
        // it stays off while the "first_install" flag is not "1".
        JCollectionAuth.setAuth(this, false)
        if (isMainProcess) {
            //注册页面生命周期监测
            registerActivityLifecycleCallbacks(ActivityManager.getInstance())
            //蓝牙
            BleManager.getInstance().init(this)
            // With the default "0", a fresh install skips all third-party and Flutter set-up; a
            // missing key or stored "0" leaves both Flutter engines unassigned.
            if (SPUtils.getInstance().getString("first_install", "0") == "1") {
                initThirdSDK()
            }

        }
    }

    override fun attachBaseContext(base: Context?) {
        // Must run before anything reads spUtils; onConfigurationChanged reads it too, and it
        // relies on this assignment having happened first.
        spUtils = SPUtils.init(base, "RuiAo")
        var language = spUtils.getString("user_Language", "");
        // An empty stored value means no language is chosen yet: the detected language is checked
        // for "zh", so "zh_CN" gives "Chinese" and "en_US" gives "English", and the result is
        // written under "user_Language".
        if (language.length == 0) {
            val str: String = LanguageUtils.getLanguage(this)
            Log.e("MyApp", "attachBaseContext: " + str)
            language = if (str.contains("zh")) {
                SPUtils.getInstance().putString("user_Language", "Chinese")
                "Chinese"
            } else {
                SPUtils.getInstance().putString("user_Language", "English")
                "English"
            }
        }
        // The Application attaches this language-wrapped context rather than the raw base, so
        // resources resolved through it follow the chosen language.
        var context = LanguageUtils.attachBaseContext(base, language)
        super.attachBaseContext(context);
        Log.e("BaseApplication", "attachBaseContext: ")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Repeats the stored-or-detected language lookup from attachBaseContext on each
        // configuration change, such as a system locale switch.
        var language = spUtils.getString("user_Language", "");
        if (language.length == 0) {
            val str: String = LanguageUtils.getLanguage(this)
            Log.e("MyApp", "onConfigurationChanged: " + str)
            language = if (str.contains("zh")) {
                SPUtils.getInstance().putString("user_Language", "Chinese")
                "Chinese"
            } else {
                SPUtils.getInstance().putString("user_Language", "English")
                "English"
            }
        }
        LanguageUtils.attachBaseContext(this, language)
    }

    private fun initThirdSDK() {
        //极光统计授权
        JCollectionAuth.setAuth(this, true)
        // 设置调试模式
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)

        JShareInterface.init(this, PlatformConfig())
        // 同意百度定位SDK隐私政策
        LocationClient.setAgreePrivacy(true)
        // 百度基础地图隐私同意及初始化
        SDKInitializer.setAgreePrivacy(this, true)
        SDKInitializer.initialize(this)
        val flutterLoader = FlutterLoader()
        flutterLoader.startInitialization(this)
        // 预先创建并缓存Flutter引擎
        flutterEngineMain = FlutterEngine(this)
        flutterEngineMain.getDartExecutor()
            .executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        FlutterEngineCache.getInstance().put("mainEngineId", flutterEngineMain)
        cacheMineEngine(this)
    }

}
