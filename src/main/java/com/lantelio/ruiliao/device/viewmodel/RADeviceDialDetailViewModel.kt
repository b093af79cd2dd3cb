/*
 * Subclasses BaseViewModel without adding any state or methods of its own.
 */
package com.lantelio.ruiliao.device.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel

class RADeviceDialDetailViewModel: BaseViewModel()
