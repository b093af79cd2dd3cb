/*
 * A centered dialog that asks whether to continue or end a sport session. Each of its two buttons
 * first notifies the registered listener and then dismisses the dialog. Callers chain setTitle and
 * setOnButtonClickListener before showing it. Touches outside the dialog and the back key are both
 * ignored, so the two buttons are the only way to close it.
 */
package com.lantelio.ruiliao.main.dialog

import android.content.Context
import android.view.Gravity

import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaContinueSportBinding

/**
 * 描述:   是否继续 弹框
 */
abstract class RAContinueSportDialog (context: Context):
    BaseDialog(context, R.style.AlphaBaseDialogTheme){

    private val binding: DialogRaContinueSportBinding = DialogRaContinueSportBinding.inflate(layoutInflater)
    private var clickListener: OnButtonClickListener? = null

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.tvEnd.setOnClickListener {
            clickListener?.onEnd()
            this.dismiss()
        }
        binding.tvContinue.setOnClickListener {
            clickListener?.onContinue()
            this.dismiss()
        }

    }

    interface OnButtonClickListener {
        fun onContinue()
        fun onEnd()

    }

    /**
     * Holds a single listener, and a later call replaces it; with no listener set, the buttons
     * only dismiss the dialog.
     */
    fun setOnButtonClickListener(clickListener: OnButtonClickListener):RAContinueSportDialog{
        this.clickListener = clickListener
        return this
    }


    override fun getGravity(): Int {
        return Gravity.CENTER
    }
    // 屏蔽返回键
    override fun onBackPressed() {
    }

    fun setData(list:List<RAWalkRecordBean>):RAContinueSportDialog{
        return this
    }

    fun setTitle(title:String):RAContinueSportDialog{
        binding.tvTitle.text = title
        return this
    }

}
