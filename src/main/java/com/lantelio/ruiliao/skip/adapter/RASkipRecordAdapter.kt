/*
 * Binds a skip-record list that mixes date header rows and record rows, chosen by each bean's
 * itemType. Record rows combine the clock time, title, duration, jump count and calories, with a
 * fallback for every missing field.
 */
package com.lantelio.ruiliao.skip.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telsaren.lib.domain.entity.RASkipRecordBean
import com.lantelio.ruiliao.R

class RASkipRecordAdapter : BaseMultiItemQuickAdapter<RASkipRecordBean, BaseViewHolder>() {

    // 0 为日期头，1 为跳绳记录
    init {
        addItemType(0, R.layout.item_skip_record_header)
        addItemType(1, R.layout.item_skip_record)
    }

    override fun convert(holder: BaseViewHolder, item: RASkipRecordBean) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tv_title, item.date ?: "")
            }

            1 -> {
                // time is "yyyy-MM-dd HH:mm:ss": characters 11 to 15 are HH:mm
                val time = item.time ?: ""
                // A time shorter than 16 characters, such as a date alone, drops the clock prefix,
                // so the row shows only the title.
                val hourMinute = if (time.length >= 16) time.substring(11, 16) + " " else ""
                holder.setText(R.id.tv_title, hourMinute + (item.title ?: context.getString(R.string.tiao_sheng)))
                // A missing duration shows as 00:00:00 and a missing jump count as 0.
                holder.setText(R.id.tv_use_time, context.getString(R.string.lb_time) + "：" + (item.useTime ?: "00:00:00"))
                holder.setText(R.id.tv_times, context.getString(R.string.lb_jumps) + "：" + (item.times ?: 0))
                // Calories are truncated, not rounded: 12.9 shows as 12.
                holder.setText(R.id.tv_calorie, context.getString(R.string.lb_calorie) + "：" + (item.calorie ?: 0.0).toInt() + " " + context.getString(R.string.lb_kcal))
            }
        }
    }
}
