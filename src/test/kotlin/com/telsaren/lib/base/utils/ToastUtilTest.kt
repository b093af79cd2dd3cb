/*
 * Shows a message through ToastUtil.showToastCenter and reads it back from the latest Robolectric
 * toast, using the text view in the toast's custom layout and its gravity. NetAppContext is given
 * the application before the toast is shown.
 */
package com.telsaren.lib.base.utils

import android.view.Gravity
import android.widget.TextView
import com.telsaren.lib.base.R
import com.telsaren.lib.net.config.NetAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The screens' messages show through view_toast, inflated by lib.base's fixed resource numbers.
 */
@RunWith(RobolectricTestRunner::class)
class ToastUtilTest {

    @Test
    fun showsTheTextInTheCentre() {
        NetAppContext.init(RuntimeEnvironment.getApplication())
        ToastUtil.showToastCenter("上传失败")
        val toast = ShadowToast.getLatestToast()
        // toast.view!! fails if the toast has no custom view, which would be the case for a plain
        // text toast.
        assertEquals("上传失败", toast.view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        assertEquals(Gravity.CENTER, toast.gravity)
    }
}
