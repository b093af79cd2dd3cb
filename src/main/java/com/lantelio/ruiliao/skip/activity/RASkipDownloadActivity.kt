package com.lantelio.ruiliao.skip.activity

import android.content.Intent
import android.view.View
import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.net.utils.ThreadUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaSkipDownloadBinding
import java.util.Timer
import java.util.TimerTask

/**
 * 跳绳准备页：进度走满后进入跳绳页，并把所选的 skipType、skipCount 原样传过去
 */
class RASkipDownloadActivity : BaseMvvmDataBindingActivity<ActivityRaSkipDownloadBinding, BaseViewModel>() {

    var timer: Timer? = null
    private var skipType = ""
    private var skipCount = ""

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_skip_download
    }

    override fun initView() {
        setStatusBar()
        getBundleData()
        startTimer()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun onBindViewModel(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initListener() {
        requireBinding().tvExit.setOnClickListener {
            finish()
        }
    }

    //状态栏浅色模式（深色字体）
    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun getBundleData() {
        skipType = intent.getStringExtra("skipType") ?: ""
        skipCount = intent.getStringExtra("skipCount") ?: ""
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Adds 50 each second, so it reaches 100 on the second tick, then stops and opens skipping.
     */
    private fun startTimer() {
        var count = 0
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    count += 50
                    requireBinding().progressBar.progress = count

                    if (count >= 100) {
                        requireBinding().tvDownloadInfo.visibility = View.GONE
                        requireBinding().tvPrepare.visibility = View.VISIBLE
                        stopTimer()
                        val intent = Intent(this@RASkipDownloadActivity, RASkipingActivity::class.java)
                        intent.putExtra("skipType", skipType)
                        intent.putExtra("skipCount", skipCount)
                        startActivity(intent)
                    }
                }
            }
        }, 1000, 1000)
    }
}
