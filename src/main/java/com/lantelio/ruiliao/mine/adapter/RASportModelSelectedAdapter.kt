/*
 * Binds sport modes from the bracelet SDK to rows showing each mode's name, with only the last row
 * given rounded bottom corners.
 */
package com.lantelio.ruiliao.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemSportModelSelBinding
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean

class RASportModelSelectedAdapter : BaseQuickAdapter<SportModeBean, BaseDataBindingHolder<ItemSportModelSelBinding>>(
    R.layout.item_sport_model_sel) {
    override fun convert(holder: BaseDataBindingHolder<ItemSportModelSelBinding>, item: SportModeBean) {
        holder.dataBinding?.run {
            tvName.text = item.sportName

            // Both branches run because recycled rows may still carry the rounded background from
            // an earlier last position.
            if (getItemPosition(item) == (data.size - 1))
                clItem.setBackgroundResource(R.drawable.bg_bottom_corner_white_8)
            else
                clItem.setBackgroundResource(R.color.white)
        }
    }
}
