/*
 * Forwards share-dialog clicks to the run detail activity: download goes to checkPermission, and
 * each share target goes to its own share method. Cancel shows the share icon again, plus either
 * the finish icon or, when isRecord is set, both back icons.
 */
package com.lantelio.ruiliao.run.activity

import android.view.View
import com.lantelio.ruiliao.train.dialog.RAShareDialog

class RARunDetailShareListener(private val activity: RARunDetailActivity) :
    RAShareDialog.OnClickListener {
    override fun onCancel() {
        if (!activity.isRecord) {
            activity.requireBinding().ivWanCheng.visibility = View.VISIBLE
        } else {
            activity.requireBinding().ivbtnGoback.visibility = View.VISIBLE
            activity.requireBinding().ivBack.visibility = View.VISIBLE
        }
        activity.requireBinding().ivShare.visibility = View.VISIBLE
    }

    override fun onDownload() {
        activity.checkPermission()
    }

    override fun onWechat() {
        activity.shareToWechat()
    }

    override fun onPyq() {
        activity.shareToPYQ()
    }

    override fun onQQ() {
        activity.shareToQQ()
    }

    override fun onQQZone() {
        activity.shareToQQZone()
    }

    override fun onWeibo() {
        activity.shareToWeiBo()
    }

}
