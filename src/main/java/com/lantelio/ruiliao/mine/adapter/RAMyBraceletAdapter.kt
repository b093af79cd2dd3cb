/*
 * Shows Bluetooth devices from the bracelet SDK in a list. The device whose name equals a stored
 * bound name gets a white label background and its own text colour. The last row gets rounded
 * bottom corners. The bound name is set from outside through setBindingDeviceName, and convert
 * reads it on every bind.
 */
package com.lantelio.ruiliao.mine.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceBinding
import com.zhj.bluetooth.zhjbluetoothsdk.bean.BLEDevice

class RAMyBraceletAdapter : BaseQuickAdapter<BLEDevice, BaseDataBindingHolder<ItemDeviceBinding>>(R.layout.item_device){

    /**
     * Changing this does not redraw rows already bound, so the caller must refresh the list
     * afterwards.
     */
    private var deviceName = ""

    override fun convert(holder: BaseDataBindingHolder<ItemDeviceBinding>, item: BLEDevice) {
        holder.dataBinding?.run {
            tvDevice.text = item.mDeviceName

            if (item.mDeviceName == deviceName){
                tvBinding.text = context.getString(R.string.yi_bang_ding)
                tvBinding.setTextColor(ContextCompat.getColor(context,R.color.color_00C3D2))
                tvBinding.setBackgroundResource(R.color.white)
            }
            else{
                tvBinding.text = context.getString(R.string.bang_ding)
                tvBinding.setTextColor(ContextCompat.getColor(context,R.color.color_2A2A2A))
                tvBinding.setBackgroundResource(R.drawable.bg_corner_2a_8)
            }

            // Both branches set the background because rows are recycled; without the else, a row
            // that was once last would keep its rounded corners.
            if (getItemPosition(item) == data.size - 1)
                clItem.setBackgroundResource(R.drawable.bg_bottom_corner_white_8)
            else
                clItem.setBackgroundResource(R.color.white)
        }
    }

    fun setBindingDeviceName(name:String){
        deviceName = name
    }
}
