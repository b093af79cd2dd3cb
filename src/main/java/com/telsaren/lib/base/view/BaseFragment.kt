package com.telsaren.lib.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import com.telsaren.lib.base.R

/**
 * 基础Fragment：根布局 fragment_root 的内容 ViewStub 装入 onBindLayout() 的布局
 */
abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_root, container, false)
        initCommonView(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        initData()
    }

    open fun initCommonView(view: View) {
        initContentView(view.findViewById(R.id.view_stub_content))
    }

    open fun initContentView(mViewStubContent: ViewStub) {
        mViewStubContent.layoutResource = onBindLayout()
        mViewStubContent.inflate()
    }

    abstract fun onBindLayout(): Int

    abstract fun initView(mView: View)

    abstract fun initData()

    open fun initListener() {}
}
