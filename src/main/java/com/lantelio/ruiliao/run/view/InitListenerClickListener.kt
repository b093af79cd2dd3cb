/*
 * Permission-dialog listener whose onInit asks the run view to check background location
 * permission.
 */
package com.lantelio.ruiliao.run.view

import com.lantelio.ruiliao.skip.dialog.RAPermissionDialog

class InitListenerClickListener(val view: RARunView) :
    RAPermissionDialog.OnClickListener {
    override fun onInit() {
        view.checkBackgroundLocationPermission()
    }
}
