/*
 * Subclasses RAScanDeviceDialog, passing the main activity twice plus the string list.
 */
package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.device.dialog.RAScanDeviceDialog

class BindingDeviceScanDialog(activity: RAMainActivity, list: List<String>): RAScanDeviceDialog(activity, activity, list) {

}
