/*
 * Lists BLE devices found by a scan, one row per `BLEDevice`, showing only its `mDeviceName` in
 * `tvDevice`.
 */
package com.lantelio.ruiliao.device.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceScanBinding
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice

/**
 * 扫描到
 */
class RAScanningAdapter  :
    BaseQuickAdapter<BLEDevice, BaseDataBindingHolder<ItemDeviceScanBinding>>(R.layout.item_device_scan) {

    //正在绑定的设备
    private var deviceName = ""

    /**
     * Rows show only the device name and carry no binding state.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemDeviceScanBinding>, item: BLEDevice) {
        holder.dataBinding?.let { binding ->
            binding.tvDevice.text = item.mDeviceName

        }
    }

    fun setBindingDeviceName(name: String){
        deviceName = name
    }
}
