/*
 * Exposes RAMyWalkRecordDialog in this package without adding any behaviour.
 */
package com.lantelio.ruiliao.walk.view

import android.content.Context
import com.lantelio.ruiliao.walk.dialog.RAMyWalkRecordDialog

class WalkRecordDialog(context: Context) : RAMyWalkRecordDialog(context)
