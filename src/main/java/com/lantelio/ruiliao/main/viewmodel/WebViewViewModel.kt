package com.lantelio.ruiliao.main.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel

/**
 * 描述:   渲染web页面的ViewModel
 */
class WebViewViewModel: BaseViewModel(){

}
