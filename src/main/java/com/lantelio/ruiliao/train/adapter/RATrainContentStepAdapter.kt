/*
 * Shows a flat list of step items as two row kinds. Type 0 is a section header with its plain
 * title, and type 1 is a content line prefixed with a bullet.
 */
package com.lantelio.ruiliao.train.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.bean.RATrainContentStepBean

class RATrainContentStepAdapter : BaseMultiItemQuickAdapter<RATrainContentStepBean, BaseViewHolder>() {
    init {
        // 0: header, 1: content
        addItemType(0, R.layout.item_train_content_step_header)
        addItemType(1, R.layout.item_train_content_step)
    }

    override fun convert(holder: BaseViewHolder, item: RATrainContentStepBean) {
        // Any other item type binds nothing. A null title shows as empty text in both kinds.
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tv_title, item.title ?: "")
            }
            1 -> {
                holder.setText(R.id.tv_title, "· ${item.title ?: ""}")
            }
        }
    }
}
