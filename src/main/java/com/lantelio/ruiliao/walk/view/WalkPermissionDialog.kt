package com.lantelio.ruiliao.walk.view

import android.content.Context
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog

/**
 * 权限弹窗
 */
class WalkPermissionDialog(context: Context) : RAPermissionDialog(context, 2)
