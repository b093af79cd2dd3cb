/*
 * A bottom dialog for editing a device alias. The text field keeps name current, and the OK button
 * checks it before handing it to the listener and closing. Callers can pre-fill the field through
 * setData.
 */
package com.lantelio.ruiliao.device.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.base.utils.ToastUtil
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaModifyDeviceAlisaBinding

abstract class RAModifyDeviceAlisaDialog(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {

    /**
     * Mirrors the field's text. It is updated by the TextWatcher and by setData.
     */
    var name = ""
    private val binding by lazy(LazyThreadSafetyMode.NONE) { DialogRaModifyDeviceAlisaBinding.inflate(layoutInflater) }
    private var clickListener: OnClickListener? = null


    fun setOnClickListener(clickListener: OnClickListener): RAModifyDeviceAlisaDialog {
        this.clickListener = clickListener
        return this
    }

    interface OnClickListener {
        fun onConfirm(name:String)
    }
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initListener()
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    private fun initListener(){
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                name = editable.toString()
            }
        })
        binding.clOk.setOnClickListener {
            if (name.isEmpty()){
                ToastUtil.showToastCenter(context.getString(R.string.shu_ru_she_bie_bie_ming))
                return@setOnClickListener
            }
            // Counts UTF-16 chars, so "abcdef" (6) is rejected while "abcde" passes.
            if (name.length > 5){
                ToastUtil.showToastCenter(context.getString(R.string.she_bie_bie_ming_zui_duo_wu_zi))
                return@setOnClickListener
            }
            // The listener is called only after both checks pass, and the dialog then closes even
            // if no listener is set.
            clickListener?.onConfirm(name)
            dismiss()
        }
    }

    fun setData (alias:String):RAModifyDeviceAlisaDialog{
        // Setting the text also fires the TextWatcher above, which writes name as well.
        binding.etName.text = Editable.Factory.getInstance().newEditable(alias)
        name = alias
        return this
    }
}
