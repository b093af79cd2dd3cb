/*
 * Commits each sport entry in the activity's list with its index, then reports "uploadOver"
 * through sendConnectStatus.
 */
package com.lantelio.ruiliao.main.activity

class UploadActivityDataRunnable(val activity:RAMainActivity) : Runnable {
    override fun run() {
        activity.list.forEachIndexed { index, bean ->
            activity.commitSportData(index, bean)
        }
        activity.sendConnectStatus("uploadOver")
    }

}
