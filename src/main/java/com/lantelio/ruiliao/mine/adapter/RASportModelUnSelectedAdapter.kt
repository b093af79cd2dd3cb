/*
 * Binds sport modes to rows in the unselected-list layout, showing each name and rounding the
 * bottom corners of only the last row, the same way as the selected-mode adapter.
 */
package com.lantelio.ruiliao.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemSportModelUnSelBinding
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean

class RASportModelUnSelectedAdapter : BaseQuickAdapter<SportModeBean, BaseDataBindingHolder<ItemSportModelUnSelBinding>>(
    R.layout.item_sport_model_un_sel) {
    override fun convert(holder: BaseDataBindingHolder<ItemSportModelUnSelBinding>, item: SportModeBean) {
        holder.dataBinding?.run {
            tvName.text = item.sportName

            // Resetting to plain white in the else branch stops recycled rows from keeping rounded
            // corners.
            if (getItemPosition(item) == (data.size - 1))
                clItem.setBackgroundResource(R.drawable.bg_bottom_corner_white_8)
            else
                clItem.setBackgroundResource(R.color.white)
        }
    }
}
