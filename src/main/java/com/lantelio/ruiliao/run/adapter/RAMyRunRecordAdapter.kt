/*
 * Binds run history rows of two kinds: type 0 rows show a date header, and type 1 rows show one
 * run. For a run, the title, duration, pace and calories come from nullable string fields of the
 * record. The private helpers turn each of these into display text, with a fallback for a null or
 * empty value.
 */
package com.lantelio.ruiliao.run.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.lantelio.ruiliao.R

class RAMyRunRecordAdapter:BaseMultiItemQuickAdapter<RAWalkRecordBean, BaseViewHolder>() {

    // 0 为日期头，1 为跑步记录
    init {
        addItemType(0,R.layout.item_walk_record_header)
        addItemType(1,R.layout.item_walk_record)
    }
    override fun convert(holder: BaseViewHolder, item: RAWalkRecordBean) {
        when(item.itemType){

            0->{
                holder.setText(R.id.tv_title,item.date?:"")

            }

            1->{
                item.create_time?.let {
                    // A value longer than 11 characters contributes up to five characters from
                    // index 11, which is HH:mm for a value shaped like yyyy-MM-dd HH:mm:ss.
                    // Shorter values show only the run label.
                    if (it.length > 11){
                        val formatTime = it.substring(11, minOf(16, it.length))
                        holder.setText(R.id.tv_title,formatTime + " " + context.getString(R.string.pao_bu))

                    }else{

                        holder.setText(R.id.tv_title, context.getString(R.string.pao_bu))
                    }
                }
                if (item.create_time==null){
                    holder.setText(R.id.tv_title, context.getString(R.string.pao_bu))
                }
                // A null length becomes an empty string, which getTimeFormat turns into 00:00:00.
                val formatUseTime = getTimeFormat(item.length ?: "")
                holder.setText(R.id.tv_use_time, context.getString(R.string.yong_shi)+"："+formatUseTime)

                holder.setText(R.id.tv_step, context.getString(R.string.pei_su)+"："+calcaultSpeed(item.pace ?: ""))
                holder.setText(R.id.tv_calorie, context.getString(R.string.xiao_hao)+"："+(item.expend ?: "0")+" "+context.getString(R.string.qian_ka))


    }

}}

    /**
     * Formats a duration as HH:mm:ss. A value containing a colon is returned as it is; any other
     * value must parse as whole seconds, e.g. 3725 gives 01:02:05.
     */
    private fun getTimeFormat(length: String): String {
        if (length.isNullOrEmpty()){
            return "00:00:00"
        }
        if (length.contains(":")){
            return length
        }
        val useSecons: Int = length.toInt()
        if (useSecons >= 3600) {
            val hour: Int = useSecons / 3600
            val minute: Int = (useSecons - hour * 3600) / 60
            val second: Int = (useSecons - hour * 3600) % 60
            var hours: String
            var minutes: String
            var seconds: String
            hours = if (hour < 10) "0$hour" else hour.toString()
            minutes = if (minute < 10) "0$minute" else minute.toString()
            seconds = if (second < 10) "0$second" else second.toString()
            return "$hours:$minutes:$seconds"
        } else {
            // Under an hour the hour field is fixed at 00, e.g. 125 gives 00:02:05.
            val minute: Int = useSecons / 60
            val second: Int = useSecons % 60
            var minutes: String
            var seconds: String
            minutes = if (minute < 10) "0$minute" else minute.toString()
            seconds = if (second < 10) "0$second" else second.toString()
            return "00:$minutes:$seconds"
        }
    }
    private fun calcaultSpeed(speed: String): String{
        if (speed.isNullOrEmpty()){
            return ""
        }
//        . 前是分钟，. 后是分钟的百分比，换算成秒

        if (speed.startsWith("″")){
//           以 ″ 开头时原样返回
            return speed
        }
        // Splits on the dot and scales the fraction to seconds, e.g. 5.50 gives 5′30″. A value
        // without exactly one dot gives 0′00″.
        val list = speed.split(".")
        if (list.size == 2){
            val min = list.first()
            var sec = list.last().toInt()
            var second:Int = (sec * 0.6).toInt()
            return "${min}′${second}″"
        }
        return "0′00″"
    }
}
