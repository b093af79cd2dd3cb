/*
 * Confirming the dialog opens the system app-details settings screen for this app's package
 * through the hosting activity, and cancelling does nothing.
 */
package com.lantelio.ruiliao.run.view

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog

class BackgroundPermissionClickListener(private val view: RARunView) : RAConfirmDialog.OnButtonClickListener {
    override fun onConfirm() {
        // Any exception from building or starting the intent is caught and only printed.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", view.context.packageName, null)
            intent.setData(uri)
            view.activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCancel() {
    }
}
