/*
 * Shows a centred reminder dialog with an end button and a continue button. The setters write
 * straight into the binding inflated in init and return the dialog, so calls can be chained. Each
 * button notifies OnButtonClickListener first and then dismisses. Outside touches and the back key
 * do nothing, so only the two buttons close it.
 */
package com.lantelio.ruiliao.walk.dialog

import android.content.Context
import android.view.Gravity

import androidx.annotation.ColorInt

import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogTimeShortReminderBinding

abstract class RATimeShortReminderDialog constructor(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {

    private var clickListener: OnButtonClickListener? = null
    private lateinit var binding: DialogTimeShortReminderBinding

    interface OnButtonClickListener {
        fun onEnd()
        fun onContinue()
    }

    fun setOnButtonClickListener(clickListener: OnButtonClickListener): RATimeShortReminderDialog {
        this.clickListener = clickListener
        return this
    }

    /**
     * Can be called right after construction, because init has already inflated binding.
     */
    fun setTitle(title: String): RATimeShortReminderDialog {
        binding.tvTitle.text = title
        return this
    }

    fun setData(list: List<RAWalkRecordBean>): RATimeShortReminderDialog {
        return this
    }

    fun setConfirmText(text: CharSequence?): RATimeShortReminderDialog {
        binding.tvContinue.text = text
        return this
    }

    fun setCancelText(text: CharSequence?): RATimeShortReminderDialog {
        binding.tvEnd.text = text
        return this
    }

    fun setConfirmTextColor(@ColorInt color: Int): RATimeShortReminderDialog {
        binding.tvContinue.setTextColor(color)
        return this
    }

    fun setCancelTextColor(@ColorInt color: Int): RATimeShortReminderDialog {
        binding.tvEnd.setTextColor(color)
        return this
    }

    fun setConfirmTextSize(unit: Int, size: Float): RATimeShortReminderDialog {
        binding.tvContinue.setTextSize(unit, size)
        return this
    }

    fun setCancelTextSize(unit: Int, size: Float): RATimeShortReminderDialog {
        binding.tvEnd.setTextSize(unit, size)
        return this
    }

    init {
        binding = DialogTimeShortReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // The listener is read at click time, so it may be set after construction. If none is set,
        // the button still dismisses.
        binding.tvEnd.setOnClickListener {
            clickListener?.onEnd()
            dismiss()
        }
        binding.tvContinue.setOnClickListener {
            clickListener?.onContinue()
            dismiss()
        }
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    override fun onBackPressed() {
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
