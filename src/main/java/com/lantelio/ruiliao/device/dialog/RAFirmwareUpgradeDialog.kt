/*
 * A centred, non-cancellable-by-back dialog that shows firmware download or install progress.
 * Callers update it through setData, which sets the title and progress bar.
 */
package com.lantelio.ruiliao.device.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import com.benshanyang.toolslibrary.base.BaseDialog
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaFirmwareUpgradeBinding

abstract class RAFirmwareUpgradeDialog(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogRaFirmwareUpgradeBinding.inflate(layoutInflater) }
    private var clickListener: OnClickListener? = null


    fun setOnClickListener(clickListener: OnClickListener): RAFirmwareUpgradeDialog {
        this.clickListener = clickListener
        return this
    }

    interface OnClickListener {
        fun onSuccess()
    }
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Left empty so the back key cannot close the dialog during an upgrade.
     */
    override fun onBackPressed() {
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Type "1" shows the downloading text, so setData("1", 40) gives that text followed by " 40%".
     * Type "2" shows the installing text. Any other type leaves the title unchanged.
     */
    @SuppressLint("SetTextI18n")
    fun setData (type:String,progress:Int):RAFirmwareUpgradeDialog{
        if (type == "1"){
            binding.tvTitle.text = context.getString(R.string.downloading)+" "+progress+"%"
        }else if (type == "2"){
            binding.tvTitle.text = context.getString(R.string.installing)+" "+progress+"%"
        }
        // Runs for every type, so the bar moves even when the title is not updated.
        binding.progressBar.progress = progress
        return this
    }
}
