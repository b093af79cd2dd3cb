/*
 * Shows a report page in a WebView, loaded from the intent's "url" extra, and lets the user save
 * or share a full-page snapshot of it. initView sets a light status bar, configures the WebView
 * (JavaScript on, this activity exposed to page scripts, console output logged) and then reads the
 * extras and loads the page. Each share-dialog choice captures the page once into the shared
 * bitmap field. WeChat targets send that bitmap directly, while QQ, QZone and Weibo first write it
 * to a JPEG held in imgFile and reuse that file afterwards. Saving to the album, QQ and QZone ask
 * for album permission first and do nothing when it is refused.
 */
package com.lantelio.ruiliao.main.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.BitmapUtils
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.common.utils.SaveUtils
import com.telsaren.lib.common.utils.ext.px2dp
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaReportWebviewBinding
import com.lantelio.ruiliao.main.viewmodel.WebViewViewModel
import com.lantelio.ruiliao.train.dialog.RAShareDialog
import com.lantelio.ruiliao.wxapi.WXShare
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import kotlin.Pair

class RAReportActivity : BaseMvvmDataBindingActivity<ActivityRaReportWebviewBinding, WebViewViewModel>() {

    override fun initData() {}
    override fun initViewObservable() {}
    override fun initListener() {
        // The back arrow, the system back key and the bridge methods notWait and startRuiliao all
        // end the same way: the activity finishes without passing any result.
        requireBinding().ivbtnGoback.setOnClickListener {
            this.back()
        }
        requireBinding().ivShare.setOnClickListener {
            this.showShareDialog()
        }
    }

    override fun onBindLayout(): Int = R.layout.activity_ra_report_webview
    override fun onBackPressed() {
        back()
    }
    /**
     * Assigned only in initWebViewSetting, yet onResume, onPause and onDestroy use it, so initView
     * must run before those callbacks; otherwise lateinit throws.
     */
    private lateinit var webView: WebView;
    /**
     * The only value checked is "body", which hides the nav bar on load; a missing extra becomes
     * "".
     */
    private var type = ""
    private var url = ""
    private var isInit = true


    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any WebView is created, which is why it comes before super.onCreate
        // inflates the layout; it makes the WebView draw the whole document, not just the visible
        // part, so snapshots can cover the full page.
        WebView.enableSlowWholeDocumentDraw()
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        this.setStatusBar()
        initWebViewSetting()
        getBundleData()

    }

    override fun onBindViewModel(): Class<WebViewViewModel> = WebViewViewModel::class.java
    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList<Pair<Int, Any>>();
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onDestroy() {
        // Blanks the page and stops loading before the cache and history are cleared, and calls
        // destroy last, because a destroyed WebView must not be touched again.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.stopLoading()
        webView.removeAllViews()
        webView.clearCache(true)
        webView.clearHistory()
        webView.destroy()
        super.onDestroy()
    }

    private fun back() {
        finish()
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }


    private fun initWebViewSetting() {
        webView = requireBinding().webView
        val webSettings = webView.settings
        //支持javascript
        webSettings.javaScriptEnabled = true
        //字体大小
        webSettings.textZoom = 100
        // Page scripts reach the @JavascriptInterface methods below as window.android.<name>;
        // methods without the annotation stay hidden from the page.
        webView.addJavascriptInterface(
            this,
            "android"
        )
        requireBinding().webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
            }

            override fun onReceivedTitle(view: WebView, title: String) {
            }

            // Every console message is logged at error level whatever its own level, then handled
            // as the default client would.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                val level = consoleMessage.messageLevel()
                val s = consoleMessage.message()
                val sourceId = consoleMessage.sourceId()
                Log.e("console", "[$level] $s($sourceId)")
                return super.onConsoleMessage(consoleMessage)
            }
        })
    }

    @JavascriptInterface
    fun getAndroidStatusBarHeight(): Int {
        val px2dp = this.px2dp(statusBarHeight)
        Log.e(TAG, "statusBarDpHeight: $px2dp")
        return px2dp
    }

    @JavascriptInterface
    fun showNav() {
        // The page calls this on the WebView's JavaBridge thread; views change on the UI thread.
        runOnUiThread { requireBinding().clNav.visibility = View.VISIBLE }
    }

    @JavascriptInterface
    fun notWait() {
        finish()
    }

    @JavascriptInterface
    fun startRuiliao() {
        finish()
    }

    /**
     * INVISIBLE keeps the nav bar's space in the layout, and showNav later makes it visible again
     * when the page asks for it. If the "url" extra is missing, an empty string is passed to
     * loadUrl.
     */
    private fun getBundleData() {
        type = intent.getStringExtra("type") ?: ""
        if (type == "body") {
            requireBinding().clNav.visibility = View.INVISIBLE
        }
        url = intent.getStringExtra("url") ?: ""
        requireBinding().webView.loadUrl(url)
        Log.e(TAG, "getBundleData: url:$url")
    }


    private fun showShareDialog() {
        // Each dialog button maps to one share path below; cancelling only dismisses the dialog.
        val dialog = object : RAShareDialog(mContext) {}
        dialog.setOnClickListener(object : RAShareDialog.OnClickListener {
            override fun onDownload() {
                checkPermission()
            }

            override fun onWechat() {
                shareToWechat()
            }

            override fun onPyq() {
                shareToPYQ()
            }

            override fun onQQ() {
                PermissionCheckUtil.checkAlbumPermission(
                    this@RAReportActivity,
                    object : PermissionCallBack {
                        override fun result(state: Boolean) {
                            if (state) {
                                shareToQQ()
                            }
                        }
                    })

            }

            override fun onQQZone() {
                PermissionCheckUtil.checkAlbumPermission(
                    this@RAReportActivity,
                    object : PermissionCallBack {
                        override fun result(state: Boolean) {
                            if (state) {
                                shareToQQZone()
                            }
                        }
                    })
            }

            override fun onWeibo() {
                shareToWeiBo()
            }

            override fun onCancel() {

            }
        }).show()
    }

    /**
     * Captured at most once per activity, by whichever of share or save runs first, so later
     * changes to the page do not reach shares made afterwards.
     */
    private var bitmap: Bitmap? = null
    private fun shareToWechat() {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            // The capture can fail, so the result is checked again before it is sent.
            if (bitmap == null) bitmap = BitmapUtils.getFullWebViewSnapshot(webView)
            if (bitmap != null) {
                // 0: share to a WeChat chat
                WXShare.getInstance(mContext).shareImage(bitmap!!, WXShare.WXSceneSession)
            } else {
                ToastUtil.showToastCenter("图片生成失败")
            }
        } else {
            ToastUtil.showToastCenter("未安装微信App！")
        }
    }

    private fun shareToPYQ() {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            if (bitmap == null) bitmap = BitmapUtils.getFullWebViewSnapshot(webView)
            if (bitmap != null) {
                // 1: share to WeChat Moments
                WXShare.getInstance(mContext).shareImage(bitmap!!, WXShare.WXSceneTimeline)
            } else {
                ToastUtil.showToastCenter("图片生成失败")
            }
        } else {
            ToastUtil.showToastCenter("未安装微信App！")
        }
    }

    /**
     * JPEG copy of bitmap, written on the first QQ, QZone or Weibo share; later shares to any of
     * the three reuse this same file without writing it again.
     */
    private var imgFile: File? = null
    internal fun shareToQQ() {
        if (imgFile != null) {
            shareQQ(imgFile!!)
        } else {
            // Two failure steps give different toasts: a null snapshot shows the image-generation
            // message, and a failed file write shows the save-failed message.
            if (bitmap == null) bitmap = BitmapUtils.getFullWebViewSnapshot(webView)
            if (bitmap != null) {
                imgFile = transformBitmapToFile(bitmap!!)
                if (imgFile != null) {
                    shareQQ(imgFile!!)
                } else {
                    ToastUtil.showToastCenter("图片保存失败")
                }
            } else {
                ToastUtil.showToastCenter("图片生成失败")
            }
        }
    }

    private fun shareQQ(file: File) {
        val list = JShareInterface.getPlatformList()
        // Stops quietly when the QQ client check fails, logging the platform list to help diagnose
        // it; no toast is shown.
        if (!JShareInterface.isClientValid("QQ")) {
            Log.e(TAG, "shareQQ: 验证不通过--$list")
            return
        }
        val params = ShareParams()
        // 2: image share
        params.shareType = 2
        params.imagePath = file.absolutePath
        // Results arrive through the listener and are only logged; nothing changes in the UI.
        JShareInterface.share("QQ", params, object : PlatActionListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                Log.e(TAG, "onComplete: $p0--$p2")
            }

            override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                Log.e(TAG, "onError: $p0--$p2")
            }

            override fun onCancel(p0: Platform?, p1: Int) {
                Log.e(TAG, "onCancel: $p0--")
            }
        })
    }

    internal fun shareToQQZone() {
        if (imgFile != null) {
            shareQzone(imgFile!!)
        } else {
            if (bitmap == null) bitmap = BitmapUtils.getFullWebViewSnapshot(webView)
            if (bitmap != null) {
                imgFile = transformBitmapToFile(bitmap!!)
                if (imgFile != null) {
                    shareQzone(imgFile!!)
                } else {
                    ToastUtil.showToastCenter("图片保存失败")
                }
            } else {
                ToastUtil.showToastCenter("图片生成失败")
            }
        }
    }

    private fun shareQzone(file: File) {
        val params = ShareParams()
        // Same image share as shareQQ, but with no client check and with every callback left
        // empty.
        params.shareType = 2
        params.imagePath = file.absolutePath
        JShareInterface.share("QZone", params, object : PlatActionListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
            }

            override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
            }

            override fun onCancel(p0: Platform?, p1: Int) {

            }

        })
    }


    private fun shareToWeiBo() {
        if (imgFile != null) {
            shareWebo(imgFile!!)
        } else {
            if (bitmap == null) bitmap = BitmapUtils.getFullWebViewSnapshot(webView)
            if (bitmap != null) {
                imgFile = transformBitmapToFile(bitmap!!)
                if (imgFile != null) {
                    shareWebo(imgFile!!)
                } else {
                    ToastUtil.showToastCenter("图片保存失败")
                }
            } else {
                ToastUtil.showToastCenter("图片生成失败")
            }
        }
    }

    private fun shareWebo(file: File) {
        val params = ShareParams()
        params.shareType = 2
        params.imagePath = file.absolutePath
        // "SinaWeibo" is the platform name passed to JShare; outcomes are only logged.
        JShareInterface.share("SinaWeibo", params, object : PlatActionListener {
            override fun onComplete(p0: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                Log.e(TAG, "onComplete: $p0--$p2")
            }

            override fun onError(p0: Platform?, p1: Int, p2: Int, p3: Throwable?) {
                Log.e(TAG, "onError: $p0--$p2")

            }

            override fun onCancel(p0: Platform?, p1: Int) {
                Log.e(TAG, "onCancel: $p0--")
            }
        })
    }

    private fun checkPermission() {
        PermissionCheckUtil.checkAlbumPermission(
            this,
            object : PermissionCallBack {
                override fun result(state: Boolean) {
                    if (state) {
                        downloadImage()
                    }
                }

            })
    }

    private fun downloadImage() {
        // A null bitmap is still handed to SaveUtils; if saving reports false, no toast is shown.
        if (bitmap == null) bitmap = BitmapUtils.getFullWebViewSnapshot(webView)
        if (SaveUtils.saveBitmapToAlbum(mContext, bitmap)) ToastUtil.showToastCenter("保存成功！")
    }

    /**
     * The bitmap goes through BitmapUtils.compressImage and is then written as a quality-100 JPEG
     * to a new file in the app's pictures folder. use closes the stream even when writing throws.
     * Only an IOException is turned into null, and the callers show a toast in that case.
     */
    fun transformBitmapToFile(bitmap: Bitmap): File? {
        val imgFilePath = getImgFilePath(mContext)
        val compressed = BitmapUtils.compressImage(bitmap)
        val file = File(imgFilePath)
        return try {
            BufferedOutputStream(FileOutputStream(file)).use { stream ->
                compressed.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            }
            file
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun getImgFilePath(context: Context): String {
        // The !! throws if getExternalFilesDir returns null, for example when shared storage is
        // unavailable. Names come from the current time in milliseconds, so each call produces a
        // fresh "<millis>.jpg" path.
        val externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return externalFilesDir.absolutePath + "/" + System.currentTimeMillis() + ".jpg"
    }

    fun getFullWebViewSnapshot(webView: WebView): Bitmap {
        // UNSPECIFIED in both directions lets the WebView measure to its full content size rather
        // than the screen size. It is then laid out at that size, and a bitmap of the same width
        // and height receives the drawing.
        webView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        webView.layout(0, 0, webView.measuredWidth, webView.measuredHeight)
        webView.isDrawingCacheEnabled = true
        webView.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(webView.measuredWidth, webView.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, webView.measuredHeight.toFloat(), paint)
        webView.draw(canvas)
        return bitmap
    }


}
