/*
 * Shows the summary screen for a training session, either one just finished or a saved record
 * reopened, as chosen by the isRecord intent extra. initView copies the intent extras into the
 * view model and draws the QR codes. It then fills the views from the current course, or asks the
 * view model for the record, which comes back through infoLiveData and handleInfo. The feeling
 * icons store a code of 1 to 3 in the view model, commitFeeling sends it, and the commit result
 * returns the user to the main screen. Sharing snapshots the scroll view into a bitmap for WeChat
 * or the photo album.
 */
package com.lantelio.ruiliao.train.activity

import android.content.Intent
import android.view.View
import com.bumptech.glide.Glide
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.BitmapUtil
import com.telsaren.lib.common.utils.DateUtil
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.common.utils.SaveUtils
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaTrainDetailBinding
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.train.dialog.RAShareDialog
import com.lantelio.ruiliao.train.viewmodel.RATrainDetailViewModel
import com.lantelio.ruiliao.utils.CreateUtil
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.wxapi.WXShare
import java.util.ArrayList
import java.util.Date

/**
 * The base class supplies mViewModel, mContext and requireBinding(), which every method here uses
 * to reach the view model and the layout's views.
 */
class RATrainDetailActivity : BaseMvvmDataBindingActivity<ActivityRaTrainDetailBinding, RATrainDetailViewModel>() {
    /**
     * False for a session that has just been completed and true when viewing an existing record.
     * It is set in getBundleData, and each click handler reads it to pick which buttons to hide,
     * restore or lock.
     */
    var isRecord: Boolean = false

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_train_detail
    }

    override fun onBindViewModel(): Class<RATrainDetailViewModel> {
        return RATrainDetailViewModel::class.java
    }

    /**
     * Returns an empty list, so no layout variables are bound; every view is filled by hand
     * through requireBinding().
     */
    override fun onBindVariableId(): List<Pair<Int, Any>> {
        return ArrayList()
    }

    override fun initView() {
        setStatusBar()
        // This must run before the branch below because it sets isRecord; without it isRecord
        // stays false and a record would open as a new session.
        getBundleData()
        getQRCodeView()
        if (!isRecord) {
            setInfoData()
        } else {
            requireBinding().ivBack.visibility = View.VISIBLE
            requireBinding().ivbtnGoback.visibility = View.VISIBLE
            requireBinding().ivWanCheng.visibility = View.GONE
            requireBinding().ivShare.visibility = View.GONE
            // Record mode shows only the back controls. The data loads asynchronously and is drawn
            // later by handleInfo.
            mViewModel.getSportInfoData()
        }
    }

    override fun initListener() {
        // Keeps an explicit reference so the nested listener objects can reach the activity's
        // members and its view model.
        val activity = this
        requireBinding().ivbtnGoback.setOnClickListener {
            activity.finish()
        }
        requireBinding().ivWanCheng.setOnClickListener {
            // When offline the tap only shows a toast, so the feeling stays unsent and the screen
            // stays open.
            if (NetworkHelper(activity).isConnected) {
                activity.mViewModel.commitFeeling()
            } else {
                ToastUtil.showToastCenter(activity.getString(R.string.check_net))
            }
        }
        // Hides the action buttons for the current mode and reveals the QR panel clQr. onCancel
        // restores the buttons but leaves clQr visible.
        requireBinding().ivShare.setOnClickListener {
            if (!activity.isRecord) {
                requireBinding().ivWanCheng.visibility = View.INVISIBLE
            } else {
                requireBinding().ivbtnGoback.visibility = View.INVISIBLE
                requireBinding().ivBack.visibility = View.INVISIBLE
            }
            requireBinding().ivShare.visibility = View.INVISIBLE
            requireBinding().clQr.visibility = View.VISIBLE
            val dialog = object : RAShareDialog(activity.mContext) {}
            dialog.setOnClickListener(object : RAShareDialog.OnClickListener {
                override fun onWechat() {
                    activity.shareToWechat()
                }

                override fun onDownload() {
                    activity.checkPermission()
                }

                override fun onPyq() {
                    activity.shareToPYQ()
                }

                override fun onQQ() {

                }

                override fun onWeibo() {

                }

                override fun onQQZone() {

                }

                // Restores the same buttons that the share tap hid, chosen by the same isRecord
                // test.
                override fun onCancel() {
                    if (!activity.isRecord) {
                        requireBinding().ivWanCheng.visibility = View.VISIBLE
                    } else {
                        requireBinding().ivbtnGoback.visibility = View.VISIBLE
                        requireBinding().ivBack.visibility = View.VISIBLE
                    }
                    requireBinding().ivShare.visibility = View.VISIBLE
                }

            })
            dialog.show()
        }
        // Feeling codes are 1 for good, 2 for not bad and 3 for not good, the same codes
        // setInfoData reads back as strings from recordBean.feeling. The isRecord check makes a
        // saved record's feeling read-only.
        requireBinding().ivFeelGood.setOnClickListener {
            if (!activity.isRecord) {
                activity.mViewModel.feeling = 1
                requireBinding().ivFeelGoodChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
            }
        }
        requireBinding().ivFeelNotBad.setOnClickListener {
            if (!activity.isRecord) {
                activity.mViewModel.feeling = 2
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
            }
        }
        requireBinding().ivFeelNotGood.setOnClickListener {
            if (!activity.isRecord) {
                activity.mViewModel.feeling = 3
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.VISIBLE
            }
        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun getBundleData() {
        // Missing extras default to 0 or "", so these view model fields never receive null.
        mViewModel.startTime = intent.getLongExtra("startTime", 0)
        mViewModel.endTime = intent.getLongExtra("endTime", 0)
        mViewModel.length = intent.getStringExtra("length") ?: ""
        mViewModel.calorie = intent.getStringExtra("calorie") ?: ""
        mViewModel.recordId = intent.getStringExtra("recordId") ?: ""
        isRecord = intent.getBooleanExtra("isRecord", false)
    }

    override fun onBackPressed() {
        // A finished session must commit its feeling before leaving. A viewed record just closes.
        if (!isRecord) {
            // The screen is not closed here; handleCommit leaves once the commit result arrives.
            if (NetworkHelper(this).isConnected) {
                mViewModel.commitFeeling()
            } else {
                ToastUtil.showToastCenter(getString(R.string.check_net))
            }
        } else{
            finish()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP with FLAG_ACTIVITY_SINGLE_TOP brings an existing RAMainActivity to
     * the front and finishes the activities above it, this one included. The refreshHome extra of
     * "1" then reaches that existing instance instead of a new one.
     */
    private fun back() {
        val intent = Intent(this, RAMainActivity::class.java)
        intent.putExtra("refreshHome", "1")
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * The recordBean branch draws a loaded record, and the other branch draws a session just
     * finished. The count label is set only for the stored languages "Chinese" and "English"; any
     * other value leaves tvTrainCount unchanged.
     */
    private fun setInfoData() {
        if (mViewModel.recordBean != null) {
            // A record with no count is shown as the first session.
            mViewModel.trainTimes = mViewModel.recordBean?.count ?: 1
            val userInfo = LoginManager.getUserInfo()
            if (userInfo != null) {
                Glide.with(mContext).load(userInfo.avatar_url)
                    .placeholder(R.drawable.ic_avatar_logout)
                    .error(R.drawable.ic_avatar_logout)
                    .into(requireBinding().ivAvatar)
                requireBinding().tvName.text = userInfo.nickname ?: ""
            }
            requireBinding().tvTrainTime.text = mViewModel.recordBean?.create_time
            requireBinding().tvTrain.text = mViewModel.recordBean?.title ?: ""
            if (MyApp.spUtils.getString("user_Language", "") == "Chinese") {
                requireBinding().tvTrainCount.text = "第" + mViewModel.trainTimes + "次"
            } else if (MyApp.spUtils.getString("user_Language", "") == "English") {
                requireBinding().tvTrainCount.text = "No." + mViewModel.trainTimes
            }
            // In record mode both duration views show the record's length, falling back to
            // "00:00:00".
            requireBinding().tvTime.text = mViewModel.recordBean?.length ?: "00:00:00"
            requireBinding().tvTimes.text = mViewModel.recordBean?.length ?: "00:00:00"
            requireBinding().tvCalorie.text = mViewModel.recordBean?.expend ?: "0"
            if (mViewModel.recordBean?.feeling == "1") {
                requireBinding().ivFeelGoodChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
            } else if (mViewModel.recordBean?.feeling == "2") {
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
            } else if (mViewModel.recordBean?.feeling == "3") {
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.VISIBLE
            }
        } else {
            val userInfo = LoginManager.getUserInfo()
            if (userInfo != null) {
                Glide.with(mContext).load(userInfo.avatar_url)
                    .placeholder(R.drawable.ic_avatar_logout)
                    .error(R.drawable.ic_avatar_logout)
                    .into(requireBinding().ivAvatar)
                requireBinding().tvName.text = userInfo.nickname ?: ""
            }
            // A new session is stamped with the current time, not with the startTime or endTime
            // extras.
            val date = Date()
            val dateStr = DateUtil.formatDate(date, DateUtil.FormatType.yyyyMMddHHmmss)
            requireBinding().tvTrainTime.text = dateStr
            requireBinding().tvTrain.text = LoginManager.getCourseBean()?.title ?: ""
            // This counts the session being shown. For example, a training_num of 4 gives 5,
            // displayed as "No.5" or "第5次".
            mViewModel.trainTimes = (LoginManager.getCourseBean()?.training_num ?: 0) + 1
            if (MyApp.spUtils.getString("user_Language", "") == "Chinese") {
                requireBinding().tvTrainCount.text = "第" + mViewModel.trainTimes + "次"
            } else if (MyApp.spUtils.getString("user_Language", "") == "English") {
                requireBinding().tvTrainCount.text = "No." + mViewModel.trainTimes
            }
            // tvTime shows the length passed in the intent, while tvTimes shows the course's
            // planned total from getCourseTime.
            requireBinding().tvTime.text = mViewModel.length
            requireBinding().tvTimes.text = getCourseTime()
            requireBinding().tvCalorie.text = mViewModel.calorie
        }
    }

    override fun initData() {

    }

    // Sums the durations (in seconds) of all action items in the current course.
    private fun getCourseTime(): String {
        // Null action lists are skipped, and a missing or non-numeric time adds 0. For example,
        // times "30", "abc" and "0:45" sum to 75 seconds: m:s and h:m:s count as the download
        // screen reads them.
        var seconds = 0
        val action = LoginManager.getCourseBean()?.action
        if (action != null) {
            for (bean in action) {
                val list = bean.list ?: continue
                for (item in list) {
                    // Each colon-separated part shifts the running sum up by 60. For example,
                    // "1:02:03" folds to ((0·60+1)·60+2)·60+3 = 3723 seconds.
                    seconds += item.time?.split(":")?.fold(0) { sum, part -> sum * 60 + (part.toIntOrNull() ?: 0) } ?: 0
                }
            }
        }
        return setTime(seconds)
    }

    // Formats a duration in seconds as HH:mm:ss.
    private fun setTime(mss: Int): String {
        // Example: 3725 gives 1 hour, (3725−3600)/60 = 2 minutes and 5 seconds, so "01:02:05"; 75
        // takes the else branch and gives "00:01:15". Hours are padded to two digits only, so 100
        // hours or more print three digits.
        return if (mss >= 60 * 60) {
            val hours = mss / (60 * 60)
            val minutes = (mss - hours * (60 * 60)) / 60
            val seconds = (mss - hours * (60 * 60)) % 60

            val h = if (hours < 10) "0" + hours else hours.toString()
            val m = if (minutes < 10) "0" + minutes else minutes.toString()
            val s = if (seconds < 10) "0" + seconds else seconds.toString()

            h + ":" + m + ":" + s
        } else {
            val minutes = mss / 60
            val seconds = mss % 60

            val m = if (minutes < 10) "0" + minutes else minutes.toString()
            val s = if (seconds < 10) "0" + seconds else seconds.toString()

            "00:$m:$s"
        }
    }

    /**
     * Connects the three view model results to their handlers. The screen reacts only through
     * these callbacks after the asynchronous calls it starts.
     */
    override fun initViewObservable() {
        observe(
            mViewModel.totalLiveData,
            ::handleTotal
        )
        observe(
            mViewModel.commitLiveData,
            ::handleCommit
        )
        observe(
            mViewModel.infoLiveData,
            ::handleInfo
        )
    }

    /**
     * Navigates to the main screen whatever result value is delivered.
     */
    fun handleCommit(result: Boolean) {
        back()
    }

    /**
     * Only a true result redraws the screen. setInfoData then takes its record branch if
     * recordBean has been filled.
     */
    fun handleInfo(result: Boolean) {
        if (result) {
            setInfoData()
        }
    }

    /**
     * Stores the total count as a string and parses it back, so a null count becomes "0" and
     * trainTimes becomes 1. For example, a count of 7 shows "No.8". The label replaces whatever
     * setInfoData wrote if this arrives later.
     */
    fun handleTotal(bean: RAWalkRecordTotalDataBean) {
        LoginManager.setNum_fitness((bean.count ?: 0).toString())
        mViewModel.trainTimes = LoginManager.getNum_fitness().toInt() + 1
        if (MyApp.spUtils.getString("user_Language", "") == "Chinese") {
            requireBinding().tvTrainCount.text = "第" + mViewModel.trainTimes + "次"
        } else if (MyApp.spUtils.getString("user_Language", "") == "English") {
            requireBinding().tvTrainCount.text = "No." + mViewModel.trainTimes
        }
    }

    /**
     * WeChat must be installed before a bitmap is made. The snapshot of mNestedScrollView is sent
     * to a chat through WXSceneSession.
     */
    fun shareToWechat() {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            val bitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
            if (bitmap != null) {
                WXShare.getInstance(mContext).shareImage(bitmap, WXShare.WXSceneSession)
            } else{
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    /**
     * Same steps as shareToWechat, but the image goes to the timeline through WXSceneTimeline.
     */
    fun shareToPYQ() {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            val bitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
            if (bitmap != null) {
                WXShare.getInstance(mContext).shareImage(bitmap, WXShare.WXSceneTimeline)
            } else{
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    /**
     * The image is saved only when the album permission is granted; a denial produces no message
     * here.
     */
    fun checkPermission() {
        PermissionCheckUtil.checkAlbumPermission(this, object : PermissionCallBack {
            override fun result(success: Boolean) {
                if (success) {
                    downloadImage()
                }
            }
        })
    }

    /**
     * Takes the same scroll view snapshot as the share paths. Only a successful save is reported
     * to the user.
     */
    private fun downloadImage() {
        val bitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
        val isSuccess = SaveUtils.saveBitmapToAlbum(mContext, bitmap)
        if (isSuccess) {
            ToastUtil.showToastCenter(getString(R.string.save_success))
        }
    }

    /**
     * Builds two 200×200 QR bitmaps, one for ivQr and one for ivQrIos. They are drawn once at
     * start, so they are already in place when the share flow reveals the QR panel.
     */
    private fun getQRCodeView() {
        var qrcodeBitmap = CreateUtil.createQRCode("https://qr-host.example/activity/#/guide", 200, 200)
        requireBinding().ivQr.setImageBitmap(qrcodeBitmap)

        qrcodeBitmap = CreateUtil.createQRCode("https://apps.apple.com/cn/app/example-app/idYOUR_APP_ID", 200, 200)
        requireBinding().ivQrIos.setImageBitmap(qrcodeBitmap)
    }
}
