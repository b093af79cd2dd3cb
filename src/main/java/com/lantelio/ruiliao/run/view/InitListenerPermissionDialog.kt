/*
 * Permission dialog built with 2 as its second constructor argument.
 */
package com.lantelio.ruiliao.run.view

import android.content.Context
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog

class InitListenerPermissionDialog(context: Context) :
    RAPermissionDialog(context, 2) {
}
