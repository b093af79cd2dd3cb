package com.lantelio.ruiliao.main.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel

/**
 * 描述:   主页 viewModel
 *
 */
class MainViewModel : BaseViewModel() {
}
