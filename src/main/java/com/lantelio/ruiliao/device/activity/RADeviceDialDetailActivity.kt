/*
 * Shows one watch dial passed in the launching intent and installs it on a Bluetooth device.
 * Tapping the set area downloads the dial file over HTTP into app storage. sendDialToDevice then
 * sends it through BleSdkWrapper, and a progress bar shows the percentage. The installing flag is
 * set before the download starts. It is cleared when the download fails, when the transfer fails
 * or when progress reaches 100, and while it is set both back paths are ignored. A finished
 * install marks the bean installed and current and sets needRefresh, so leaving the page returns
 * result code 10000 to the caller.
 */
package com.lantelio.ruiliao.device.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.domain.entity.RADeviceDialBean
import com.telsaren.lib.net.utils.ThreadUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaDeviceDialDetailBinding
import com.lantelio.ruiliao.device.viewmodel.RADeviceDialDetailViewModel
import com.lantelio.ruiliao.utils.HttpUtils
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import java.io.File

class RADeviceDialDetailActivity :
    BaseMvvmDataBindingActivity<ActivityRaDeviceDialDetailBinding, RADeviceDialDetailViewModel>() {
    /**
     * Filled from the "itemBean" extra in initView. If the extra is missing it stays null, nothing
     * is shown and taps do nothing.
     */
    private var deviceBean: RADeviceDialBean? = null
    private var installing = false
    private var needRefresh = false // 是否需要刷新页面数据
    /**
     * Assigned only after a successful download, and read by sendDialToDevice as the file to send.
     */
    private var dialFile: File? = null
    override fun onBindLayout(): Int {
        return R.layout.activity_ra_device_dial_detail
    }

    override fun onBindViewModel(): Class<RADeviceDialDetailViewModel> {
        return RADeviceDialDetailViewModel::class.java
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }

    override fun initView() {
        setStatusBar()
        getBundleData()
        deviceBean?.let {
            Glide.with(mContext).load(it.picUrl).into(requireBinding().ivDial)
            requireBinding().tvName.text = it.name ?: ""

            // An installed dial keeps its set area, but tapping it does nothing because the click
            // handler requires isInstalled to be false.
            if (it.isInstalled) {
                requireBinding().tvStart.text = "已下载"
                requireBinding().clSet.setBackgroundResource(R.drawable.bg_corner_light_green_24)
            }

        }

    }

    /**
     * Works the same as the back button handler in initListener: ignored during an install, and it
     * sets the result code only after a successful install.
     */
    override fun onBackPressed() {
        if (installing) {
            return
        }
        if (needRefresh) {
            setResult(10000)
        }
        finish()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {

            if (installing) {
                return@setOnClickListener
            }
            if (needRefresh) {
                setResult(10000)
            }

            finish()
        }

        requireBinding().clSet.setOnClickListener {
            deviceBean?.let {
                // Only a dial that is not yet installed and has a file URL starting with "http"
                // starts an install; anything else makes the tap a no-op.
                if (!it.isInstalled   &&   !TextUtils.isEmpty(it.fileUrl) && it.fileUrl!!.startsWith("http") )
                {

                    // The button is swapped for the progress area and back navigation is locked
                    // before the asynchronous download begins.
                    requireBinding().clSet.visibility = View.INVISIBLE
                    requireBinding().clProgress.visibility = View.VISIBLE
                    installing = true
                    downloadBinFile(it.fileUrl!!)
                }
            }


        }

    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }
    private fun setStatusBar() {
        // 设置状态栏文字颜色及图标为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun getBundleData() {
        deviceBean = intent.getParcelableExtra("itemBean")
    }
    private fun downloadBinFile(url:String) {
        if (url.startsWith("http")) {
            Log.e("firmwareUpdate--HttpUtils", "url: $url")
            // The last path segment becomes the local file name, e.g. ".../dials/face1.bin" is
            // saved as "face1.bin" in filesDir/Device_dial.
            val fileName = url.split("/").last()
            HttpUtils.downFilePic(
                url,
                mContext.applicationContext.filesDir.absolutePath + File.separator + "Device_dial",
                fileName,
                object : HttpUtils.IDownLoadBack {
                    // Download progress is only logged; the on-screen bar shows the Bluetooth
                    // transfer, not the download.
                    override fun onFileDownLoad(progress: Int) {
                        Log.e("firmwareUpdate--HttpUtils", "onFileDownLoadProgress: $progress")
                    }

                    override fun downLoadFinish() {
                        Log.e("firmwareUpdate--HttpUtils", "downLoadFinish!!")
                    }

                    override fun finishDown(file: File?) {
                        Log.e("firmwareUpdate--HttpUtils", "finishDown--file:${file?.absolutePath}")
                        // A null file means the download failed, so the UI is restored and
                        // installing is cleared, which lets the user tap again.
                        if (file != null ) {
                            // Assigned before the post to the UI thread so sendDialToDevice reads
                            // the newly downloaded file.
                            dialFile = file
                            ThreadUtils.runOnUiThread { // 在UI线程更新ui
                                sendDialToDevice()
                                }
                        } else {
                            ThreadUtils.runOnUiThread {
                                requireBinding().clSet.visibility = View.VISIBLE
                                requireBinding().clProgress.visibility = View.INVISIBLE
                                installing = false
                                ToastUtil.showToastCenter("设置失败")
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 传输表盘固件到设备
     */
    private fun sendDialToDevice() {
      // Requires deviceBean to be non-null; the dial is sent with its customId.
      BleSdkWrapper.sendDailCenter(deviceBean!!.customId,dialFile,object : OnLeWriteCharacteristicListener {
          override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
              // The result data is read as an integer percentage. For example, 42 sets the bar to
              // 42 and shows "42%", and any value of 100 or more finishes the install.
              var process = handlerBleDataResult.data as Int
              Log.e("Dial", "onSuccess: $process")
              requireBinding().progressBar.progress = process
              requireBinding().tvDownloadInfo.text = "${process}%"
              if (process >= 100) {
                  requireBinding().clSet.visibility = View.VISIBLE
                  requireBinding().clProgress.visibility = View.INVISIBLE
                  requireBinding().tvStart.text = "设置成功"
                // The bean is changed in place, and needRefresh makes either back path return
                // result code 10000.
                deviceBean?.isInstalled = true

                deviceBean?.isCurrent = true

                  needRefresh = true
                  installing = false
                  ToastUtil.showToastCenter("设置成功")
              }
          }

          // A failed write resets the bar and text to 0, shows the set area again and clears
          // installing, so back navigation and a new tap work again.
          override fun onFailed(e: WriteBleException) {
              Log.e("Dial", "onFailed: $e")
              requireBinding().progressBar.progress = 0
              requireBinding().tvDownloadInfo.text = "0%"
              requireBinding().clSet.visibility = View.VISIBLE
              requireBinding().clProgress.visibility = View.INVISIBLE
              installing = false
              ToastUtil.showToastCenter("设置失败")
          }
      })
    }
}
