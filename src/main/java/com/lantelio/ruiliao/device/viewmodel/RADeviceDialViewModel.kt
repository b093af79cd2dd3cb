/*
 * Holds dial state as plain mutable properties with no methods or observers, so callers fill and
 * read the lists and selections directly; the custom getters only return the backing field.
 */
package com.lantelio.ruiliao.device.viewmodel

import com.telsaren.lib.base.mvvm.viewmodel.BaseViewModel
import com.telsaren.lib.domain.entity.RADeviceDialBean
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterDetail
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialInfoBean

class RADeviceDialViewModel : BaseViewModel() {
    var allDeviceList: MutableList<RADeviceDialBean> = mutableListOf()
        get() = field
    var hadDeviceList: MutableList<DialInfoBean> = mutableListOf()
        get() = field

    var mineDeviceList: MutableList<RADeviceDialBean> = mutableListOf()
        get() = field
    var selDial: DialCenterDetail? = null
    var currentDial: DialInfoBean? = null
}
