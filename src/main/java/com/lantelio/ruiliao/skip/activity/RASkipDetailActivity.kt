package com.lantelio.ruiliao.skip.activity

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
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaSkipDetailBinding
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.skip.dialog.RAModifySkipNumberDialog
import com.lantelio.ruiliao.skip.viewmodel.RASkipDetailViewModel
import com.lantelio.ruiliao.train.dialog.RAShareDialog
import com.lantelio.ruiliao.utils.CreateUtil
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.wxapi.WXShare
import java.util.Date

class RASkipDetailActivity :
    BaseMvvmDataBindingActivity<ActivityRaSkipDetailBinding, RASkipDetailViewModel>() {

    /**
     * True when the screen shows a stored record: editing, finishing and feeling choice are then
     * disabled. Set only from the "isRecord" extra, so it defaults to false.
     */
    var isRecord = false

    override fun onBindLayout(): Int = R.layout.activity_ra_skip_detail

    override fun onBindViewModel(): Class<RASkipDetailViewModel> =
        RASkipDetailViewModel::class.java


    /**
     * No extra binding variables are supplied.
     */
    override fun onBindVariableId(): List<Pair<Int, Any>> = ArrayList()


    override fun initView() {
        setStatusBar()
        // Must run before the isRecord branch below, because isRecord is read from the intent
        // here.
        getBundleData()
        getQRCodeView()
        if (!isRecord) {
            setInfoData()
        } else {
            requireBinding().ivBack.visibility = View.VISIBLE
            requireBinding().ivbtnGoback.visibility = View.VISIBLE
            requireBinding().ivWanCheng.visibility = View.GONE
            requireBinding().ivShare.visibility = View.GONE
            requireBinding().tvModify.visibility = View.GONE
            // In record mode the fields are filled later, when handleInfo receives true.
            mViewModel.getSportInfoData()
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        observe(mViewModel.commitLiveData, ::handleCommit)
        observe(mViewModel.commitSkipNumberLiveData, ::handleCommitSkipNumber)
        observe(mViewModel.infoLiveData, ::handleInfo)
    }

    /**
     * For a new session, back does not finish here. It submits the feeling, and handleCommit
     * then navigates home. When offline, back only shows a toast and the screen stays open.
     */
    override fun onBackPressed() {
        if (!isRecord) {
            if (NetworkHelper(this).isConnected()) {
                mViewModel.commitFeeling()
            } else {
                ToastUtil.showToastCenter(getString(R.string.check_net))
            }
        } else {
            this.finish()
        }
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            this.finish()
        }
        requireBinding().ivWanCheng.setOnClickListener {
            if (NetworkHelper(this).isConnected()) {
                mViewModel.commitFeeling()
            } else {
                ToastUtil.showToastCenter(getString(R.string.check_net))
            }
        }
        requireBinding().ivShare.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivWanCheng.visibility = View.INVISIBLE
            } else {
                requireBinding().ivbtnGoback.visibility = View.INVISIBLE
                requireBinding().ivBack.visibility = View.INVISIBLE
            }
            requireBinding().ivShare.visibility = View.INVISIBLE
            // The buttons hidden above come back only through onCancel, which restores the same
            // set by mode. The other choices leave them hidden.
            object : RAShareDialog(mContext) {}.setOnClickListener(object :
                RAShareDialog.OnClickListener {
                override fun onWechat() {
                    shareToWechat()
                }

                override fun onPyq() {
                    shareToPYQ()
                }

                override fun onQQ() {
                }

                override fun onQQZone() {

                }

                override fun onWeibo() {

                }

                override fun onCancel() {
                    if (!isRecord) {
                        requireBinding().ivWanCheng.visibility = View.VISIBLE
                    } else {
                        requireBinding().ivbtnGoback.visibility = View.VISIBLE
                        requireBinding().ivBack.visibility = View.VISIBLE
                    }
                    requireBinding().ivShare.visibility = View.VISIBLE
                }

                override fun onDownload() {
                    checkPermission()
                }
            }).show()
        }
        requireBinding().tvModify.setOnClickListener {
            object : RAModifySkipNumberDialog(mContext) {}
                .setOnClickListener(object : RAModifySkipNumberDialog.OnClickListener {
                    override fun onConfirm(number: String) {
                        // Stored before the request so handleCommitSkipNumber can show the edited
                        // value once the commit returns.
                        mViewModel.number = number
                        mViewModel.commitSkipNumber(number)
                    }
                })
                .setData(
                    mViewModel.second / 60.0,
                    mViewModel.num.toString()
                )
                .show()
        }
        requireBinding().ivFeelGood.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivFeelGoodChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
                // The feeling codes 1, 2 and 3 match the strings "1", "2" and "3" that setInfoData
                // reads back from a stored record.
                mViewModel.feeling = 1
            }
        }
        requireBinding().ivFeelNotBad.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
                mViewModel.feeling = 2
            }
        }
        requireBinding().ivFeelNotGood.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.VISIBLE
                mViewModel.feeling = 3
            }
        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun getBundleData() {
        // Missing extras fall back to "", 0 or false, so later code never sees null here.
        mViewModel.type = intent.getStringExtra("type") ?: ""
        mViewModel.count = intent.getStringExtra("count") ?: ""
        mViewModel.startTime = intent.getLongExtra("startTime", 0)
        mViewModel.endTime = intent.getLongExtra("endTime", 0)
        mViewModel.num = intent.getIntExtra("num", 0)
        mViewModel.length = intent.getStringExtra("length") ?: ""
        mViewModel.second = intent.getIntExtra("second", 0)
        mViewModel.recordId = intent.getStringExtra("recordId") ?: ""
        isRecord = intent.getBooleanExtra("isRecord", false)
    }


    private fun back() {
        val intent = Intent(this, RAMainActivity::class.java)
        intent.putExtra("refreshHome", "1")
        // Assigning flags replaces any existing flags before SINGLE_TOP is added. Together, if
        // RAMainActivity is already in the task, the activities above it are closed and that
        // instance receives the intent instead of being recreated.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    private fun setInfoData() {
        if (mViewModel.recordBean != null) {
            // A record without a count is shown as the first session.
            mViewModel.trainTimes = mViewModel.recordBean?.count ?: 1
            val userInfo = LoginManager.getUserInfo()
            if (userInfo != null) {
                Glide.with(mContext).load(userInfo.avatar_url)
                    .placeholder(R.drawable.ic_avatar_logout)
                    .error(R.drawable.ic_avatar_logout).into(requireBinding().ivAvatar)
                requireBinding().tvName.text = userInfo.nickname ?: ""
            }
            requireBinding().tvCalorie.text = mViewModel.recordBean?.expend ?: "0"
            requireBinding().tvTrainTime.text = mViewModel.recordBean?.create_time
            // Any language value other than "Chinese" or "English" leaves tvTrainCount as laid
            // out.
            when (MyApp.spUtils.getString("user_Language", "")) {
                "Chinese" -> {
                    requireBinding().tvTrainCount.text = "第" + mViewModel.trainTimes + "次"
                }
                "English" -> {
                    requireBinding().tvTrainCount.text = "No." + mViewModel.trainTimes
                }
            }
            requireBinding().tvTime.text = mViewModel.recordBean?.length ?: "00:00:00"
            requireBinding().tvTimes.text = (mViewModel.recordBean?.num ?: 0).toString()
            when (mViewModel.recordBean?.feeling) {
                "1" -> {
                    requireBinding().ivFeelGoodChoose.visibility = View.VISIBLE
                    requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                    requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
                }
                "2" -> {
                    requireBinding().ivFeelGoodChoose.visibility = View.GONE
                    requireBinding().ivFeelNotBadChoose.visibility = View.VISIBLE
                    requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
                }
                "3" -> {
                    requireBinding().ivFeelGoodChoose.visibility = View.GONE
                    requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                    requireBinding().ivFeelNotGoodChoose.visibility = View.VISIBLE
                }
            }
        } else {
            val userInfo = LoginManager.getUserInfo()
            if (userInfo != null) {
                Glide.with(mContext).load(userInfo.avatar_url)
                    .placeholder(R.drawable.ic_avatar_logout)
                    .error(R.drawable.ic_avatar_logout).into(requireBinding().ivAvatar)
                requireBinding().tvName.text = userInfo.nickname ?: ""
                // A missing weight counts as 0.0. Without user info the calorie is not computed
                // and tvCalorie keeps its layout text.
                mViewModel.calorie =
                    mViewModel.calculateCalorie(userInfo.weight ?: 0.0, mViewModel.second)
                requireBinding().tvCalorie.text = mViewModel.calorie.toString()
            }
            // A new session is stamped with the current time, not startTime.
            requireBinding().tvTrainTime.text =
                DateUtil.formatDate(Date(), DateUtil.FormatType.yyyyMMddHHmmss)
            when (MyApp.spUtils.getString("user_Language", "")) {
                "Chinese" -> {
                    requireBinding().tvTrainCount.text = "第" + mViewModel.trainTimes + "次"
                }
                "English" -> {
                    requireBinding().tvTrainCount.text = "No." + mViewModel.trainTimes
                }
            }
            requireBinding().tvTime.text = mViewModel.length
            requireBinding().tvTimes.text = mViewModel.num.toString()
        }
    }

    /**
     * 分享到微信
     */
    private fun shareToWechat() {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            // The captured image is the whole scroll view content; a null bitmap means capture
            // failed.
            val mBitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
            if (mBitmap != null) {
                // This differs from shareToPYQ only in the second shareImage argument.
                WXShare.getInstance(mContext).shareImage(mBitmap, WXShare.WXSceneSession)
            } else {
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    /**
     * 分享到朋友圈
     */
    private fun shareToPYQ() {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            val mBitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
            if (mBitmap != null) {
                WXShare.getInstance(mContext).shareImage(mBitmap, WXShare.WXSceneTimeline)
            } else {
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        PermissionCheckUtil.checkAlbumPermission(this, object : PermissionCallBack {
            override fun result(success: Boolean) {
                if (success) {
                    // If permission is denied, nothing happens and no message is shown.
                    downloadImage()
                }
            }
        })
    }

    /**
     * 图片保存到本地相册
     */
    private fun downloadImage() {
        val mBitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
        // Only success gives feedback; a failed save is silent.
        if (SaveUtils.saveBitmapToAlbum(mContext, mBitmap)) {
            ToastUtil.showToastCenter(getString(R.string.save_success))
        }
    }

    /**
     * Navigates home whatever the result value is.
     */
    private fun handleCommit(result: Boolean) {
        back()
    }

    private fun handleCommitSkipNumber(result: Boolean) {
        // Hiding the button allows one edit per screen once the commit returns.
        requireBinding().tvModify.visibility = View.GONE
        requireBinding().tvTimes.text = mViewModel.number
    }

    /**
     * 处理详情页面请求返回数据
     */
    private fun handleInfo(result: Boolean) {
        if (result) {
            setInfoData()
        }
    }

    private fun getQRCodeView() {
        // Both codes are 200 × 200 pixels.
        val bitmap = CreateUtil.createQRCode("https://api.app-guide.example/activity/#/guide", 200, 200)
        requireBinding().ivQr.setImageBitmap(bitmap)
        val iosQrBitmap = CreateUtil.createQRCode(
            "https://apps.apple.com/app/id0000000000",
            200,
            200
        )
        requireBinding().ivQrIos.setImageBitmap(iosQrBitmap)
    }
}
