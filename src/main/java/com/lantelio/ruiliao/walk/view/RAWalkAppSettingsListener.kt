/*
 * Opens the system app-details settings page for this app when the dialog's confirm button is
 * pressed, while cancel does nothing.
 */
package com.lantelio.ruiliao.walk.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog

class RAWalkAppSettingsListener(private val view: RAWalkView) : RAConfirmDialog.OnButtonClickListener {
    override fun onConfirm() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" scheme with this app's own package name picks out this app's details
            // page, not a general settings list.
            val uri = Uri.fromParts("package", view.context.packageName, null)
            intent.data = uri
            view.activity.startActivity(intent)//RA: 跳转应用程序设置页面
        } catch (e: Exception) {
            // A failure to start the activity is only printed, so the tap leaves the screen as it
            // was.
            e.printStackTrace()
        }
    }

    override fun onCancel() {

    }
}
