/*
 * Runs a jump-rope workout screen: a spoken 3-2-1 countdown, then a play phase in which a
 * one-second timer tracks elapsed time and a 700 ms timer advances a simulated jump count until
 * the user ends the session. The launching intent sets the mode. Type "0" counts jumps toward a
 * target, type "1" counts seconds toward a target given in minutes, and each mode has an unlimited
 * choice. The string field status drives every step: it goes from "" to "0" once getData has run,
 * from "0" to "1" after the countdown, and between "1" and "2" on pause and play. Ending opens a
 * dialog that either submits the record through the view model, whose commitLiveData result opens
 * the detail screen, or goes back to the main screen when the goal was not reached.
 */
package com.lantelio.ruiliao.skip.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.domain.entity.RASkipProgressBean
import com.telsaren.lib.net.local.entity.SportRoom
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaSkipingBinding
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.skip.viewmodel.RASkipingViewModel
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RATimeShortReminderDialog
import java.util.Timer
import java.util.TimerTask
import pl.droidsonroids.gif.GifDrawable

class RASkipingActivity : BaseMvvmDataBindingActivity<ActivityRaSkipingBinding, RASkipingViewModel>() {


    /**
     * Stays empty until changeAction sets "0", so timer ticks that fire before speech
     * initialisation reports back fall through every branch of dealTime and do nothing.
     */
    private var status = ""  //状态 "0"idle 正在倒计时3，2，1 "1"play 正在运动  "2"pause 暂停运动

    /**
     * Set once actionCount reaches actionTotalCount, or on any tick with an unlimited goal. It
     * decides whether ending submits the record or only leaves for the main screen, and nothing
     * here sets it back to false.
     */
    private var isComplete = false


    //  播报倒计时
    private var speakCount = 4
    /**
     * Assigned in changeAction, which runs only after the speech callback fires; the lifecycle
     * methods and the pause and play handlers use it after that.
     */
    private lateinit var gifDrawable: GifDrawable

    /**
     * In type "0" this is the number of simulated jumps, one per 700 ms tick; in type "1" it is
     * elapsed seconds. It is compared with actionTotalCount and reset to 0 in changeAction.
     */
    private var actionCount = 0    //动作次数
    /**
     * Seconds spent in status "1", advanced only by the one-second timer; it becomes
     * mViewModel.second and the "second" extra.
     */
    private var count = 0          //总计数

    /**
     * One-second timer that drives dealTime. It is set to null when stopped, which is how onResume
     * knows it must be restarted.
     */
    private var timer: Timer? = null
    /**
     * 700 ms timer, started when the countdown ends; it advances num and, in type "0",
     * actionCount.
     */
    private var countTimer: Timer? = null
    /**
     * Target in the unit of actionCount: jumps for type "0", seconds for type "1" (minutes times
     * 60), or 1000000 for either unlimited choice.
     */
    private var actionTotalCount = 0    //总个数  或者 总时间


    /**
     * The intent extras are read first. The GIF, the progress ring and status "0" are set only in
     * getData, which runs from the speech callback whether init succeeds or fails, so the
     * countdown cannot begin before then. The one-second timer starts at once and idles until that
     * happens.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBar()
        getBundleData()
        SpeechService.init(applicationContext, object : SpeechService.SpeechCallback {
            override fun onInitSuccess() {
                getData()
            }

            override fun onInitFailure() {
                getData()
            }
        })
        mViewModel.name = getString(R.string.tiao_sheng)
        count = 0
        startTime()
    }

    /**
     * timer is null only after onStop, because initView started it before the first resume. In
     * that case the one-second timer restarts, and the 700 ms timer restarts too unless the
     * countdown is still running. The GIF stays stopped while the session is paused.
     */
    override fun onResume() {
        super.onResume()
        if (timer == null) {
            if (status != "2") gifDrawable.start()
            startTime()
            if (status == "1" || status == "2") startCountTime()
        }
    }

    /**
     * Both timers are cancelled here, so nothing counts while the screen is hidden; onResume
     * restarts them.
     */
    override fun onStop() {
        gifDrawable.stop()
        stopTimer()
        stopCountTimer()
        super.onStop()
    }

    override fun onDestroy() {
        stopTimer()
        stopCountTimer()
        SpeechService.stop()
        super.onDestroy()
        Log.e("RASkipingActivity", "onDestroy: ")
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_skiping
    }

    override fun onBindViewModel(): Class<RASkipingViewModel> {
        return RASkipingViewModel::class.java
    }

    override fun initData() {
    }

    override fun initViewObservable() {

        observe(mViewModel.commitLiveData, ::handleCommit)

    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf<Pair<Int, Any>>()
    }

    /**
     * Back never closes the screen directly. A running session is paused first and then the end
     * dialog is shown. In status "0" or "", pauseSkip changes nothing and only the dialog appears.
     */
    override fun onBackPressed() {
        // 如果正在播放就先暂停  然后选择是否退出
        if (status == "2") {  // 暂停状态的
            endSkip()
        } else {
            //先暂停  在弹窗
            pauseSkip()
            endSkip()
        }
    }

    /**
     * Acts only while playing: it stops the animation and shows the play/stop overlay. Both timers
     * keep firing, but dealTime and the 700 ms tick ignore status "2".
     */
    private fun pauseSkip() {
        if (status == "1") {
            status = "2"
            gifDrawable.stop()
            requireBinding().clPlayStop.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        // 暂停
        requireBinding().ivPause.setOnClickListener {
            pauseSkip()
        }
        // 播放
        requireBinding().clPlay.setOnClickListener {
            // Resumes from a pause without a new countdown; only pauseSkip makes the overlay
            // holding this button visible.
            status = "1"
            requireBinding().clPlayStop.visibility = View.GONE
            gifDrawable.start()
        }
        // 结束
        requireBinding().clStop.setOnClickListener {
            endSkip()
        }

    }


    // 结束此次运动
    private fun endSkip() {
        // Choosing continue in either dialog does nothing, so a session paused on the way in stays
        // paused until play is pressed.
        if (isComplete) {
            // 停止 计数弹窗
            object : RATimeShortReminderDialog(mContext) {}
                .setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener {
                    override fun onContinue() {
                    }

                    // This dialog does not navigate itself. The submitted result comes back
                    // through commitLiveData, and handleCommit then opens the detail screen.
                    override fun onEnd() {
                        //  1. 结束时间
                        mViewModel.endTime = System.currentTimeMillis() / 1000
                        mViewModel.second = count
                        //  2. 计算卡路里
                        mViewModel.calorie = mViewModel.calculateCalorie(mViewModel.second)
                        //  3.提交数据
                        mViewModel.commitSportData()
                    }
                })
                .setTitle(getString(R.string.dialog_tiao_sheng_trip))
                .show()
        } else {
            // 停止计步弹窗
            object : RATimeShortReminderDialog(mContext) {}
                .setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener {
                    override fun onContinue() {
                    }

                    override fun onEnd() {
                        //跳到主页
                        val intent = Intent(this@RASkipingActivity, RAMainActivity::class.java)
                        // CLEAR_TOP together with SINGLE_TOP brings an existing main activity
                        // forward and finishes the screens above it, this one included, instead of
                        // stacking a new main screen.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent)
                    }
                })
                .setTitle(getString(R.string.dialog_tiao_sheng_short_trip))
                .show()
        }

    }

    private fun setStatusBar() {
        // 设置状态栏为亮色模式 -》 状态栏字体变为黑色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    private fun getBundleData() {
        // Both extras fall back to an empty string, and an empty type matches neither mode's
        // branches. count must be a decimal integer unless it equals the unlimited string, because
        // initSkipCount parses it with toInt.
        mViewModel.type = intent.getStringExtra("skipType") ?: ""
        mViewModel.count = intent.getStringExtra("skipCount") ?: ""
        Log.e("RASkipingActivity", "getBundleData: ${mViewModel.type} -- ${mViewModel.count}")
    }


    private fun createSportRoom() {
        SportRoom(
            type = "3",
            stime = mViewModel.startTime,
        )
    }

    private fun stopCountTimer() {
        countTimer?.cancel()
        countTimer = null
    }
    private fun startCountTime() {
        // Starts at once and repeats every 700 ms. Each tick while playing adds one to num in both
        // modes and one simulated jump in type "0". For example, a target of 50 is reached after
        // 50 ticks, about 35 s of play.
        countTimer = Timer()
        countTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The task runs on the Timer's own thread, so the work is passed to
                // ThreadUtils.runOnUiThread before it touches status or views.
                ThreadUtils.runOnUiThread {
                    if (status == "1") {
                        if (mViewModel.type == "0") {
                            actionCount++
                        }
                        mViewModel.num++
                        getSkipCount()
                    }
                }
            }
        }, 0, 700)
    }


    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }
    private fun startTime() {

        // First tick after one second, then every second; this same timer drives both the
        // countdown and the elapsed time.
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    dealTime()
                }
            }
        }, 1000, 1000)
    }

    private fun dealTime() {
        when (status) {
            "0" -> {
                // Countdown trace: the first tick in status "0" only takes speakCount from 4 to 3.
                // The next three ticks show and speak 3, 2 and 1. The fifth, with speakCount at 0,
                // hides the number, says go, switches to "1", records startTime and starts the 700
                // ms timer. speakCount goes back to 4 for a later countdown.
                if (speakCount <= 0) {
                    requireBinding().tvCountdown.visibility = View.GONE
                    SpeechService.speakText(getString(R.string.go))
                    status = "1"
                    speakCount = 4
                    mViewModel.startTime = System.currentTimeMillis() / 1000   //开始时间
                    startCountTime()
                    return
                }
                if (speakCount != 4) {
                    requireBinding().tvCountdown.visibility = View.VISIBLE
                    requireBinding().tvCountdown.text = "$speakCount"
                    if (speakCount == 3) SpeechService.speakText(getString(R.string.san))
                    else if (speakCount == 2) SpeechService.speakText(getString(R.string.er))
                    else if (speakCount == 1) SpeechService.speakText(getString(R.string.yi))
                }
                speakCount--
            }

            "1" -> {
                //  计时
                count++
                setTime()
                // In type "1" the goal is time, so each second also advances actionCount and
                // refreshes the minute and second fields.
                if (mViewModel.type == "1") {
                    actionCount++
                    getSkipTime()
                }
            }

            "2" -> {
                // 暂停状态不计时
            }


        }
    }


    // 给时间tv赋值
    @SuppressLint("SetTextI18n")
    private fun setTime() {
        // Example: count 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 125 % 60 = 5,
        // shown as 01:02:05. Count 75 is shown as 01:15 while length stores 00:01:15, so length
        // always has three fields.
        if (count >= 3600) {
            val hour = count / 3600
            val minute = (count - hour * 3600) / 60
            val second = (count - hour * 3600) % 60
            var hourStr = hour.toString()
            if (hour < 10) {
                hourStr = "0" + hour
            }
            var mStr = minute.toString()
            if (minute < 10) {
                mStr = "0" + minute
            }
            var sStr = second.toString()
            if (second < 10) {
                sStr = "0" + second
            }
            requireBinding().tvTime.text = "$hourStr:$mStr:$sStr"
            mViewModel.length = "$hourStr:$mStr:$sStr"
        } else {
            val minute = count / 60
            val second = count % 60
            var mStr = minute.toString()
            if (minute < 10) {
                mStr = "0" + minute
            }
            var sStr = second.toString()
            if (second < 10) {
                sStr = "0" + second
            }
            requireBinding().tvTime.text = "$mStr:$sStr"
            mViewModel.length = "00:$mStr:$sStr"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getData() {
        initSkipCount()
        // count and time both take actionTotalCount, so initSkipCount must run first; changeAction
        // then uses time as the progress ring maximum.
        val skipModel = RASkipProgressBean(
            "跳绳",
            gifPath = R.drawable.ic_train_skip,
            mValue = 0,
            status = "0",
            count = actionTotalCount,
            itemWidth = 0,
            time = actionTotalCount
        )
        mViewModel.skipModel = skipModel
        mViewModel.skipModel?.let { changeAction(it) }

    }

    @SuppressLint("SetTextI18n")
    private fun initSkipCount() {
        // Count mode hides the minute and second fields and shows current/target; time mode does
        // the reverse.
        if (mViewModel.type == "0") { //正计时
            //  初始化 正  标准
            requireBinding().tvTimeFen.visibility = View.INVISIBLE
            requireBinding().tvFen.visibility = View.INVISIBLE
            requireBinding().tvTimeMiao.visibility = View.INVISIBLE
            requireBinding().tvMiao.visibility = View.INVISIBLE
            requireBinding().tvTotalTime.visibility = View.INVISIBLE
            requireBinding().tvTotalFen.visibility = View.INVISIBLE
            requireBinding().tvCurrent.visibility = View.VISIBLE
            requireBinding().tvCount.visibility = View.VISIBLE
            //  判断是否无限次
            if (mViewModel.count == getString(R.string.bu_xian_ci)) {
                mViewModel.unit = ""
                // With no limit the target is 1000000, about 194 hours of 700 ms ticks, and the
                // total is shown as ∞.
                actionTotalCount = 1000000
                requireBinding().tvCurrent.text = "0"
                requireBinding().tvCount.text = "∞"
            } else {
                mViewModel.unit = getString(R.string.ge)
                // Any count other than the unlimited string is parsed with toInt here.
                actionTotalCount = mViewModel.count.toInt()
                requireBinding().tvCurrent.text = "0"
                requireBinding().tvCount.text = "/$actionTotalCount"
            }


        } else if (mViewModel.type == "1") { // 倒计时

            requireBinding().tvTimeFen.visibility = View.VISIBLE
            requireBinding().tvFen.visibility = View.VISIBLE
            requireBinding().tvTimeMiao.visibility = View.VISIBLE
            requireBinding().tvMiao.visibility = View.VISIBLE
            requireBinding().tvTotalTime.visibility = View.VISIBLE
            requireBinding().tvTotalFen.visibility = View.VISIBLE
            requireBinding().tvCurrent.visibility = View.INVISIBLE
            requireBinding().tvCount.visibility = View.INVISIBLE
            //  判断是否不限时
            if (mViewModel.count == getString(R.string.bu_xian_shi)) {
                mViewModel.unit = ""
                actionTotalCount = 1000000
                requireBinding().tvTimeFen.text = "0"
                requireBinding().tvTimeMiao.text = "0"
                requireBinding().tvTotalTime.text = "/∞"

                requireBinding().tvTotalFen.visibility = View.INVISIBLE
            } else {
                mViewModel.unit = getString(R.string.fen_zhong)
                // Minutes become seconds to match actionCount in this mode; for example, "2" gives
                // 120.
                actionTotalCount = mViewModel.count.toInt() * 60
                requireBinding().tvTimeFen.text = "0"
                requireBinding().tvTimeMiao.text = "0"
                requireBinding().tvTotalTime.text = "/${mViewModel.count.toInt()}"
            }

        }


    }

    // count 方式获取总次数
    @SuppressLint("SetTextI18n")
    private fun getSkipCount() {

        // Reaching the target turns the current number red and fills the ring; below it, the ring
        // follows actionCount. With an unlimited goal, isComplete is set on every tick, so ending
        // always submits, and the ring keeps the full value that changeAction gave it.
        if (mViewModel.type == "0") {
            requireBinding().tvCurrent.text = actionCount.toString()

            //判断完成次数是否达到总次数
            if (actionCount >= actionTotalCount) {
                isComplete = true   //完成啦
                if (mViewModel.count != getString(R.string.bu_xian_ci)) {
                    requireBinding().progressBar.setProgress(actionTotalCount)
                }
                requireBinding().tvCurrent.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_F9483A
                    )
                )

            } else {
                if (mViewModel.count != getString(R.string.bu_xian_ci)) {
                    requireBinding().progressBar.setProgress(actionCount)
                }
                requireBinding().tvCurrent.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0D5880
                    )
                )

            }
            if (mViewModel.count == getString(R.string.bu_xian_ci)) {
                isComplete = true
                requireBinding().tvCount.text = "/∞"

            } else {
                requireBinding().tvCount.text = "/$actionTotalCount"
            }

        }
    }


    // 时间方式获取总次数
    @SuppressLint("SetTextI18n")
    private fun getSkipTime() {
        // Example: with count "2" the target is 120 s. At actionCount 75 the fields show 1 and 15,
        // the ring stands at 75 of 120, and the total reads /2′. Seconds are not zero-padded here,
        // unlike in setTime.
        if (mViewModel.type == "1") {

            // 显示已用的分、秒
            val minute = actionCount / 60
            val second = actionCount % 60
            val minuteStr = minute.toString()
            val secondStr = second.toString()
            requireBinding().tvTimeFen.text = minuteStr
            requireBinding().tvTimeMiao.text = secondStr

            if (actionCount >= actionTotalCount) {
                isComplete = true
                if (mViewModel.count != getString(R.string.bu_xian_shi)) {
                    requireBinding().progressBar.setProgress(actionTotalCount)
                }
                requireBinding().tvTimeFen.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_F9483A
                    )
                )
                requireBinding().tvTimeMiao.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_F9483A
                    )
                )
            } else {
                if (mViewModel.count != getString(R.string.bu_xian_shi)) {
                    requireBinding().progressBar.setProgress(actionCount)
                }
                requireBinding().tvTimeFen.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0D5880
                    )
                )
                requireBinding().tvTimeMiao.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0D5880
                    )
                )
            }

            if (mViewModel.count == getString(R.string.bu_xian_shi)) {
                isComplete = true
                requireBinding().tvTotalTime.text = "/∞"
            } else {
                requireBinding().tvTotalTime.text = "/${mViewModel.count.toInt()}′"
            }

        }
    }

    /**
     * Setting status "0" lets dealTime begin the countdown on its next tick. The drawable is read
     * back from the image view, so later start and stop calls act on the instance being shown.
     */
    private fun changeAction(skipModel: RASkipProgressBean) {
        status = "0"
        gifDrawable = GifDrawable(resources, skipModel.gifPath)
        requireBinding().gifImageView.setImageDrawable(gifDrawable)
        this.gifDrawable = requireBinding().gifImageView.drawable as GifDrawable
        gifDrawable.addAnimationListener { loopNumber -> Log.e("gifDrawable", "addAnimationListener: AnimationCompleted=$loopNumber") }
        requireBinding().ivStopGif.setImageResource(skipModel.gifPath)

        // 对应进度圈的 值也要改变
        if (mViewModel.type == "0") { //正计时
            if (mViewModel.count == getString(R.string.bu_xian_ci)) {
                requireBinding().progressBar.setMax(100)
                requireBinding().progressBar.setProgress(100)
            } else {
                requireBinding().progressBar.setMax(skipModel.time)
                requireBinding().progressBar.setProgress(0)
            }
        } else if (mViewModel.type == "1") {  // 倒计时
            if (mViewModel.count == getString(R.string.bu_xian_shi)) {
                requireBinding().progressBar.setMax(100)
                requireBinding().progressBar.setProgress(100)
            } else {
                requireBinding().progressBar.setMax(skipModel.time)
                requireBinding().progressBar.setProgress(0)
            }
        }
        // Clears the count before play begins; count itself is reset only in initView.
        actionCount = 0
    }

    private fun handleCommit(recordId: String) {
        // recordId comes from commitLiveData after commitSportData. second is sent from this
        // activity's count, the same value given to mViewModel.second, and num counts every 700 ms
        // tick taken while playing.
        val intent = Intent(this, RASkipDetailActivity::class.java)
        intent.putExtra("type", mViewModel.type)
        intent.putExtra("count", mViewModel.count)
        intent.putExtra("startTime", mViewModel.startTime)
        intent.putExtra("endTime", mViewModel.endTime)
        intent.putExtra("length", mViewModel.length)
        intent.putExtra("second", count)
        intent.putExtra("num", mViewModel.num)
        intent.putExtra("recordId", recordId)
        startActivity(intent)
    }
}
