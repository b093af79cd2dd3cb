/*
 * A centered user-agreement prompt that can only be left through its exit or agree buttons,
 * because touches outside it and the back key are ignored. The service and privacy links pass the
 * click to the listener but leave the dialog open. Exit notifies the listener and then dismisses,
 * while agree dismisses first and then notifies.
 */
package com.lantelio.ruiliao.main.dialog

import android.content.Context
import android.view.Gravity

import com.benshanyang.toolslibrary.base.BaseDialog
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaPolicyBinding

/**
 * 描述:   用户协议 提示框
 */
abstract class RAPolicyDialog(context: Context):BaseDialog(context, R.style.AlphaBaseDialogTheme){

    private val binding: DialogRaPolicyBinding = DialogRaPolicyBinding.inflate(layoutInflater)
    private var clickListener:OnClickListener? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.tvLookServiceAgreement.setOnClickListener {
            clickListener?.onServiceAgreement()
        }
        binding.tvLookPrivacyAgreement.setOnClickListener {
            clickListener?.onPrivacyPolicy()
        }
        binding.tvExit.setOnClickListener {
            clickListener?.onExit()
            this.dismiss()
        }
        binding.tvAgree.setOnClickListener {
            // Dismissing before onAgree means the dialog is already closed by the time the
            // listener reacts.
            this.dismiss()
            clickListener?.onAgree()
        }

    }

    interface OnClickListener{
        fun onServiceAgreement()
        fun onPrivacyPolicy()
        fun onExit()
        fun onAgree()
    }

    /**
     * Holds a single listener, and a later call replaces it; until one is set, clicks do nothing
     * beyond dismissing where the button does so.
     */
    fun setOnClickListener(clickListener: OnClickListener):RAPolicyDialog{
        this.clickListener = clickListener
        return this
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    // 屏蔽返回键
    override fun onBackPressed() {
    }

    fun setData():RAPolicyDialog{
        return this
    }

}
