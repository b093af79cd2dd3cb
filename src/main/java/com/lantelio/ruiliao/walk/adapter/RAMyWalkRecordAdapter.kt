package com.lantelio.ruiliao.walk.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.lantelio.ruiliao.R

class RAMyWalkRecordAdapter : BaseMultiItemQuickAdapter<RAWalkRecordBean, BaseViewHolder>() {

    // 0 为日期头，1 为行走记录
    init {
        addItemType(0, R.layout.item_walk_record_header)
        addItemType(1, R.layout.item_walk_record)
    }

    override fun convert(holder: BaseViewHolder, item: RAWalkRecordBean) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tv_title, item.date ?: "")
            }

            1 -> {
                // For "yyyy-MM-dd HH:mm:ss", characters 11 to 15 are HH:mm; a shorter or null time
                // shows only the label.
                val createTime = item.create_time ?: ""
                if (createTime.length >= 16) {
                    holder.setText(R.id.tv_title, createTime.substring(11, 16) + " " + context.getString(R.string.xing_zou))
                } else {
                    holder.setText(R.id.tv_title, context.getString(R.string.xing_zou))
                }
                holder.setText(R.id.tv_use_time, context.getString(R.string.lb_time) + "：" + getTimeFormat(item.length ?: ""))
                holder.setText(R.id.tv_step, context.getString(R.string.lb_steps) + "：" + (item.step ?: 0))
                // A missing expend shows as 0.
                holder.setText(R.id.tv_calorie, context.getString(R.string.lb_calorie) + "：" + (item.expend ?: "0") + " " + context.getString(R.string.lb_kcal))
            }
        }
    }

    /**
     * Accepts a count of seconds or an already formatted string: text containing ':' is returned
     * unchanged, "3725" gives 01:02:05, and empty or non-numeric text gives 00:00:00.
     */
    private fun getTimeFormat(length: String): String {
        if (length.contains(":")) {
            return length
        }
        val useSeconds = length.toIntOrNull() ?: 0
        val hour = useSeconds / 3600
        val minute = useSeconds % 3600 / 60
        val second = useSeconds % 60
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }
}
