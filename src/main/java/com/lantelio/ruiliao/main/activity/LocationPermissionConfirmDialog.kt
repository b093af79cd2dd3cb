/*
 * Subclasses RAConfirmDialog for the main activity, adding no members.
 */
package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.walk.dialog.RAConfirmDialog

class LocationPermissionConfirmDialog(activity: RAMainActivity): RAConfirmDialog(activity) {

}
