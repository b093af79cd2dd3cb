/*
 * Shows the language-change layout and closes itself about one second later, using a Timer whose
 * background task hands finish() to the UI thread.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.base.utils.ThreadUtils
import com.telsaren.lib.base.view.BaseActivity
import com.lantelio.ruiliao.R
import java.util.Timer
import java.util.TimerTask

class RAChangeLanguageMaskActivity : BaseActivity() {
    override fun onBindLayout(): Int {
        return R.layout.activity_ra_change_language
    }

    override fun initView() {
        //1秒之后自动关闭
        val timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread { finish() }
                // Cancelling the timer lets its background thread end once this single task has
                // run.
                timer.cancel()
            }
        }
        val delay: Long = 1000
        timer.schedule(task, delay)
    }

    override fun initData() {}
}
