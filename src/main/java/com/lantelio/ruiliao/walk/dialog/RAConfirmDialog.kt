/*
 * An abstract dialog, centred on screen, built from the DialogConfirmBinding layout. The
 * constructor inflates and attaches the layout and wires both buttons, and chained setters change
 * the texts, colours and listener. Either button notifies the listener, if one is set, and then
 * dismisses the dialog.
 */
package com.lantelio.ruiliao.walk.dialog

import android.content.Context
import android.view.Gravity

import androidx.annotation.ColorInt

import com.benshanyang.toolslibrary.base.BaseDialog
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogConfirmBinding

/**
 * 描述:   标题、内容与取消、确认两个按钮的确认弹框
 */
abstract class RAConfirmDialog(context: Context?) : BaseDialog(context!!, R.style.AlphaBaseDialogTheme) {

    /**
     * The layout is inflated in a property initializer declared before the init block, so binding
     * is ready when init sets the content view.
     */
    private val binding: DialogConfirmBinding = DialogConfirmBinding.inflate(layoutInflater)
    private var clickListener: OnButtonClickListener? = null

    init {
        setContentView(binding.root)
        // A tap outside does not close the dialog, but the back key can still cancel it, and then
        // neither listener method runs.
        setCanceledOnTouchOutside(false)
        binding.tvCancel.setOnClickListener {
            // The listener runs before dismiss, so it can still read the dialog's views.
            clickListener?.onCancel()
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            clickListener?.onConfirm()
            dismiss()
        }
    }

    interface OnButtonClickListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Setters return this for chaining.
     */
    fun setOnClickListener(clickListener: OnButtonClickListener): RAConfirmDialog {
        this.clickListener = clickListener
        return this
    }

    fun setDialogTitle(title: String): RAConfirmDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setContent(content: String): RAConfirmDialog {
        binding.tvContent.text = content
        return this
    }

    fun setConfirmText(text: String): RAConfirmDialog {
        binding.tvConfirm.text = text
        return this
    }

    fun setCancelText(text: String): RAConfirmDialog {
        binding.tvCancel.text = text
        return this
    }

    fun setConfirmTextColor(@ColorInt color: Int): RAConfirmDialog {
        binding.tvConfirm.setTextColor(color)
        return this
    }

    fun setCancelTextColor(@ColorInt color: Int): RAConfirmDialog {
        binding.tvCancel.setTextColor(color)
        return this
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
