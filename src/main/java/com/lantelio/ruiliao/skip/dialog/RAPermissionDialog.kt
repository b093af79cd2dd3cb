package com.lantelio.ruiliao.skip.dialog

import android.content.Context
import android.view.Gravity
import com.benshanyang.toolslibrary.base.BaseDialog
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaPermissionBinding

/**
 * 权限引导弹窗
 * @param permissionType 1：定位权限 2：后台定位 3：蓝牙权限
 */
abstract class RAPermissionDialog(context: Context, permissionType: Int = 1) :
    BaseDialog(context, R.style.AlphaBaseDialogTheme) {
    private var binding: DialogRaPermissionBinding
    private var clickListener: OnClickListener? = null
    private var type: Int = permissionType

    init {
        binding = DialogRaPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Taps outside do not close this dialog, but the back key still does.
        setCanceledOnTouchOutside(false)
        initListener()
    }

    fun setOnClickListener(clickListener: OnClickListener): RAPermissionDialog {
        this.clickListener = clickListener
        // onInit runs as soon as the listener is registered, not when the dialog is shown.
        clickListener.onInit()
        return this
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun initListener() {
        // Any type other than 2 or 3, including the default 1, gets the location text. The text is
        // set once in init, so type is fixed at construction.
        val str = when {
            type == 3 -> "当您使用App时，绑定手环时需要获取蓝牙连接和扫描权限。不授权上述权限，不影响App其他功能使用。"

            type == 2 -> "当您使用App时，开始跑步和行走还需要后台定位权限来获取位置数据。不授权上述权限，不影响App其他功能使用。"

            else -> "当您使用App时，会在进入运动模块的跑步、行走和赛事活动的本地赛事时访问位置权限，跑步或行走还需要获取您的运动健康权限来记录跑步或行走的准确数据。不授权上述权限，不影响App其他功能使用。"
        }
        binding.tvTitle.text = str
    }

    interface OnClickListener {
        fun onInit()
    }
}
