/*
 * Forwards the permission dialog's onInit callback to the walk view's background-location
 * permission check.
 */
package com.lantelio.ruiliao.walk.view

import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog

class WalkPermissionClickListener(private val walkView: RAWalkView): RAPermissionDialog.OnClickListener {
    override fun onInit() {
        walkView.checkBackgroundLocationPermission()
    }
}
