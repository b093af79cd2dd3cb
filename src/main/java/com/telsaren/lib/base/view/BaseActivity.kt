package com.telsaren.lib.base.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.telsaren.lib.base.R

/**
 * 基础Activity：根布局 activity_root 的内容 ViewStub 装入 onBindLayout() 的布局，
 * 另一个 ViewStub 是半透明加载层
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val TAG = "BaseActivity"
    }

    lateinit var mContext: Context

    private var mViewTransLoading: View? = null

    /** The system status bar's height in px (0 where the system names none). */
    val statusBarHeight: Int
        get() = resources.getIdentifier("status_bar_height", "dimen", "android")
            .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        if (enableAllowFullScreen()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        setContentView(R.layout.activity_root)
        initCommonView()
        initView()
        initListener()
        initData()
    }

    open fun initCommonView() {
        initContentView(findViewById(R.id.view_stub_content))
    }

    open fun initContentView(mViewStubContent: ViewStub) {
        mViewStubContent.layoutResource = onBindLayout()
        mViewStubContent.inflate()
    }

    abstract fun onBindLayout(): Int

    abstract fun initView()

    abstract fun initData()

    open fun initListener() {}

    open fun enableAllowFullScreen(): Boolean = false

    fun showTransLoadingView() {
        if (mViewTransLoading == null) {
            mViewTransLoading = findViewById<ViewStub>(R.id.view_stub_trans_loading).inflate()
        }
        mViewTransLoading?.visibility = View.VISIBLE
    }

    fun hideTransLoadingView() {
        mViewTransLoading?.visibility = View.GONE
    }
}
