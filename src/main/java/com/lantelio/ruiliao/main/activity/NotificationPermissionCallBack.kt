/*
 * Receives a permission result and only logs it at error level, tagged RAMainActivity.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log
import com.telsaren.lib.common.utils.PermissionCallBack

class NotificationPermissionCallBack: PermissionCallBack {
    override fun result(success: Boolean) {
        Log.e("RAMainActivity", "允许推送通知result: $success")
    }
}
