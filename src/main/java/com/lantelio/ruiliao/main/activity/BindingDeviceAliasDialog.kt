/*
 * Subclasses RADeviceAlisaDialog for the main activity and one BLEDevice, adding no members.
 */
package com.lantelio.ruiliao.main.activity

import com.lantelio.ruiliao.device.dialog.RADeviceAlisaDialog
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice

class BindingDeviceAliasDialog(activity: RAMainActivity, device: BLEDevice): RADeviceAlisaDialog(activity, device) {
}
