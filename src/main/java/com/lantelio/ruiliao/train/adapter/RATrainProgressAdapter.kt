/*
 * Sizes each progress-segment row to the item's own width while keeping its current height. It
 * then fills the row's progress bar according to a string status code.
 */
package com.lantelio.ruiliao.train.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RATrainProgressBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemTrainProgressBinding

class RATrainProgressAdapter : BaseQuickAdapter<RATrainProgressBean, BaseDataBindingHolder<ItemTrainProgressBinding>>(R.layout.item_train_progress) {
    override fun convert(holder: BaseDataBindingHolder<ItemTrainProgressBinding>, item: RATrainProgressBean) {
        val params = holder.itemView.layoutParams
        // apply changes the view's existing LayoutParams object in place, so params and childParam
        // are the same instance.
        val childParam = holder.itemView.layoutParams.apply {
            width = item.itemWidth
            height = params.height
        }
        // Setting the params back through the view makes it request a new layout with the new
        // width.
        holder.itemView.layoutParams = childParam
        holder.dataBinding?.let {
            // The bar's maximum is the item's time. With time 30 and mValue 12, status "1" shows
            // 12/30, "0" shows empty and "2" shows full. Any other status leaves whatever progress
            // the recycled view last held.
            it.progressBar.setMax(item.time)
            when (item.status) {
                "0" -> {
                    it.progressBar.setProgress(0)
                }
                "1" -> {
                    it.progressBar.setProgress(item.mValue)
                }
                "2" -> {
                    it.progressBar.setProgress(item.time)
                }
            }
        }
    }
}
