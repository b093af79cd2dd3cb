package com.lantelio.ruiliao.run.view

import android.content.Context

import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog

/**
 * 位置权限提醒的弹窗
 */
class LocationConfirmDialog(context: Context?) : RAConfirmDialog(context)
