package com.lantelio.ruiliao.service

import android.content.Context

/**
 * 息屏后系统会关闭 Wi-Fi，定位随之变差：服务启动时让 Wi-Fi 保持开启
 */
interface IWifiAutoCloseDelegate {
    /** Whether the device has Wi-Fi on to keep. */
    fun isUseful(context: Context): Boolean

    fun initOnServiceStarted(context: Context)
}
