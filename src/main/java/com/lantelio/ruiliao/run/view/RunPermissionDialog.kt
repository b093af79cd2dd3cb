/*
 * Extends RAPermissionDialog without adding or overriding any behaviour.
 */
package com.lantelio.ruiliao.run.view

import android.content.Context

import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog

class RunPermissionDialog(context: Context) : RAPermissionDialog(context)
