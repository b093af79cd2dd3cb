/*
 * Share-action callback that only logs each outcome under the base activity's tag. The action code
 * is never logged.
 */
package com.lantelio.ruiliao.main.activity

import android.util.Log

import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform

import com.telsaren.lib.base.view.BaseActivity

import java.util.HashMap

internal class ShareUrlListener:PlatActionListener{
    override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>?) {
        // The data map may be null, in which case the template prints "null".
        Log.e(BaseActivity.TAG, "onComplete: $platform--$data")
    }

    override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable?) {
        // Only the error code is logged. The Throwable is dropped.
        Log.e(BaseActivity.TAG, "onError: $platform--$errorCode")
    }

    override fun onCancel(platform: Platform, action: Int) {
        Log.e(BaseActivity.TAG, "onCancel: $platform--")
    }
}
