/*
 * Hosts a full-screen WebView whose title, URL and ad flag come from intent extras. initView sets
 * a light status bar, hands the view to WebViewHelper, installs the page and chrome clients, and
 * only then loads the URL. The progress bar is shown when a page starts and hidden one second
 * after progress reaches 100. The back key and the back button both go through back, which reports
 * result 10000 to the caller when opened as an ad, letting SplashADActivity continue. The
 * WebView's resume, pause and destroy follow the activity's.
 */
package com.lantelio.ruiliao.main.activity

import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaWebviewBinding
import com.lantelio.ruiliao.main.viewmodel.WebViewViewModel
import com.lantelio.ruiliao.utils.WebViewHelper

/**
 * webview页面
 */
class WebViewActivity : BaseMvvmDataBindingActivity<ActivityRaWebviewBinding, WebViewViewModel>() {

    /**
     * onResume, onPause and onDestroy rely on initView having assigned this first.
     */
    private lateinit var webView: WebView

    /**
     * SplashADActivity passes "1"; the other callers in these files omit the extra, leaving it
     * empty.
     */
    private var isAd = ""
    private var url = ""

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_webview
    }

    override fun initView() {
        setStatusBar()
        initWebViewSetting()

        getBundleData()
    }

    override fun onBindViewModel(): Class<WebViewViewModel> {
        return WebViewViewModel::class.java
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList()
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun onBackPressed() {
        back()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            back()
        }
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

        // Loading an empty document and stopping clears the page before teardown; destroy comes
        // last because the WebView cannot be used after it.
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.stopLoading()
        webView.removeAllViews()
        webView.clearCache(true)
        webView.clearHistory()
        webView.destroy()

        super.onDestroy()
    }

    private fun back() {
        if (isAd == "1") {
            // 10000 is the code SplashADActivity's result launcher checks before moving on to the
            // main screen.
            setResult(10000)
            finish()
        }
        else {
            finish()
        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun initWebViewSetting() {
        webView = requireBinding().webView
        //全局初始化webview的交互
        WebViewHelper.init(requireBinding().webView)

        //设置webViewClient来控制加载行为
        requireBinding().webView.webViewClient = object : WebViewClient() {
            //webview开始加载页面的回调
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                // Shows the bar again for each new navigation, since onProgressChanged may have
                // hidden it after an earlier load.
                if (requireBinding().progressBar.visibility != View.VISIBLE) {
                    requireBinding().progressBar.visibility = View.VISIBLE
                }
            }

            //获取 html 数据完毕，页面开始渲染和解析
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Returning null lets the WebView load every request normally.
                return null
            }
        }

        //webChromeClient 主要处理解析，渲染网页等浏览器做的事情
        requireBinding().webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                // Forwards the page's console output to logcat under the "console" tag, with level
                // and source.
                Log.e("console", "[" + consoleMessage.messageLevel() + "] " + consoleMessage.message() + "(" + consoleMessage.sourceId() + ")")
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Progress can still be reported after the activity's binding is gone, so the
                // update is skipped when binding is null.
                if (binding != null) {
                    requireBinding().progressBar.progress = newProgress
                    // 判断进度条是否达到100%
                    if (newProgress >= 100) {
                        // For example, progress 100 hides the bar 1000 ms later; the delayed block
                        // checks binding again because the activity may be destroyed by then.
                        Handler().postDelayed(
                            {
                                if (binding != null && requireBinding().progressBar.visibility == View.VISIBLE) {
                                    requireBinding().progressBar.visibility = View.INVISIBLE
                                }
                            }, 1000
                        )
                    }
                    else {
                        // 未达到100%，则进度条可见
                        if (requireBinding().progressBar.visibility != View.VISIBLE) {
                            requireBinding().progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
            override fun onReceivedTitle(view: WebView, title: String) {

            }
        }
    }

    private fun getBundleData() {
        isAd = intent.getStringExtra("isAd") ?: ""
        // A missing title leaves the navigation title blank.
        requireBinding().navTitle.text = intent.getStringExtra("title") ?: ""
        url = intent.getStringExtra("url") ?: ""

        // The URL is loaded after initWebViewSetting has installed the clients, so they track the
        // very first load.
        requireBinding().webView.loadUrl(url)
    }
}
