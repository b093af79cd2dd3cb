/*
 * Binds each action-decomposition item into one list row. It loads the item's image into the
 * action view with Glide, using the same white top-corner drawable as placeholder and error image.
 * It then joins the description lines into one numbered text.
 */
package com.lantelio.ruiliao.train.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.bean.CourseDetailBean
import com.lantelio.ruiliao.databinding.ItemTrainContentDetailBinding

class RATrainContentDetailAdapter : BaseQuickAdapter<CourseDetailBean.CourseDetailActionDecompositionBean, BaseDataBindingHolder<ItemTrainContentDetailBinding>>(R.layout.item_train_content_detail) {
    override fun convert(holder: BaseDataBindingHolder<ItemTrainContentDetailBinding>, item: CourseDetailBean.CourseDetailActionDecompositionBean) {
        holder.dataBinding?.let {
            Glide.with(context)
                .load(item.url ?: "")
                .placeholder(R.drawable.bg_top_corner_white_16)
                .error(R.drawable.bg_top_corner_white_16)
                .into(it.ivAction)
            // Numbering starts at 0, so des ["a", "b"] becomes "0.a \r\n1.b \r\n". The title is
            // only assigned when des has entries.
            var desString = ""
            if (item.des != null && item.des?.isNotEmpty() == true) {
                item.des?.forEachIndexed { index, s ->
                    desString = desString + (index) + "." + s + " \r\n";
                }
                it.tvTitle.text = desString
            }
        }
    }
}
