/*
 * Runs a guided workout session from parallel lists passed in the launching intent: each action is
 * shown as a looping GIF, with a horizontal progress strip across all actions. A java.util.Timer
 * ticks once per second, and dealTime runs each tick on the UI thread. It moves a string state
 * machine from a spoken intro countdown to the running action, then to a rest countdown, then to
 * the next action's intro. changeAction switches the current action and resets the per-action
 * counters, so it needs mViewModel.list to be built by getData first. When the last action runs
 * out, a dialog lets the user commit the record, and the view model's result opens the detail
 * screen.
 */
package com.lantelio.ruiliao.train.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.ext.dp2px
import com.telsaren.lib.common.utils.ext.getScreenWidth
import com.telsaren.lib.domain.entity.RATrainProgressBean
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaTrainingBinding
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.train.adapter.RATrainProgressAdapter
import com.lantelio.ruiliao.train.viewmodel.RATrainingViewModel
import com.lantelio.ruiliao.utils.SpeechService
import com.lantelio.ruiliao.walk.dialog.RATimeShortReminderDialog
import java.io.File
import java.util.Timer
import java.util.TimerTask
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

class RATrainingActivity : BaseMvvmDataBindingActivity<ActivityRaTrainingBinding, RATrainingViewModel>() {
    override fun onBindLayout() = R.layout.activity_ra_training

    override fun initView() {
        setStatusBar()
        getBundleData()
        initProgressRecycleView()
        // getData is called from both callbacks, so the action list is built even when speech
        // initialisation fails.
        SpeechService.init(applicationContext, object : SpeechService.SpeechCallback {
            override fun onInitSuccess() {
                getData()
            }

            override fun onInitFailure() {
                getData()
            }
        })
        // On the first resume the timer is already non-null, so onResume does not start a second
        // one.
        startTime()
    }

    override fun onResume() {
        super.onResume()
        // The rest animator was paused in onStop, so it continues from the same fraction.
        if (status == "2") {//休息
            valueAnimator.resume()
        }
        // stopTimer in onStop sets the timer to null, so ticking restarts only after the activity
        // was stopped. A paused session keeps its GIF frozen.
        if (timer == null) {
            if (status != "1") {//暂停时保持停止
                gifDrawable.start()
            }
            startTime()
        }
    }

    override fun onStop() {
        // During rest the ring animator is paused so onResume can continue it. In any other state
        // it is cancelled.
        if (status == "2") {//休息
            valueAnimator.pause()
        } else {
            valueAnimator.cancel()
        }
        gifDrawable.stop()
        // With the timer stopped, elapsed time and countdowns do not advance while the screen is
        // not visible.
        stopTimer()
        super.onStop()
    }

    override fun onDestroy() {
        valueAnimator.cancel()
        stopTimer()
        SpeechService.stop()
        super.onDestroy()
        Log.e("RATrainingActivity", "onDestroy: ")
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return arrayListOf()
    }

    override fun initData() {
    }

    /**
     * Left empty, so the back key does not leave the session.
     */
    override fun onBackPressed() {
    }

    override fun onBindViewModel(): Class<RATrainingViewModel> {
        return RATrainingViewModel::class.java
    }

    override fun initViewObservable() {
        // commitLiveData delivers the record id produced by commitSportData.
        observe(mViewModel.commitLiveData, this::handleCommit)
    }

    override fun initListener() {

        requireBinding().ivPause.setOnClickListener {//暂停
            pause()
        }

        requireBinding().ivPrevious.setOnClickListener {
            // Stepping back works only while an action is running. At index 0 the button is
            // INVISIBLE and takes no touches, so index cannot drop below 0 this way.
            if (status == "0") {
                startPreviousAction()
            }
        }

        requireBinding().ivNext.setOnClickListener {
            if (status == "0") {
                // On the last action, Next ends the session while isComplete is still false, so
                // completeTrain shows the short-session dialog instead of committing.
                if (index == (mViewModel.list.size - 1)) {
                    completeTrain()
                } else {
                    startNextAction()
                }
            }
        }

        requireBinding().clPlay.setOnClickListener {//播放
            // actionCount and mValue were left untouched by pause, so the next tick continues the
            // same action where it stopped.
            status = "0"
            requireBinding().clPlayStop.visibility = View.GONE
            gifDrawable.start()
        }

        requireBinding().clStop.setOnClickListener {//停止
            // isComplete is true only after the last action ran out on its own, so stopping
            // earlier gets the short-session dialog.
            completeTrain()
        }

        requireBinding().tvJump.setOnClickListener {
            // changeAction sets status back to "", so the next action still gets its full spoken
            // intro.
            endRest()
            startNextAction()
        }

        requireBinding().tvDetail.setOnClickListener {//跳转详情页面
            // Pausing first means that on return the session stays halted until play is pressed.
            pause()
            val intent = Intent(this, RATrainContentActivity::class.java)
            intent.putExtra("index", index)
            startActivity(intent)
        }
    }

    private fun pause() {
        // Only a running action can be paused. During the intro or rest this does nothing.
        if (status == "0") {
            status = "1"
            gifDrawable.stop()
            requireBinding().clPlayStop.visibility = View.VISIBLE
            SpeechService.speakText("暂停")
        }
    }


    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private lateinit var mAdapter: RATrainProgressAdapter
    private var currentItem: RATrainProgressBean?=null
    private var nextItem: RATrainProgressBean?=null


    private fun getBundleData() {
        mViewModel.content_id = intent.getStringExtra("content_id") ?: ""
        mViewModel.calorie = intent.getStringExtra("calorie") ?: ""

        // getData reads these lists by position, so each must be at least as long as fileNames.
        mViewModel.urls = intent.getSerializableExtra("urls") as ArrayList<String>
        mViewModel.imgUrls = intent.getSerializableExtra("imgUrls") as ArrayList<String>
        mViewModel.fileNames = intent.getSerializableExtra("fileNames") as ArrayList<String>
        mViewModel.actionNames = intent.getSerializableExtra("actionNames") as ArrayList<String>
        mViewModel.actionTimes = intent.getSerializableExtra("actionTimes") as ArrayList<String>
        mViewModel.spaceTimes = intent.getSerializableExtra("spaceTimes") as ArrayList<String>
        Log.e(TAG, "getBundleData: "+mViewModel.urls.size )
    }

    private lateinit var gifDrawable: GifDrawable


    private var index = 0
    private var isComplete = false
    private var timer: Timer? = null
    private var status = "" // 为空状态，等待，0状态准备就绪，1 状态暂停 2 休息3 完成

    private fun stopTimer() {
        timer?.cancel()
        // Setting the timer to null is how onResume detects that ticking must restart.
        timer = null
    }

    private fun startTime() {
        timer = Timer()
        // TimerTask runs on the timer's background thread, while dealTime touches views, so each
        // tick is posted to the UI thread. The first tick comes after a 1000 ms delay, then one
        // tick every 1000 ms.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread { this@RATrainingActivity.dealTime() }
            }
        }, 1000, 1000)
    }


    /**
     * Elapsed session seconds, advanced in the intro and running states but not during pause or
     * rest. setTime formats it.
     */
    private var count = 0
    private var actionCount = 0 // 计时统计
    private var countdown = 20 // 休息倒计时（秒）

    /**
     * Intro step, counted from 4 down to 0 and reset to 4 when the action starts.
     */
    private var speakCount = 4

    fun dealTime() {

        when (status) {
            "" -> {
                // The session starts with the first action's intro.
                if (mViewModel.startTime == 0L) mViewModel.startTime = System.currentTimeMillis() / 1000
                count++
                setTime()
                // The intro takes five ticks. At 4 it speaks the action name, at 3, 2 and 1 it
                // shows and speaks the digit, and at 0 it hides the number, says go and switches
                // to running.
                if (speakCount <= 0) {
                    requireBinding().tvCountdown.visibility = View.GONE
                    SpeechService.speakText("go")
                    status = "0"
                    speakCount = 4
                } else {
                    if (speakCount == 4) {
                        SpeechService.speakText(currentItem?.name.toString())
                    } else {
                        requireBinding().tvCountdown.visibility = View.VISIBLE
                        requireBinding().tvCountdown.setText("" + speakCount)
                        if (speakCount == 3) {
                            SpeechService.speakText(getString(R.string.san))
                        } else if (speakCount == 2) {
                            SpeechService.speakText(getString(R.string.er))
                        } else if (speakCount == 1) {
                            SpeechService.speakText(getString(R.string.yi))
                        }
                    }
                    speakCount--
                }
            }

            "0" -> {
                // actionCount is the seconds left in the current action and ends the action when
                // it reaches 0.
                count++
                actionCount--
                setTime()
                currentItem?.let {
                    // The value is clamped so the bar and label never pass the action's time: with
                    // time 30, the thirty-first tick still shows 30.
                    it.mValue++
                    if (it.mValue >= it.time) {
                        it.mValue = it.time
                    }
                }

                requireBinding().progressBar.progress = currentItem?.mValue ?: 0
                requireBinding().tvCurrent.setText((currentItem?.mValue ?: 0).toString())
                // Only the current item of the strip is redrawn on each tick.
                mAdapter.notifyItemChanged(index)
                // On the last action, status "3" makes later ticks do nothing and isComplete
                // selects the commit dialog. Otherwise the rest countdown begins.
                if (actionCount <= 0) {

                    if (index == (mViewModel.list.size - 1)) {
                        status = "3";
                        isComplete = true
                        completeTrain()
                    } else {
                        startRest()
                    }
                }
            }

            "1" -> {
            }

            "2" -> {
                // Rest seconds do not add to count. With spaceTime 15, the fifteenth rest tick
                // reaches 0 and moves on to the next action's intro.
                countdown--
                requireBinding().tvSecond.setText(countdown.toString())
                if (countdown <= 0) {
                    endRest()
                    startNextAction()
                }
            }

            "3" -> {
            }
        }


    }

    private fun setTime() {
        // Example: count 3725 gives 1 hour, (3725 - 3600) / 60 = 2 minutes and 5 seconds, so
        // "01:02:05".
        if (count >= 3600) {
            val selectHour = count / 3600
            val selectMinute = (count - selectHour * 3600) / 60
            val selectSecond = (count - selectHour * 3600) % 60

            var strHour = selectHour.toString() + ""
            if (selectHour < 10) {
                strHour = "0$selectHour"
            }
            var strMinute = selectMinute.toString() + ""
            if (selectMinute < 10) {
                strMinute = "0$selectMinute"
            }
            var strSecond = selectSecond.toString() + ""
            if (selectSecond < 10) {
                strSecond = "0$selectSecond"
            }
            requireBinding().tvTime.setText("$strHour:$strMinute:$strSecond")
            mViewModel.length = "$strHour:$strMinute:$strSecond"
        } else {
            val selectMinute = count / 60
            val selectSecond = count % 60
            var strMinute = selectMinute.toString() + ""
            if (selectMinute < 10) {
                strMinute = "0$selectMinute"
            }
            var strSecond = selectSecond.toString() + ""
            if (selectSecond < 10) {
                strSecond = "0$selectSecond"
            }
            requireBinding().tvTime.setText("$strMinute:$strSecond")
            // The display drops hours below one hour, but length always keeps HH:MM:SS. For
            // example, count 125 shows "02:05" and stores "00:02:05".
            mViewModel.length = "00:$strMinute:$strSecond"
        }
    }

    private fun startPreviousAction() {
        // There is no range check here. Button visibility keeps index valid.
        index--
        changeAction(index)
    }

    private fun startNextAction() {
        // The callers never increment past the last index: ivNext completes there, and dealTime
        // rests only when another action follows.
        index++
        changeAction(index)
    }

    private fun startRest() {
        // countdown already holds this action's spaceTime, set by changeAction.
        status = "2"
        requireBinding().clCountDown.visibility = View.VISIBLE
        SpeechService.speakText("休息一会儿吧")
        setProgress()
    }

    private fun endRest() {
        // Callers follow this with changeAction, which also resets status to "".
        status = ""
        requireBinding().clCountDown.visibility = View.GONE
    }

    /**
     * Created once and reused for every rest. It runs from 0 to 1 to fill the cpbCountDown ring.
     */
    private val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private fun setProgress() {
        // A listener is added on every rest, and each one writes the current fraction to the ring.
        valueAnimator.addUpdateListener {
            val animatedValue = it.animatedValue
            requireBinding().cpbCountDown.setProgress(animatedValue as Float)
        }
        // The duration matches the tick countdown, so the ring fills as the seconds run out. For
        // example, a countdown of 20 gives 20000 ms.
        valueAnimator.setDuration((countdown * 1000).toLong())
        valueAnimator.start()
    }


    /**
     * Progress RecycleView
     */
    private fun initProgressRecycleView() {
        mAdapter = RATrainProgressAdapter()
        // The strip scrolls horizontally. Each item's width comes from getData.
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        requireBinding().recyclerView.adapter = mAdapter


    }

    private fun getData() {

        // 按动作时长的比例，把左右各留15dp后的屏幕宽度分给每个进度项
        val dp2px = dp2px(mContext, 15)
        val screenWidth = getScreenWidth(mContext)
        val widthNum = screenWidth - dp2px * 2

        val mPosList = ArrayList<Int>()
        for (time in mViewModel.actionTimes) {
            mPosList.add(time.toInt())

        }
        // The shortest action time becomes one width unit. The fallback of 1 applies only when
        // actionTimes is empty.
        var minValue = mPosList.minOrNull() ?: 1

        val toDoubleList = mPosList.map { it / minValue.toDouble() }
        var widthSum: Double = 0.0
        for (d in toDoubleList) {
            widthSum = widthSum + d
        }
        // Widths follow each action's time relative to the shortest one. With times 30, 60, 90 and
        // 900 px available, the ratios are 1, 2, 3, the sum is 6, pxPerUnit is 150, and the widths are
        // 150, 300, 450. Truncation can leave a few px unused.
        var pxPerUnit = widthNum / widthSum

        mViewModel.list = ArrayList<RATrainProgressBean>()


        // One item is built per fileName. The other lists are read at the same position.
        for ((i, t) in mViewModel.fileNames.withIndex()) {
            val urls = mViewModel.imgUrls[i]
            val actionName = mViewModel.actionNames[i]
            val actionTime = mViewModel.actionTimes[i]
            val spaceTime = mViewModel.spaceTimes[i]
            var width = ((toDoubleList.get(i)) * pxPerUnit).toInt()
            val item = RATrainProgressBean(actionName, t,urls, 0, "0", actionTime.toInt(), width,0,spaceTime.toInt())
            mViewModel.list.add(item)
        }
        mAdapter.setNewInstance(mViewModel.list)
        // Shows the action at the current index, which starts at 0. changeAction reads list[index]
        // directly, so at least one action is expected.
        changeAction(index);
    }


    /**
     * The parameter shadows the field, and every caller passes the field itself.
     */
    private fun changeAction(index: Int) {
        status = ""
        // Earlier items are marked finished with full value, the current item active, and later
        // items untouched at zero.
        mViewModel.list.forEachIndexed { i, element ->
            if (i < index) {
                element.status = "2"
                element.mValue = element.time
            }
            if (i == index) {
                element.status = "1"
                element.mValue = 0
                currentItem = element
            }
            if (i > index) {
                element.status = "0"
                element.mValue = 0
            }
        }
        mAdapter.notifyDataSetChanged()
        // The next-action preview is updated only when another action follows. On the last action
        // it keeps the previous content.
        if (index + 1 < mViewModel.list.size) {
            nextItem = mViewModel.list[index + 1]
            Glide.with(mContext).load(nextItem!!.imgUrl).into(requireBinding().ivNextAction)
            requireBinding().tvNextName.setText(nextItem?.name.toString())
        }

        var item = mViewModel.list[index]


        var file_name = item.gifPath
        // The GIF is read from the app's internal files directory under a content_id folder.
        // GifDrawable's file constructor throws IOException if the file cannot be read.
        val filePath = applicationContext.filesDir.absolutePath + File.separator + mViewModel.content_id + File.separator + file_name
        Log.e(TAG, "changeAction: filePath==" + filePath)
        gifDrawable = GifDrawable(filePath)
        val gifImageView: GifImageView = requireBinding().gifImageView
        gifImageView.setImageDrawable(gifDrawable)

        // From here gifDrawable refers to what gifImageView displays. pause, play, onResume and
        // onStop start and stop it.
        gifDrawable = requireBinding().gifImageView.drawable as GifDrawable
        gifDrawable.addAnimationListener {
            Log.e("gifDrawable", "addAnimationListener: AnimationCompleted" )

        }
        Glide.with(mContext).load(item.imgUrl).into(requireBinding().ivGifStop)
        requireBinding().tvCurrent.visibility = View.VISIBLE
        requireBinding().tvCurrent.text = "0"
        requireBinding().tvCount.visibility = View.VISIBLE
        requireBinding().tvCount.text = "/" + item.time
        requireBinding().tvStep.text = (index + 1).toString()
        requireBinding().tvTotal.text = "/" + mViewModel.list.size
        requireBinding().tvName.text = item.name

        changePreviousOrNextView()

        // These per-action values drive the rest and running branches of dealTime, and the initial
        // countdown of 20 is overwritten here.
        countdown = item.spaceTime
        requireBinding().tvSecond.text = countdown.toString()
        actionCount = item.time
        requireBinding().progressBar.max = item.time
        requireBinding().progressBar.progress = 0
        item.mValue = 0
    }


    private fun changePreviousOrNextView() {

        // The Hui views take the place of hidden arrow buttons. With one action, both directions
        // are unavailable.
        if (mViewModel.list.size <= 1) {
            requireBinding().ivPrevious.visibility = View.INVISIBLE
            requireBinding().ivNext.visibility = View.INVISIBLE
            requireBinding().ivPreviousHui.visibility = View.VISIBLE
            requireBinding().ivNextHui.visibility = View.VISIBLE
        } else {
            if (index == 0) {
                requireBinding().ivPrevious.visibility = View.INVISIBLE
                requireBinding().ivNext.visibility = View.VISIBLE
                requireBinding().ivPreviousHui.visibility = View.VISIBLE
                requireBinding().ivNextHui.visibility = View.GONE
            } else if (index == (mViewModel.list.size - 1)) {
                requireBinding().ivPrevious.visibility = View.VISIBLE
                requireBinding().ivNext.visibility = View.VISIBLE
                requireBinding().ivPreviousHui.visibility = View.GONE
                requireBinding().ivNextHui.visibility = View.GONE
            } else {
                requireBinding().ivPrevious.visibility = View.VISIBLE
                requireBinding().ivNext.visibility = View.VISIBLE
                requireBinding().ivPreviousHui.visibility = View.GONE
                requireBinding().ivNextHui.visibility = View.GONE
            }
        }
    }

    private fun completeTrain() {
        // This branch is reached only when dealTime finished the final action.
        if (isComplete) {
            object : RATimeShortReminderDialog(mContext) {}
                .setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener {
                    override fun onEnd() {

                        // End time is in Unix seconds, matching startTime, so the detail screen
                        // can compare them.
                        mViewModel.endTime = System.currentTimeMillis() / 1000
                        mViewModel.commitSportData()

                    }

                    override fun onContinue() {
                    }
                })
                .setTitle(getString(R.string.dialog_tiao_sheng_trip)).show()
        } else {
            object : RATimeShortReminderDialog(mContext) {}
                .setOnButtonClickListener(object : RATimeShortReminderDialog.OnButtonClickListener {
                    override fun onEnd() {
                        val intent = Intent(this@RATrainingActivity, RAMainActivity::class.java)
                        // CLEAR_TOP with SINGLE_TOP returns to an existing RAMainActivity instance
                        // and finishes the activities above it, including this one, delivering the
                        // intent to that instance instead of creating a new one.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        startActivity(intent)
                    }

                    override fun onContinue() {
                    }
                })
                .setTitle(getString(R.string.dialog_tiao_sheng_short_trip)).show()

        }


    }

    /**
     * Passes the session's timing, calorie and the committed record id on to the detail screen.
     */
    fun handleCommit(recordId: String) {
        val intent = Intent(this, RATrainDetailActivity::class.java)
        intent.putExtra("startTime", mViewModel.startTime)
        intent.putExtra("endTime", mViewModel.endTime)
        intent.putExtra("length", mViewModel.length)
        intent.putExtra("calorie", mViewModel.calorie)
        intent.putExtra("recordId", recordId)
        startActivity(intent)
    }

}
