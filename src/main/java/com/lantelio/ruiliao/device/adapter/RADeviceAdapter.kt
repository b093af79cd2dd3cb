/*
 * Renders each device row: a background that cycles through four drawables by list position, the
 * main-device tag, nickname, name and MAC, then a status block. The status block depends on
 * whether the item is the current device and on the shared `MyApp.connectStatus` string. Only a
 * connected current device shows battery level, using `getElectricityImage` and
 * `getElectricityColor`. Rows are recycled, so every status branch sets the visibility of each
 * status view explicitly and no earlier row's state carries over.
 */
package com.lantelio.ruiliao.device.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RADeviceBean
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemDeviceHaveBinding

/**
 * 设备
 */
class RADeviceAdapter :
    BaseQuickAdapter<RADeviceBean, BaseDataBindingHolder<ItemDeviceHaveBinding>>(R.layout.item_device_have) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemDeviceHaveBinding>,
        item: RADeviceBean
    ) {
        // If the holder has no data binding, the row is left unbound.
        holder.dataBinding?.let { binding ->
            val borderColor = getBgColor(getItemPosition(item) % 4)
            binding.clItem.setBackgroundResource(borderColor)
            // Only the exact value 1 marks the main device; any other value hides the tag.
            if (item.is_main == 1) {
                binding.tvIsMain.visibility = View.VISIBLE
            } else {
                binding.tvIsMain.visibility = View.GONE
            }
            binding.tvAlisa.text = item.nickname
            binding.tvName.text = item.name
            // A null MAC leaves just the label text.
            binding.tvMac.text = context.getString(R.string.mac_di_zhi) + (item.mac ?: "")
            // Hidden by default; only the connected branch shows it again.
            binding.tvEdit.visibility = View.GONE
            // The shared status string applies only to the current device: "0" means connecting,
            // "1" means connected, and any other value is treated as not connected. A non-current
            // device is always shown as not connected.
            if (item.isCurrent) {
                //当前设备
                if (MyApp.connectStatus == "0") {
                    //连接中
                    binding.tvLinkStatus.text = context.getString(R.string.lian_jie_zhong)
                    binding.tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_unlink,
                        0,
                        0,
                        0
                    )
                    // While connecting, battery and all action views are hidden.
                    binding.tvNum.visibility = View.GONE
                    binding.ivElectricity.visibility = View.GONE
                    binding.tvDisconnect.visibility = View.GONE
                    binding.tvDeleteDevice.visibility = View.GONE
                    binding.tvReconnect.visibility = View.GONE
                } else if (MyApp.connectStatus == "1") {
                    //已链接
                    binding.tvEdit.visibility = View.VISIBLE
                    binding.tvLinkStatus.text = context.getString(R.string.yi_lian_jie)
                    binding.tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_link,
                        0,
                        0,
                        0
                    )
                    // Battery views are made visible only in this branch.
                    binding.tvNum.visibility = View.VISIBLE
                    binding.ivElectricity.visibility = View.VISIBLE
                    // A non-negative power is shown as a percentage. For example, 73 shows "73%"
                    // with `ic_electricity_75` and `color_008B38`. A negative power is treated as
                    // charging.
                    if (item.power >= 0) {
                        binding.tvNum.text = item.power.toString() + "%"
                        binding.ivElectricity.setImageResource(getElectricityImage(item.power))
                        binding.tvNum.setTextColor(
                            ContextCompat.getColor(
                                context,
                                getElectricityColor(item.power)
                            )
                        )
                    } else {
                        //正在充电
                        binding.tvNum.text = "正在充电"
                        // For -1 this gives the recharge icon; any other negative value falls to
                        // `ic_electricity_5`. Every negative value gets the red `color_FF3B30`.
                        binding.ivElectricity.setImageResource(getElectricityImage(item.power))
                        binding.tvNum.setTextColor(
                            ContextCompat.getColor(
                                context,
                                getElectricityColor(item.power)
                            )
                        )
                    }
                    binding.tvDisconnect.visibility = View.VISIBLE
                    binding.tvDeleteDevice.visibility = View.GONE
                    binding.tvReconnect.visibility = View.GONE
                } else {
                    //未连接
                    binding.tvLinkStatus.text = context.getString(R.string.wei_lian_jie)
                    binding.tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_unlink,
                        0,
                        0,
                        0
                    )
                    binding.tvNum.visibility = View.GONE
                    binding.ivElectricity.visibility = View.GONE
                    binding.tvDisconnect.visibility = View.GONE
                    // A current device that is not connected offers delete and reconnect instead
                    // of disconnect.
                    binding.tvDeleteDevice.visibility = View.VISIBLE
                    binding.tvReconnect.visibility = View.VISIBLE
                }
            } else {
                //非当前设备
                binding.tvEdit.visibility = View.GONE
                // Other devices never read the connection status and always show the not-connected
                // state with delete and reconnect.
                binding.tvLinkStatus.text = context.getString(R.string.wei_lian_jie)
                binding.tvLinkStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_unlink,
                    0,
                    0,
                    0
                )
                binding.tvNum.visibility = View.GONE
                binding.ivElectricity.visibility = View.GONE
                binding.tvDisconnect.visibility = View.GONE
                binding.tvDeleteDevice.visibility = View.VISIBLE
                binding.tvReconnect.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Maps 0 to 3 onto the four corner backgrounds; any other value, including a negative
     * remainder, falls back to `bg_corner_huang_10`.
     */
    private fun getBgColor(borderColor: Int): Int {
        return when (borderColor) {
            0 -> {
                R.drawable.bg_corner_huang_10
            }

            1 -> {
                R.drawable.bg_corner_lv_10
            }

            2 -> {
                R.drawable.bg_corner_lan_10
            }

            3 -> {
                R.drawable.bg_corner_si_10
            }

            else -> {
                R.drawable.bg_corner_huang_10
            }
        }
    }

    /**
     * Picks a battery icon in five-point bands, named by each band's upper bound, except that
     * 91..99 uses `ic_electricity_95`. For example, 88 falls in 86..90 and gives
     * `ic_electricity_90`. Exactly 100 has its own icon, -1 is the charging icon, and values above
     * 100 or below -1 fall back to `ic_electricity_5`.
     */
    private fun getElectricityImage(electricityNum: Int): Int {
        val electricityImage = when (electricityNum) {
            100 -> {
                R.drawable.ic_electricity_100
            }

            in 91..99 -> {
                R.drawable.ic_electricity_95
            }

            in 86..90 -> {
                R.drawable.ic_electricity_90
            }

            in 81..85 -> {
                R.drawable.ic_electricity_85
            }

            in 76..80 -> {
                R.drawable.ic_electricity_80
            }

            in 71..75 -> {
                R.drawable.ic_electricity_75
            }

            in 66..70 -> {
                R.drawable.ic_electricity_70
            }

            in 61..65 -> {
                R.drawable.ic_electricity_65
            }

            in 56..60 -> {
                R.drawable.ic_electricity_60
            }

            in 51..55 -> {
                R.drawable.ic_electricity_55
            }

            in 46..50 -> {
                R.drawable.ic_electricity_50
            }

            in 41..45 -> {
                R.drawable.ic_electricity_45
            }

            in 36..40 -> {
                R.drawable.ic_electricity_40
            }

            in 31..35 -> {
                R.drawable.ic_electricity_35
            }

            in 26..30 -> {
                R.drawable.ic_electricity_30
            }

            in 21..25 -> {
                R.drawable.ic_electricity_25
            }

            in 16..20 -> {
                R.drawable.ic_electricity_20
            }

            in 11..15 -> {
                R.drawable.ic_electricity_15
            }

            in 6..10 -> {
                R.drawable.ic_electricity_10
            }

            in 0..5 -> {
                R.drawable.ic_electricity_5
            }

            -1 -> {
                R.drawable.ic_electricity_recharge
            }

            else -> {
                R.drawable.ic_electricity_5
            }
        }
        return electricityImage
    }


    /**
     * Three colour bands: 61..100 is green, 21..60 is orange and 0..20 is red. Anything outside
     * 0..100, including the charging value -1, is also red.
     */
    private fun getElectricityColor(electricityNum: Int): Int {
        val colorId = when (electricityNum) {
            in 61..100 -> {
                R.color.color_008B38
            }

            in 21..60 -> {
                R.color.color_FC8017
            }

            in 0..20 -> {
                R.color.color_FF3B30
            }

            else -> {
                R.color.color_FF3B30
            }
        }
        return colorId
    }


}
