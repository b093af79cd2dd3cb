/*
 * Shows each dial in the full list by loading its `picUrl` into `ivDial` with Glide and putting
 * its name in `tvName`; neither value depends on the item's state.
 */
package com.lantelio.ruiliao.device.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RADeviceDialBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceDialAllBinding

/**
 * 表盘
 */
class RADeviceDialAllAdapter :
    BaseQuickAdapter<RADeviceDialBean, BaseDataBindingHolder<ItemDeviceDialAllBinding>>(R.layout.item_device_dial_all) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceDialAllBinding>,
        item: RADeviceDialBean
    ) {
        // Nothing is bound when the holder has no data binding.
        holder.dataBinding?.let { binding ->
            Glide.with(context)
                .load(item.picUrl)
                .into(binding.ivDial)
            binding.tvName.text = item.name
        }
    }
}
