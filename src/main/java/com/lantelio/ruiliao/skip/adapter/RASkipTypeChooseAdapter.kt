/*
 * Lists skip target options and styles the row whose position equals currentSelect as selected,
 * and every other row as unselected. The selection is a plain position index given at construction
 * and replaced by setCurrentSelect.
 */
package com.lantelio.ruiliao.skip.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RASkipTypeChooseBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemSkipTypeChooseBinding

/**
 * 跳绳目标选择：当前选中的一项高亮（与弹窗的模式切换同一样式）
 */
class RASkipTypeChooseAdapter(private var currentSelect: Int) :
    BaseQuickAdapter<RASkipTypeChooseBean, BaseDataBindingHolder<ItemSkipTypeChooseBinding>>(R.layout.item_skip_type_choose) {

    /**
     * Only stores the index. The caller must refresh the rows for the old and new highlight to be
     * redrawn.
     */
    fun setCurrentSelect(position: Int) {
        currentSelect = position
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSkipTypeChooseBinding>, item: RASkipTypeChooseBean) {
        // When dataBinding is null, the row is left unbound.
        holder.dataBinding?.run {
            tvCount.text = item.count ?: ""
            // Both branches set the colour and the background, so a recycled row never keeps the
            // previous item's highlight.
            if (getItemPosition(item) == currentSelect) {
                tvCount.setTextColor(ContextCompat.getColor(context, R.color.white))
                tvCount.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            } else {
                tvCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
                tvCount.setBackgroundResource(R.drawable.bg_color_clear)
            }
        }
    }
}
