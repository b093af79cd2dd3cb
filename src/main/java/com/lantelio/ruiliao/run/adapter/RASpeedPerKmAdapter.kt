/*
 * Binds per-kilometre split rows, each showing the split number, elapsed time, pace in minutes and
 * seconds, and a colored bar. Complete splits get a background that cycles through six drawables
 * by adapter position. Incomplete splits show a not-enough label, a blank number and a gray
 * background. After tvMid is laid out, the bar clSpeed is resized to tvMid's width times the
 * item's ratio.
 */
package com.lantelio.ruiliao.run.adapter

import android.view.View
import android.view.ViewTreeObserver
import java.util.Locale
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemSpeedPerKmBinding

class RASpeedPerKmAdapter :
    BaseQuickAdapter<RAStepPerKmBean, BaseDataBindingHolder<ItemSpeedPerKmBinding>>(R.layout.item_speed_per_km) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSpeedPerKmBinding>,
        item: RAStepPerKmBean
    ) {
        val binding = holder.dataBinding
        // dataBinding can be null, in which case the row is left unbound.
        if (binding != null) {
            binding.tvNo.text = "${item.number ?: ""}"
            binding.tvUseTime.text = setTotalTime(item.useTime ?: 0)
            //        跑度：. 前是分钟，. 后的百分比换算成秒
            val paceValue = item.pace
            if(paceValue != null) {
                // Locale.US makes the decimal separator a dot, so the split works in any locale.
                // For example, pace 5.5 formats as 5.50, giving 5 minutes and 50 * 0.6 = 30
                // seconds.
                val formatPace =
                    String.format(Locale.US, "%.2f", paceValue)
                val list = formatPace.split(".")
                if (list.size == 2) {
                    binding.tvTimeFen.text = list.first()
                    var sec = list.last().toInt()
                    var second = (sec * 0.6).toInt()
                    binding.tvTimeMiao.text = "${second}"
                }
            }

            if (item.isEnough) {
                // The color follows the item's position in the adapter, e.g. position 7 uses the
                // second drawable.
                val position = getItemPosition(item)
                binding.tvNotEnough.visibility = View.GONE
                binding.clSpeed.setBackgroundResource(getBgColor(position))
            } else {
                binding.tvNotEnough.visibility = View.VISIBLE
                binding.tvNo.text = ""
                binding.clSpeed.setBackgroundResource(R.drawable.bg_corner_light_gray_7_border_blue)
            }
            // Width can only be read after layout, so the bar is sized in a one-shot layout
            // listener that removes itself at once. For example, a tvMid 600 px wide with ratio
            // 0.5 gives a 300 px bar.
            binding.tvMid.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.tvMid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val midWidth = binding.tvMid.measuredWidth
                    val midHeight = binding.tvMid.measuredHeight
                    val targetWidth = (midWidth * item.ratio).toInt()
                    val params = binding.clSpeed.layoutParams
                    // params and finalParams are the same object, so the height stays as it was
                    // and only the width changes.
                    val finalParams = binding.clSpeed.layoutParams
                    finalParams.width = targetWidth
                    finalParams.height = params.height
                    binding.clSpeed.layoutParams = finalParams
                }
            })
        }

    }

    /**
     * 计算总时间格式：00:00:00
     */
    internal fun setTotalTime(count: Long): String {
        val userSeconds: Long = count
        // For example, 3725 seconds gives 01:02:05 and 125 gives 00:02:05. Hours of 100 or more
        // keep all their digits.
        return if (userSeconds >= 3600) {
            val hour: Long = userSeconds / 3600
            val minute: Long = (userSeconds - hour * 3600) / 60
            val second: Long = (userSeconds - hour * 3600) % 60
            var hours: String
            var minutes: String
            var seconds: String
            hours = if (hour < 10) "0$hour" else hour.toString()
            minutes = if (minute < 10) "0$minute" else minute.toString()
            seconds = if (second < 10) "0$second" else second.toString()
            "$hours:$minutes:$seconds"
        } else {
            val minute: Long = userSeconds / 60
            val second: Long = userSeconds % 60
            var minutes: String
            var seconds: String
            minutes = if (minute < 10) "0$minute" else minute.toString()
            seconds = if (second < 10) "0$second" else second.toString()
            "00:$minutes:$seconds"
        }
    }

    /**
     * Does the same split as setTotalTime but returns separate hour, minute and second strings.
     * Hours are 00 when the input is below 3600, e.g. 125 gives (00, 02, 05).
     */
    private fun setSpeedTime(useTime: Long): Triple<String, String, String> {
        val userSeconds: Long = useTime
        return if (userSeconds >= 3600) {
            val hour: Long = userSeconds / 3600
            val minute: Long = (userSeconds - hour * 3600) / 60
            val second: Long = (userSeconds - hour * 3600) % 60
            var hours: String
            var minutes: String
            var seconds: String
            hours = if (hour < 10) "0$hour" else hour.toString()
            minutes = if (minute < 10) "0$minute" else minute.toString()
            seconds = if (second < 10) "0$second" else second.toString()
            Triple(hours, minutes, seconds)
        } else {
            val minute: Long = userSeconds / 60
            val second: Long = userSeconds % 60
            var minutes: String
            var seconds: String
            minutes = if (minute < 10) "0$minute" else minute.toString()
            seconds = if (second < 10) "0$second" else second.toString()
            Triple("00", minutes, seconds)
        }
    }

    /**
     * Formats a pace to two decimals and scales the fraction to seconds, e.g. 4.25 gives 4′15″. A
     * value such as NaN, which formats without a dot, gives 0′00″.
     */
    internal fun calcaultSpeed(speed: Double): String{
        val formatSpeed = String.format(Locale.US, "%.2f", speed)
        val list = formatSpeed.split(".")
        if (list.size == 2) {
            val min:String = list.first()
            val sec = list.last().toInt()
            val second:Int = (sec * 0.6).toInt()
            return "$min′${second}″"
        }
        return "0′00″"
    }
    /**
     * Cycles through six rounded backgrounds by index modulo 6, e.g. index 8 uses the third.
     */
    private fun getBgColor(index:Int): Int{
        return listOf(
            R.drawable.bg_corner_7_colorful_1,
            R.drawable.bg_corner_7_colorful_2,
            R.drawable.bg_corner_7_colorful_3,
            R.drawable.bg_corner_7_colorful_4,
            R.drawable.bg_corner_7_colorful_5,
            R.drawable.bg_corner_7_colorful_6
        )[index % 6]
    }
}
