/*
 * Bottom-anchored dialog with a non-cyclic wheel offering two language choices. OK reports the
 * chosen wheel index to the listener, Cancel calls onCancel, and a touch outside just dismisses.
 * Callers set the listener and call setData to position the wheel. The index in language follows
 * wheel scrolling and is what onConfirm receives.
 */
package com.lantelio.ruiliao.mine.dialog

import android.content.Context
import android.view.Gravity
import com.benshanyang.toolslibrary.base.BaseDialog
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogLanguageBinding

abstract class LanguageDialog(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {
    override fun getGravity(): Int = Gravity.BOTTOM
    private var onButtonClickListener: OnButtonClickListener? = null
    private val binding: DialogLanguageBinding = DialogLanguageBinding.inflate(layoutInflater)
    val mOptionsItems:MutableList<String> = mutableListOf()
    /**
     * Holds a wheel index, not the value passed to setData: 0 is the first entry added in
     * initWheelView and 1 the second.
     */
    private var language:Int = 0
    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        initWheelView()
        binding.tvCancel.setOnClickListener {
            onButtonClickListener?.onCancel()
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            // Sends the wheel index last picked, or the one setData placed the wheel on.
            onButtonClickListener?.onConfirm(language)
            dismiss()
        }
    }


    fun setOnButtonClickListener(onButtonClickListener: OnButtonClickListener): LanguageDialog {
        this.onButtonClickListener = onButtonClickListener
        return this
    }

    interface OnButtonClickListener {
        fun onConfirm(language:Int)
        fun onCancel()
    }
    private fun initWheelView() {
        binding.wheelview.run {
            setCyclic(false)
            setItemsVisibleCount(5)
            setAlphaGradient(true)
        }
        mOptionsItems.add("中文")
        mOptionsItems.add("English")
        binding.wheelview.adapter = ArrayWheelAdapter(mOptionsItems)
        binding.wheelview.setOnItemSelectedListener {
            language = it
        }
    }

    fun setData(lan: Int): LanguageDialog {
        when(lan){
            // The mapping is reversed: setData(0) moves the wheel to index 1, so pressing OK
            // without scrolling reports 1. Values other than 0 or 1 leave the wheel where it was.
            0->{binding.wheelview.currentItem = 1}
            1->{binding.wheelview.currentItem = 0}
        }
        language = binding.wheelview.currentItem
        return this
    }
}
