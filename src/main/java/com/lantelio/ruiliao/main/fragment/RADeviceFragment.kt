/*
 * A data-binding MVVM fragment that gives its base class the fragment_ra_device layout and the
 * RADeviceFragmentViewModel class. Its view, data and observer setup hooks are all empty.
 */
package com.lantelio.ruiliao.main.fragment

import android.view.View

import com.telsaren.lib.base.view.BaseMvvmDataBindingFragment
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.FragmentRaDeviceBinding
import com.lantelio.ruiliao.main.viewmodel.RADeviceFragmentViewModel

import kotlin.Pair

class RADeviceFragment :  BaseMvvmDataBindingFragment<FragmentRaDeviceBinding, RADeviceFragmentViewModel>(){
    override fun onBindLayout(): Int {
        return R.layout.fragment_ra_device
    }

    /**
     * An empty list means no layout variables are bound to objects.
     */
    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }

    override fun onBindViewModel(): Class<RADeviceFragmentViewModel> {
        return RADeviceFragmentViewModel::class.java
    }

    override fun initView(mView: View) {
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }




}
