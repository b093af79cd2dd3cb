package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.device.dialog.RAModifyDeviceAlisaDialog

/**
 * 设置手环的别名
 */
internal class SetDeviceAliasDialog(activity: RAMainActivity) :
    RAModifyDeviceAlisaDialog(activity) {
}
