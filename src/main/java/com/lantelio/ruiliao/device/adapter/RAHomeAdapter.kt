/*
 * Home list rows, each showing exactly one of four panels: home, add, clear or person. The choice
 * follows a fixed precedence over the item's flags. For person rows it loads an avatar with Glide.
 * For the signed-in user's own row, the avatar comes from `LoginManager` and the label is the
 * "myself" string; for other rows, the item's own avatar and nickname are used.
 */
package com.lantelio.ruiliao.device.adapter

import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.telsaren.lib.domain.entity.RAHomeBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ItemHomeBinding
import com.lantelio.ruiliao.utils.LoginManager

/**
 * 首页 适配器
 */
class RAHomeAdapter :
    BaseQuickAdapter<RAHomeBean, BaseDataBindingHolder<ItemHomeBinding>>(R.layout.item_home) {
    /**
     * Adds nothing beyond the base binding, which ends in `convert`.
     */
    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemHomeBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

    }

    override fun convert(holder: BaseDataBindingHolder<ItemHomeBinding>, item: RAHomeBean) {
        // Flags are checked in order `isHome`, `isAdd`, `isClear`, so an item with several flags
        // set shows only the first matching panel. For example, `isAdd` and `isClear` together
        // show the add panel.
        holder.dataBinding?.let { binding ->
            if (item.isHome) {
                binding.clHome.visibility = View.VISIBLE
                binding.clAdd.visibility = View.GONE
                binding.clItem.visibility = View.GONE
                binding.clClear.visibility = View.GONE
            } else {
                if (item.isAdd) {
                    binding.clHome.visibility = View.GONE
                    binding.clAdd.visibility = View.VISIBLE
                    binding.clItem.visibility = View.GONE
                    binding.clClear.visibility = View.GONE
                } else {
                    if (item.isClear) {
                        binding.clHome.visibility = View.GONE
                        binding.clAdd.visibility = View.GONE
                        binding.clItem.visibility = View.GONE
                        // The clear panel uses INVISIBLE rather than GONE, so it keeps its layout
                        // space while showing nothing, unlike the other hidden panels.
                        binding.clClear.visibility = View.INVISIBLE
                    } else {
                        binding.clHome.visibility = View.GONE
                        binding.clAdd.visibility = View.GONE
                        binding.clItem.visibility = View.VISIBLE
                        binding.clClear.visibility = View.GONE
                    }
                }
            }
            // Clear rows also pass this test, so their avatar and nickname are set even though
            // `clItem` stays hidden.
            if (!item.isHome && !item.isAdd) {
                if (item.isSelf) {
                    // Logs the avatar URL at error level on every bind of the user's own row.
                    Log.e("RAHomeAdapter", "convert: ${LoginManager.getUserInfo()?.avatar_url}")
                    // The null-safe chain passes null when there is no stored user info; both
                    // placeholder and error use `ic_avatar_logout`.
                    Glide.with(context)
                        .load(LoginManager.getUserInfo()?.avatar_url)
                        .placeholder(R.drawable.ic_avatar_logout)
                        .error(R.drawable.ic_avatar_logout)
                        .into(binding.ivIcon)
                    binding.tvNickname.text = context.getString(R.string.wo_zi_ji)
                } else {
                    Glide.with(context)
                        .load(item.avatar)
                        .placeholder(R.drawable.ic_avatar_logout)
                        .error(R.drawable.ic_avatar_logout)
                        .into(binding.ivIcon)
                    binding.tvNickname.text = item.nickname
                }
            }
        }

    }

}
