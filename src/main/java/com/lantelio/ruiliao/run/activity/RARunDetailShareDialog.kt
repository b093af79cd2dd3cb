/*
 * Subclass of RAShareDialog that adds nothing and is built from a Context like its parent.
 */
package com.lantelio.ruiliao.run.activity

import android.content.Context
import com.lantelio.ruiliao.train.dialog.RAShareDialog

class RARunDetailShareDialog(context: Context) : RAShareDialog(context) {
}
