/*
 * Shows each of the user's dials with its image loaded from `picUrl` through Glide, its name, and
 * a check mark reflecting whether it is the current dial. The icon is set on every bind, so
 * recycled rows always reflect the item they now hold.
 */
package com.lantelio.ruiliao.device.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RADeviceDialBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceDialMineBinding

/**
 * 表盘
 */
class RADeviceDialMineAdapter :
    BaseQuickAdapter<RADeviceDialBean, BaseDataBindingHolder<ItemDeviceDialMineBinding>>(R.layout.item_device_dial_mine) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceDialMineBinding>,
        item: RADeviceDialBean
    ) {
        holder.dataBinding?.let { binding ->
            Glide.with(context)
                .load(item.picUrl)
                .into(binding.ivDial)
            binding.tvName.text = item.name
            // Both branches set the image, so a reused row cannot keep a tick from the item it
            // showed before.
            if (item.isCurrent) {
                binding.ivCheck.setImageResource(R.drawable.ic_check)
            } else {
                binding.ivCheck.setImageResource(R.drawable.ic_uncheck)
            }
        }
    }
}
