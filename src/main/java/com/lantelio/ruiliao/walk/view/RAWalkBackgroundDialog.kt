/*
 * Subclasses the confirm dialog with no added members, giving it its own type.
 */
package com.lantelio.ruiliao.walk.view

import android.content.Context
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog

class RAWalkBackgroundDialog(context: Context) : RAConfirmDialog(context)
