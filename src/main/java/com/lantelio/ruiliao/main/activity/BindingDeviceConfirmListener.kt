/*
 * Handles confirmation from RADeviceAlisaDialog by switching the activity over to the newly
 * confirmed device and bracelet id.
 */
package com.lantelio.ruiliao.main.activity

import com.telsaren.lib.domain.entity.MessageEvent
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.device.dialog.RADeviceAlisaDialog
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice
import org.greenrobot.eventbus.EventBus
import com.lantelio.ruiliao.global.Constant

class BindingDeviceConfirmListener(private val activity: RAMainActivity): RADeviceAlisaDialog.OnClickListener {
    override fun onConfirm(device: BLEDevice, bracelet_id: Int) {
        // unBindDevice runs first, before the new device is stored, and linkDevice runs last,
        // after MyApp and the activity hold the new values.
        activity.unBindDevice()

        MyApp.bleDevice = device
        activity.isNewAdd = true
        activity.new_bracelet_id = bracelet_id
        EventBus.getDefault().post(MessageEvent(Constant.REFRESH_DEVICE_LIST, 1))
        activity.refreshHealthPage()
        activity.linkDevice()
    }
}
