package com.lantelio.ruiliao.run.view

import android.content.Context

import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog

/**
 * 后台权限提醒的弹窗
 */
class BackgroundPermissionDialog(context: Context?) : RAConfirmDialog(context)
