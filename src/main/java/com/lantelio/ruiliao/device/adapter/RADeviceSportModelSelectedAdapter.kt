/*
 * Lists selected sport models, loading each `icon_img_url` with Glide and labelling it by the
 * `language` given at construction. With "Chinese" the row shows `name`, with "English` it shows
 * `alias`.
 */
package com.lantelio.ruiliao.device.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RASportModelBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceSportModelSelBinding

/**
 * 嵌入式运动模型 已选择
 */
class RADeviceSportModelSelectedAdapter(val language: String) :
    BaseQuickAdapter<RASportModelBean, BaseDataBindingHolder<ItemDeviceSportModelSelBinding>>(R.layout.item_device_sport_model_sel) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceSportModelSelBinding>,
        item: RASportModelBean
    ) {
        holder.dataBinding?.let { binding ->
            Glide.with(context)
                .load(item.icon_img_url)
                .into(binding.ivSport)
            // The comparison is exact and case-sensitive; for any other language value `tvName` is
            // not written, so a recycled row keeps whatever text it had.
            if (language == "Chinese") {
                binding.tvName.text = item.name
            } else if (language == "English") {
                binding.tvName.text = item.alias
            }
        }
    }
}
