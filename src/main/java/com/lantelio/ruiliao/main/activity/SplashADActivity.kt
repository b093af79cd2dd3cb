/*
 * Shows a splash advertisement image while a circular countdown runs from 0 to 100 over five
 * seconds, then opens RAMainActivity on the cached Flutter engine and finishes. The image and link
 * arrive as "img" and "url" extras from SplashActivity. Tapping the ad pauses the countdown and
 * opens WebViewActivity through an activity-result launcher. When that page returns result code
 * 10000 the splash moves on to the main screen, while the skip button and the back key move on at
 * once.
 */
package com.lantelio.ruiliao.main.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.telsaren.lib.base.view.BaseActivity
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivitySplashAdBinding
import com.lantelio.ruiliao.main.viewmodel.SplashViewModel
import io.flutter.embedding.android.FlutterFragmentActivity

/**
 * 闪屏广告页
 */
class SplashADActivity: BaseMvvmDataBindingActivity<ActivitySplashAdBinding, SplashViewModel>() {


    var img = ""
    var url = ""

    /**
     * One animator drives the countdown; the progress listener, onStop, the back key and both
     * click handlers all pause or cancel this same instance.
     */
    private val valueAnimator = ValueAnimator.ofInt(0, 100)

    /**
     * Assigned in initView and used only by the ad click handler to open the web page and get its
     * result back.
     */
    private lateinit var register : ActivityResultLauncher<Intent>

    override fun onBindLayout(): Int {
        return R.layout.activity_splash_ad
    }

    override fun initView() {

        //获取从其他页面回来
        register = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // 10000 is what WebViewActivity.back sets when opened with isAd "1"; any other result
            // leaves this screen showing with the countdown paused.
            if (it.resultCode == 10000) {
                redirectTo()
            }
        }

        getBundleData()

        requireBinding().cplJump.visibility = View.VISIBLE
        // mMax matches the animator's end value, so each animated int is used directly as the
        // progress.
        requireBinding().cplJump.mMax = 100
        setProgress()
    }

    override fun onStop() {
        // Cancelling stops update callbacks while the activity is hidden, so the listener does not
        // redirect from the background.
        valueAnimator.cancel()
        super.onStop()
    }

    override fun onBindViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun initViewObservable() {

    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList()
    }

    /**
     * Skips super, so back leaves for the main screen instead of just closing the splash.
     */
    override fun onBackPressed() {
        valueAnimator.pause()
        redirectTo()
    }

    override fun initData() {

    }

    override fun initListener() {
        requireBinding().tvJump.setOnClickListener {
            valueAnimator.pause()
            redirectTo()
        }
        requireBinding().ivAd.setOnClickListener {
            valueAnimator.pause()
            //打开webview
            val intent = Intent(this, WebViewActivity::class.java)
            // "1" makes WebViewActivity.back return result 10000 to the launcher registered in
            // initView.
            intent.putExtra("isAd", "1")
            intent.putExtra("title", "")
            intent.putExtra("url", url)
            register.launch(intent)
        }
    }

    private fun getBundleData() {
        // Missing extras become empty strings; with an empty img no image is loaded into ivAd.
        img = intent.getStringExtra("img") ?: ""
        url = intent.getStringExtra("url") ?: ""
        if (img.isNotEmpty()) {
            Glide.with(mContext).load(img).into(requireBinding().ivAd)
        }
    }

    private fun redirectTo() {
        val intent =
            FlutterFragmentActivity.CachedEngineIntentBuilder(RAMainActivity::class.java, "mainEngineId")
                .build(mContext)
        startActivity(intent)
        finish()
    }

    private fun setProgress() {
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            requireBinding().cplJump.mProgress = animatedValue
            Log.e(BaseActivity.TAG, "setProgress: $animatedValue")
            // With a 5000 ms duration the value reaches 100 at the end; pausing first stops
            // further frames before redirectTo finishes this activity.
            if (animatedValue >= 100) {
                animation.pause()
                redirectTo()
            }
        }
        // 5000 ms for the full 0-to-100 sweep works out to about 50 ms per progress step.
        valueAnimator.duration = 5000
        valueAnimator.start()
    }

    override fun enableAllowFullScreen(): Boolean {
        return true
    }

}
