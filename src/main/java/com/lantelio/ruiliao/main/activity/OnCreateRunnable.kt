/*
 * Only when a login token is present, calls checkNotificationPermission, getSportRoom and
 * pushToActivity on the activity, in that order.
 */
package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.utils.LoginManager

internal class OnCreateRunnable(private val activity: RAMainActivity) :Runnable{
    override fun run() {
        //已登录时才检查通知权限
        if (LoginManager.getToken().isNotEmpty()){
            activity.checkNotificationPermission()
            activity.getSportRoom()
            activity.pushToActivity()
        }
    }

}
