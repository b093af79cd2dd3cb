/*
 * Subclasses the permission dialog from the skip package without adding members.
 */
package com.lantelio.ruiliao.walk.view

import android.content.Context
import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog

class RAWalkPermissionDialog(context: Context) : RAPermissionDialog(context)
