/*
 * Gathers every downloadable action animation of a course and saves them into a folder named after
 * the course's content_id. It then opens the training screen with the collected data. downloadGifs
 * fills six parallel view-model lists, one entry per queued animation, all kept in the same order.
 * If the folder already holds every file, it skips straight to gotoTrain. Otherwise downloadGif
 * fetches the files one at a time, each next download starting from the previous one's finishDown
 * callback, and moves the shared progress bar in steps of 100 per file. gotoTrain waits one second
 * on a Timer and then starts RATrainingActivity. Every callback checks isFinishing or isDestroyed,
 * and onDestroy cancels the pending timer.
 */
package com.lantelio.ruiliao.train.activity

import android.content.Intent
import android.util.Log
import android.view.View

import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.net.utils.ThreadUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaTrainDownloadBinding
import com.lantelio.ruiliao.train.viewmodel.RATrainDownloadViewModel
import com.lantelio.ruiliao.utils.HttpUtils

import java.io.File
import java.util.Timer
import java.util.TimerTask

import kotlin.Pair

class RATrainDownloadActivity : BaseMvvmDataBindingActivity<ActivityRaTrainDownloadBinding, RATrainDownloadViewModel>() {

    /**
     * Last percentage reported for the file being downloaded now.
     */
    var mProgress = 0
    /**
     * Holds the Timer started by gotoTrain, so stopTimer can cancel it.
     */
    var timer: Timer? = null

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_train_download
    }

    override fun initView() {
        setStatusBar()
        getBundleData()

        mViewModel.getCourseDetail()
        downloadGifs()
    }


    override fun initData() {


    }


    override fun initViewObservable() {


    }

    /**
     * Cancels the pending navigation before teardown, so the training screen is not opened after
     * this activity is destroyed.
     */
    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    override fun onBindViewModel(): Class<RATrainDownloadViewModel> {
        return RATrainDownloadViewModel::class.java;
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList();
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

    }

    /**
     * Cancels and clears the timer. Calling it when no timer is set does nothing.
     */
    fun stopTimer() {
        timer?.cancel()
        timer = null;

    }

    private fun startTimer() {
        var count = 0;
        timer = Timer()
        timer!!.schedule(object: TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    count += 50
                    requireBinding().progressBar.progress = count

                    if (count >= 100)
                    {
                        requireBinding().tvDownloadInfo.visibility = View.GONE
                        requireBinding().tvPrepare.visibility = View.VISIBLE
                        stopTimer()
                        var intent = Intent(this@RATrainDownloadActivity, RATrainingActivity::class.java)
                        intent.putExtra("content_id", "${mViewModel.getCourseBean()?.content_id ?: 0}")
                        startActivity(intent)
                    }
                }
            }

        }, 1000, 1000)
    }


    private fun downloadCount() {

    }

    private fun downloadGifs() {
        if (mViewModel.getCourseBean() != null && mViewModel.getCourseBean()?.action != null) {
            mViewModel.getCourseBean()?.action?.forEachIndexed { index, item ->
                if (item.list != null && item.list!!.isNotEmpty()) {
                    item.list!!.forEachIndexed { index2, sub ->
                        if (sub.gif != null && sub.gif!!.startsWith("http")) {
                            mViewModel.urls.add(sub.gif!!)
                            mViewModel.imgUrls.add(sub.img ?: "")
                            // File names come from the action position and the item position, e.g.
                            // the third item of the second action becomes "1_2.gif".
                            mViewModel.fileNames.add("${index}_${index2}.gif")
                            mViewModel.actionNames.add(sub.title ?: "")
                            // A missing time counts as "1" and is turned into seconds, while the
                            // spacing is stored as given, defaulting to "0".
                            mViewModel.actionTimes.add(getSecondWithTime(sub.time ?: "1"))
                            mViewModel.spaceTimes.add(sub.space ?: "0")
                        }
                    }
                }
            }


            requireBinding().tvDownloadInfo.text =
                "下载中 0/${mViewModel.urls.size}个文件"

            // This is the same folder that downloadGif writes into.
            var filePath = applicationContext.getFilesDir().absolutePath + File.separator + mViewModel.getCourseBean()!!.content_id
            var existFile = File(filePath)
            // An existing folder for this content_id that holds every queued file counts as already
            // downloaded, and no download is started.
            if (existFile.exists() && mViewModel.fileNames.all { File(existFile, it).exists() })
            {
                gotoTrain()
            }
            else
            {
                // With nothing queued and no existing folder, neither branch runs and the screen
                // stays on the download view.
                if (mViewModel.urls.isNotEmpty())
                {
                    // Each file takes up 100 units of the bar, e.g. 3 files give a maximum of 300.
                    requireBinding().progressBar.max = mViewModel.urls.size * 100
                    downloadGif(0)
                }
            }
        }
    }

    private fun downloadGif(index: Int) {
        // This copy is captured by the callback and advanced in finishDown, so it names the next
        // file to fetch.
        var cur_index = index
        if (isFinishing || isDestroyed) return
        // Passing the last index ends the chain and hands over to gotoTrain on the UI thread.
        if (index >= mViewModel.urls.size) {
            ThreadUtils.runOnUiThread {
                gotoTrain()
            }
            return
        }
        var outPath = applicationContext.getFilesDir().absolutePath + File.separator + mViewModel.getCourseBean()!!.content_id

        HttpUtils.downFilePic(
            mViewModel.urls.get(index),
            outPath,
            mViewModel.fileNames[index],
            object : HttpUtils.IDownLoadBack {
                override fun onFileDownLoad(progress: Int) {
                    Log.e("HttpUtils", "onFileDownLoadProgress: ${progress}")
                    if (isFinishing || isDestroyed) return
                    mProgress = progress
                    // Overall progress is the index times 100 plus the file's own percentage, e.g.
                    // the second file at 40% shows 140 of 300. For index 0 both branches give the
                    // same value.
                    if (cur_index == 0) requireBinding().progressBar.progress = progress
                    else requireBinding().progressBar.progress = cur_index * 100 + mProgress
                }

                override fun downLoadFinish() {
                    Log.e("HttpUtils", "downLoadFinish!!")
                }

                override fun finishDown(file: File?) {
                    Log.e("HttpUtils", "finishDown--file:" + file?.absolutePath)
                    if (isFinishing || isDestroyed) return
                    // The counter is raised before the text update and the next call, so the text
                    // shows how many files are done and the call fetches the next one.
                    cur_index += 1
                    ThreadUtils.runOnUiThread {
                        if (isDestroyed) return@runOnUiThread
                        var language = MyApp.spUtils.getString("user_Language", "")

                        // The counter text is only refreshed for "Chinese" or "English". Any other
                        // stored language keeps the text shown before.
                        if (language == "Chinese")
                        {
                            requireBinding().tvDownloadInfo.text = "${"下载中"} ${cur_index}/${mViewModel.urls.size}${"个文件"}"
                        }
                        else if (language == "English")
                        {
                            requireBinding().tvDownloadInfo.text = "${getString(R.string.downloading)} ${cur_index}/${mViewModel.urls.size}${" files"}"
                        }
                    }
                    // The next download starts only after this one has finished, so files are
                    // fetched strictly in order.
                    downloadGif(cur_index)
                }
            })
    }

    private fun gotoTrain()
    {
        // Swaps the file counter for the prepare message while the timer runs.
        requireBinding().tvDownloadInfo.visibility = View.GONE
        requireBinding().tvPrepare.visibility = View.VISIBLE

        // Opens training after one second.
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    // Skips the start if the activity began closing during the one-second wait.
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    var intent = Intent(this@RATrainDownloadActivity, RATrainingActivity::class.java)
                    // The content_id and expend values are sent as strings, and become "0" when
                    // there is no course bean.
                    intent.putExtra("content_id", "${mViewModel.getCourseBean()?.content_id ?: 0}")
                    intent.putExtra("calorie", "${mViewModel.getCourseBean()?.expend ?: 0}")
                    // The training screen receives the six lists in their shared order, so their
                    // entries line up by index.
                    intent.putExtra("urls", mViewModel.urls)
                    intent.putExtra("imgUrls", mViewModel.imgUrls)
                    intent.putExtra("fileNames", mViewModel.fileNames)
                    intent.putExtra("actionNames", mViewModel.actionNames)
                    intent.putExtra("actionTimes", mViewModel.actionTimes)
                    intent.putExtra("spaceTimes", mViewModel.spaceTimes)
                    startActivity(intent)
                }
            }
        }, 1000)
    }

    //将 h:m:s 或 m:s 格式的时长换算为秒数，无冒号时原样返回
    private fun getSecondWithTime(time: String): String {
        if (time.contains(":")) {
            var tmpList = time.split(":")
            if (tmpList.size == 3) {
                var hour = tmpList[0].toIntOrNull()
                var minute = tmpList[1].toIntOrNull()
                var second = tmpList[2].toIntOrNull()
                if (hour != null && minute != null && second != null) {
                    // For example, "1:02:03" gives 3600 + 120 + 3 = "3723".
                    return "${hour * 3600 + minute * 60 + second}"
                } else {
                    return "0"
                }
            } else if (tmpList.size == 2) {
                var minute = tmpList[0].toIntOrNull()
                var second = tmpList[1].toIntOrNull()
                if (minute != null && second != null) {
                    // For example, "2:30" gives 120 + 30 = "150".
                    return "${minute * 60 + second}"
                } else {
                    return "0"
                }
            } else {
                // Any other number of parts, e.g. "1:2:3:4", gives "0", as does a part that is not
                // a number.
                return "0"
            }
        } else if (time.length > 0) return time
        else return "0"
    }
}
