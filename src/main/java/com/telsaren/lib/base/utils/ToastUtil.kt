package com.telsaren.lib.base.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.telsaren.lib.base.databinding.ViewToastBinding
import com.telsaren.lib.net.config.NetAppContext

object ToastUtil {

    /**
     * Shows the text in the middle of the screen, in the view_toast layout; callable from any thread.
     */
    fun showToastCenter(msg: String) {
        ThreadUtils.runOnUiThread {
            val context = NetAppContext.context
            val binding = ViewToastBinding.inflate(LayoutInflater.from(context))
            binding.toastText.text = msg
            val toast = Toast(context)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.view = binding.root
            toast.show()
        }
    }
}
