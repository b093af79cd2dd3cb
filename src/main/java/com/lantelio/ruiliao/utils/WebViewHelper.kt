/*
 * Applies one shared set of WebView settings. Call init before loading a page, because the
 * settings shape how later pages render.
 */
package com.lantelio.ruiliao.utils

import android.webkit.WebView

/**
 * WebView 的通用设置
 */
object WebViewHelper {

    fun init(webView: WebView) {
        val webSettings = webView.settings
        //支持javascript
        webSettings.javaScriptEnabled = true
        //页面的本地存储
        webSettings.domStorageEnabled = true
        //字体大小不随系统缩放
        webSettings.textZoom = 100
        //自适应屏幕宽度
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
    }
}
