package com.lantelio.ruiliao.skip.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.base.utils.ToastUtil
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogRaModifySkipNumberBinding
import com.lantelio.ruiliao.utils.LoginManager

/**
 * Bottom sheet for correcting a skip count; the entered value must be non-empty and must not
 * exceed LoginManager.most_skip_min times min.
 */
abstract class RAModifySkipNumberDialog(context: Context) :
    BaseDialog(context, R.style.AlphaBaseDialogTheme) {

    private var binding: DialogRaModifySkipNumberBinding
    private var clickListener: OnClickListener? = null
    var number = ""
    var min = 0.0

    init {
        binding = DialogRaModifySkipNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initListener()
    }

    fun setOnClickListener(clickListener: OnClickListener): RAModifySkipNumberDialog {
        this.clickListener = clickListener
        return this
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    private fun initListener() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps number in step with every edit, including the text that setData puts into
                // the field.
                number = s.toString()
            }
        })
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // An empty field is rejected here, before the count is parsed below.
            if (number.isEmpty()) {
                val strings = context.getString(R.string.qing_shu_ru_shi_ji_tiao_sheng_ge_shu)
                ToastUtil.showToastCenter(
                    strings
                )
                return@setOnClickListener
            }

            // Upper limit: skips per minute times the duration
            val minv = LoginManager.most_skip_min * (min)

            // The check is strict, so a count equal to the limit passes. If min is left at 0.0 the
            // limit is 0 and any positive count is refused. For example, most_skip_min 200 and min
            // 2.0 give 400.0, so 400 passes and 401 is refused.
            if (number.toInt() > minv) {
                val strings = context.getString(R.string.qing_shu_ru_he_li_tiao_sheng_ge_shu)
                ToastUtil.showToastCenter(
                    strings
                )
                return@setOnClickListener
            }

            // The listener is called only after both checks pass, and the dialog closes
            // afterwards.
            clickListener?.onConfirm(number)
            dismiss()
        }
    }

    /**
     * Pre-fills the field with times and stores length as the multiplier for the limit. Returns
     * this for chaining.
     */
    fun setData(length: Double, times: String): RAModifySkipNumberDialog {
        binding.etName.text = Editable.Factory.getInstance().newEditable(times)
        number = times
        min = length
        return this
    }

    interface OnClickListener {
        fun onConfirm(number: String)
    }

}
