/*
 * Decides the launch path: it restores the login token from the Flutter preferences store, then
 * shows the privacy dialog on first run or goes straight to fetching a splash ad. Agreeing records
 * "first_install" as "1", initialises the push, share and map SDKs and the Flutter engines, then
 * starts an 8-second fallback timer and asks SplashViewModel for ads. The ad result arrives on
 * adsLiveData. A non-empty image hands off to SplashADActivity; otherwise RAMainActivity opens on
 * the engine cached as "mainEngineId". If the timer fires first it opens RAMainActivity itself,
 * and the timer is cancelled in onStop and onDestroy.
 */
package com.lantelio.ruiliao.main.activity

import android.content.Intent
import cn.jiguang.api.utils.JCollectionAuth
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatformConfig
import cn.jpush.android.api.JPushInterface
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivitySplashBinding
import com.lantelio.ruiliao.main.dialog.RAPolicyDialog
import com.lantelio.ruiliao.main.viewmodel.SplashViewModel
import com.lantelio.ruiliao.utils.LoginManager
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

class SplashActivity: BaseMvvmDataBindingActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun onBindLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        // Reads the stored token only when LoginManager has none; the Flutter shared_preferences
        // plugin keeps values in the "FlutterSharedPreferences" file with keys prefixed
        // "flutter.".
        if (LoginManager.token.isEmpty()) {
            val sharedPreferences = getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
            LoginManager.token = sharedPreferences.getString("flutter.token", "") ?: ""
        }

        showPolicyView()

    }

    override fun onStop() {
        // Cancelling when the activity is hidden stops the pending TimerTask from opening
        // RAMainActivity after the app has already moved on to the ad or main screen.
        stopTimer()
        super.onStop()
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun onBindViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun initViewObservable() {
        // handleAds receives an (image, link) pair from the view model.
        observe(mViewModel.adsLiveData, ::handleAds)
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList()
    }

    /**
     * Nullable, so stopTimer can run repeatedly, including before startTime has ever been called.
     */
    var timer: Timer? = null

    override fun initData() {

    }

    override fun initListener() {

    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startTime() {
        timer = Timer()
        // The TimerTask runs on the Timer's background thread, so navigation is posted to the UI
        // thread; it fires once, after 8000 ms.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    redirectTo()
                    finish()
                }
            }
        }, 8000)
    }

    /**
     * Does not finish this activity; every caller calls finish itself afterwards.
     */
    private fun redirectTo() {
        val intent =
            FlutterFragmentActivity.CachedEngineIntentBuilder(RAMainActivity::class.java, "mainEngineId")
                .build(mContext)
        startActivity(intent)
    }

    private fun showPolicyView() {
        // Any value other than "1", including the default "0", counts as not yet agreed and shows
        // the dialog.
        val firstInstall = SPUtils.getInstance().getString("first_install", "0")
        if (firstInstall != "1") {
            //隐私政策
            val policyDialog = object : RAPolicyDialog(mContext) {}
            policyDialog.setOnClickListener(object : RAPolicyDialog.OnClickListener {
                // Declining ends the whole process rather than only closing this screen.
                override fun onExit() {
                    //退出app
                    exitProcess(0)
                }

                // initSDK runs before startTime and getSplashAds, so the engine is cached under
                // "mainEngineId" before either path can open RAMainActivity on it.
                override fun onAgree() {
                    //已经同意隐私政策，无需再次弹出
                    SPUtils.getInstance().putString("first_install", "1")
                    //初始化sdk
                    initSDK()
                    //启动8s的倒计时
                    startTime()
                    //请求广告
                    mViewModel.getSplashAds()
                }

                // Opens the page without the isAd extra, so closing it simply returns to the
                // still-open dialog.
                override fun onPrivacyPolicy() {
                    val intent= Intent(this@SplashActivity, WebViewActivity::class.java)
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", "https://api.policy-host.example/activity/#/protocol?id=2")
                    startActivity(intent)
                }

                override fun onServiceAgreement() {
                    val intent= Intent(this@SplashActivity, WebViewActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", "https://api.policy-host.example/activity/#/protocol?id=1")
                    startActivity(intent)
                }
            })
            policyDialog.show()
        }
        else {
            //启动8s的倒计时
            startTime()
            //请求广告
            mViewModel.getSplashAds()

        }
    }

    private fun initSDK() {
        JCollectionAuth.setAuth(this, true)
        JPushInterface.setDebugMode(false)
        JPushInterface.init(this)
        JShareInterface.init(this, PlatformConfig())

        //同意百度sdk隐私政策
        LocationClient.setAgreePrivacy(true)
        // Privacy consent is given to both location and map components before
        // SDKInitializer.initialize is called.
        SDKInitializer.setAgreePrivacy(applicationContext, true)
        //初始化百度sdk
        SDKInitializer.initialize(applicationContext)

        //初始化flutter引擎
        FlutterLoader().startInitialization(this)
        // The new engine runs the default Dart entrypoint right away, so the Flutter UI is already
        // running when RAMainActivity attaches to it by id.
        MyApp.flutterEngineMain = FlutterEngine(this)

        MyApp.flutterEngineMain.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault()
        )
        // This id must match the string passed to CachedEngineIntentBuilder in both splash
        // activities.
        FlutterEngineCache
            .getInstance()
            .put("mainEngineId", MyApp.flutterEngineMain)
        MyApp.cacheMineEngine(this)
    }

    private fun handleAds(ads: Pair<String, String>) {
        val img = ads.first
        val url = ads.second
        // For example, an empty image goes straight to the main screen whatever the link is, while
        // an image with an empty link still shows the ad page.
        if (img.isNotEmpty()) {
            // 跳转广告页
            val intent = Intent(this, SplashADActivity::class.java)
            intent.putExtra("img", img)
            intent.putExtra("url", url)
            startActivity(intent)
            finish()
            // Zero enter and exit animations make the switch to the ad page look seamless.
            overridePendingTransition(0, 0)
        }
        else {
            //无广告，直接跳转主页
            redirectTo()
            finish()
        }
    }

    override fun enableAllowFullScreen(): Boolean {
        return true
    }
}
