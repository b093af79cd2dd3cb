/*
 * Subclass of RAMyRunRecordDialog that adds nothing and only forwards the context.
 */
package com.lantelio.ruiliao.run.view

import android.content.Context
import com.lantelio.ruiliao.run.dialog.RAMyRunRecordDialog

class InitMyRecordListDialog(
    context: Context
) : RAMyRunRecordDialog(context) {
}
