package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.device.dialog.RAModifyDeviceAlisaDialog

/**
 * 设置手环的别名
 */
internal class RAMainActivitySetDeviceAlisa1(activity: RAMainActivity) :
    RAModifyDeviceAlisaDialog(activity) {
}
