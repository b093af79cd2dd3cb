/*
 * Bottom-anchored share sheet. Each target row calls the matching listener method and then
 * dismisses the dialog. Because dismiss is overridden to call onCancel, picking a target fires its
 * callback followed by onCancel. The back key is swallowed, so the sheet closes through an outside
 * touch, a target row or an explicit dismiss.
 */
package com.lantelio.ruiliao.train.dialog

import android.content.Context
import android.view.Gravity

import com.benshanyang.toolslibrary.base.BaseDialog
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogShareBinding
import com.lantelio.ruiliao.walk.adapter.RAMyWalkRecordAdapter

abstract class RAShareDialog (context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {
    private lateinit var binding: DialogShareBinding
    private var clickListener: OnClickListener? = null

    private var mAdapter : RAMyWalkRecordAdapter?= null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Left empty so the back key does not close the sheet.
     */
    override fun onBackPressed() {

    }

    init {
        binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true) // 点击外部关闭

        binding.clDownload.setOnClickListener {
            clickListener?.onDownload()
            dismiss()
        }
        binding.clWechat.setOnClickListener {
            clickListener?.onWechat()
            dismiss()
        }

        binding.clPyq.setOnClickListener {
            clickListener?.onPyq()
            dismiss()
        }

        binding.clQq.setOnClickListener {
            clickListener?.onQQ()
            dismiss()
        }

        binding.clQqZone.setOnClickListener {
            clickListener?.onQQZone()
            dismiss()
        }

        binding.clWeibo.setOnClickListener {
            clickListener?.onWeibo()
            dismiss()
        }
    }

    /**
     * Returns the dialog so the call can be chained after construction. Clicks made before a
     * listener is set only dismiss the dialog.
     */
    fun setOnClickListener(clickListener: OnClickListener): RAShareDialog {
        this.clickListener = clickListener
        return this
    }

    interface OnClickListener {
        /* 下载 */
        fun onDownload();
        /* 微信 */
        fun onWechat();
        /* 朋友圈 */
        fun onPyq();
        /* QQ */
        fun onQQ();
        /* QQ空间 */
        fun onQQZone();
        /* 微博 */
        fun onWeibo();
        /* 取消 */
        fun onCancel();
    }

    /**
     * onCancel runs after every dismissal, not only on a cancel. This includes the dismissal after
     * each share callback and after an outside-touch cancel.
     */
    override fun dismiss() {
        super.dismiss()
        clickListener?.onCancel()
    }

}
