/*
 * Lists sport models not yet selected, showing icon and language-dependent label like the selected
 * list. It also shows an add label coloured by the `isEnough` flag: grey `color_999999` when set,
 * otherwise `color_00C3D2`. The flag is read at bind time, so callers set it and then the rows
 * must be rebound to show the change.
 */
package com.lantelio.ruiliao.device.adapter

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RASportModelBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceSportModelUnSelBinding

/**
 * 嵌入式运动模型 未选择
 */
class RADeviceSportModelUnSelectedAdapter(val language: String) :
    BaseQuickAdapter<RASportModelBean, BaseDataBindingHolder<ItemDeviceSportModelUnSelBinding>>(R.layout.item_device_sport_model_un_sel) {

    /**
     * Shared by every row; read each time a row is bound.
     */
    var isEnough = false

    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceSportModelUnSelBinding>,
        item: RASportModelBean
    ) {
        holder.dataBinding?.let { binding ->
            Glide.with(context)
                .load(item.icon_img_url)
                .into(binding.ivSport)
            // Only "Chinese" and "English" set the label; any other value leaves previous text on
            // a recycled row.
            if (language == "Chinese") {
                binding.tvName.text = item.name
            } else if (language == "English") {
                binding.tvName.text = item.alias
            }
            // Both branches set a colour, so rows never keep a stale add colour.
            if (isEnough) {
                binding.tvAdd.setTextColor(ContextCompat.getColor(context,R.color.color_999999))
            } else {
                binding.tvAdd.setTextColor(ContextCompat.getColor(context,R.color.color_00C3D2))
            }

        }
    }

    /**
     * Only stores the flag and does not refresh the list, so rows already on screen keep their
     * colour until they are rebound.
     */
    public fun setEnoughSport(isEnough: Boolean){
        this.isEnough = isEnough
    }
}
