/*
 * Fills each list row with a number, a step count and a duration shown as HH:MM:SS, then styles
 * the row by its isEnough flag. Rows marked enough get one of six colourful backgrounds picked by
 * their adapter position, while the others show the not-enough label, a blank number and a fixed
 * background. Once tvMid has been laid out, tvStepCount is resized to a fraction of tvMid's
 * measured width given by the item's ratio.
 */
package com.lantelio.ruiliao.run.adapter

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemStepsPerKmBinding

class RAStepPerKmAdapter : BaseQuickAdapter<RAStepPerKmBean, BaseDataBindingHolder<ItemStepsPerKmBinding>>(R.layout.item_steps_per_km) {

    /**
     * Binds one row; if the holder has no data binding, the row is left exactly as it was.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemStepsPerKmBinding>, item: RAStepPerKmBean) {
        val binding = holder.dataBinding

        if (binding != null) {
            // A null number or step falls back to "" before toString, so the text is just empty.
            binding.tvNo.text = (item.number?:"").toString()
            binding.tvStepCount.text = (item.step?:"").toString()
            binding.tvUseTime.text = setTotalTime(item.useTime?:0)

            if (item.isEnough) {
                // getItemPosition finds the item in the adapter's data, and getBgColor cycles
                // every six rows, so position 7 takes the second drawable.
                val position = getItemPosition(item)
                binding.tvNotEnough.visibility = View.GONE
                binding.tvStepCount.setBackgroundResource(getBgColor(position))
            } else {
                binding.tvNotEnough.visibility = View.VISIBLE
                // tvNo was filled above, so clearing it here means rows that are not enough never
                // show a number.
                binding.tvNo.text = ""
                binding.tvStepCount.setBackgroundResource(R.drawable.bg_corner_light_gray_7_border_blue)
            }

            val observer = binding.tvMid.viewTreeObserver
            // measuredWidth is only valid after layout, so the resize waits for the next global
            // layout and removes the listener on its first call, running once per bind.
            observer.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                override fun onGlobalLayout() {
                    binding.tvMid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val rootWidth = binding.tvMid.measuredWidth
                    val rootHeight = binding.tvMid.measuredHeight

                    Log.e("RAStepPerKmAdapter", "convert: width=${rootWidth} -- height=${rootHeight}", )
                    // For example, a 300 px wide tvMid with ratio 0.5 gives a width of 150, and
                    // toInt drops any fraction.
                    val newWidth = (rootWidth * item.ratio).toInt()
                    val lp = binding.tvStepCount.layoutParams
                    lp.width = newWidth
                    lp.height = lp.height
                    binding.tvStepCount.layoutParams = lp
                }
            })
        }
    }

    /**
     * Treats count as seconds: 3725 gives hour 1, minute 2, second 5, so "01:02:05", and 125 gives
     * "00:02:05"; hours of 100 or more print unpadded.
     */
    private fun setTotalTime(count: Long): String {
        if (count >= 3600) {
            val hour = count / 3600
            var sysTime = ""
            val minute = count % 3600 / 60
            val second = count % 3600 % 60

            val hourStr = if (hour < 10) {
                "0$hour"
            } else {
                hour.toString()
            }

            val mStr = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }

            val sStr = if (second < 10) {
                "0$second"
            } else {
                second.toString()
            }

            sysTime = "$hourStr:$mStr:$sStr"

            return sysTime
        } else {
            val minute = count / 60
            val second = count % 60
            var sysTime = ""

            val mStr = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }

            val sStr = if (second < 10) {
                "0$second"
            } else {
                second.toString()
            }


            sysTime = "00:$mStr:$sStr"
            return sysTime
        }
    }

    private fun getBgColor(index: Int): Int {
        val list = listOf(R.drawable.bg_corner_7_colorful_1,
            R.drawable.bg_corner_7_colorful_2,
            R.drawable.bg_corner_7_colorful_3,
            R.drawable.bg_corner_7_colorful_4,
            R.drawable.bg_corner_7_colorful_5,
            R.drawable.bg_corner_7_colorful_6)

        return list[index % 6]
    }

}
