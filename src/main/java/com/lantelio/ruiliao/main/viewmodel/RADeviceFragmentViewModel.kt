/*
 * The view model used by RADeviceFragment, adding no state or methods to BaseViewModel.
 */
package com.lantelio.ruiliao.main.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel

class RADeviceFragmentViewModel :BaseViewModel()  {


}
