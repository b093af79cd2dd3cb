/*
 * Shows a watch-face screen with two three-column grids: every face offered by the network dial
 * center, and the faces installed on the connected device. initView wires both grids and the
 * result launcher, then calls getAllDial. getAllDial flattens the grouped network reply into
 * allDeviceList and then calls getMineDial. getMineDial reads the installed and current dials over
 * BLE, flags the matching beans, builds mineDeviceList and refills both adapters. Tapping an "all"
 * item opens the detail screen, and tapping an installed, non-current item switches the face on
 * the device.
 */
package com.lantelio.ruiliao.device.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.domain.entity.RADeviceDialBean
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaDeviceDialBinding
import com.lantelio.ruiliao.device.adapter.RADeviceDialAllAdapter
import com.lantelio.ruiliao.device.adapter.RADeviceDialMineAdapter
import com.lantelio.ruiliao.device.viewmodel.RADeviceDialViewModel
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterList
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialInfoList
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleCallbackWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException
import com.zhj.bluetooth.zhjbluetoothsdk.net.NetConnect

/**
 * 表盘更改页面
 */
class RADeviceDialActivity : BaseMvvmDataBindingActivity<ActivityRaDeviceDialBinding, RADeviceDialViewModel>() {
    /**
     * Grid adapter for the "all" tab; its items come from mViewModel.allDeviceList after
     * getMineDial succeeds.
     */
    private lateinit var mAllAdapter: RADeviceDialAllAdapter
    /**
     * Grid adapter for the "mine" tab; it is filled with mViewModel.mineDeviceList, which is also
     * indexed directly by its click listener.
     */
    private lateinit var mMineAdapter: RADeviceDialMineAdapter
    /**
     * Tab state read only by the two tab listeners, so a click on the tab that is already selected
     * does nothing.
     */
    private var type = "1"  //1-全部表盘  2-我安装的表盘
    /**
     * Launcher for the detail screen; it is assigned in initView after the grids are built, and
     * the grid click listener uses it.
     */
    private lateinit var register: ActivityResultLauncher<Intent>

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_device_dial
    }

    override fun onBindViewModel(): Class<RADeviceDialViewModel> {
        return RADeviceDialViewModel::class.java
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>>? {
        return ArrayList()
    }

    /**
     * Closes the screen directly with finish() instead of calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }


    override fun initView() {
        setStatusBar()
        initAllRecycleView()
        initMineRecycleView()
        // The callback reloads both lists, because getAllDial always ends by calling getMineDial.
        register =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // 详情页返回 10000 时重新加载表盘列表
                if (it.resultCode == 10000) {
                    getAllDial()
                }
            }
        getAllDial()
    }

    override fun initData() {

    }

    override fun initViewObservable() {
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            finish()
        }

        requireBinding().tvTypeAll.setOnClickListener {
            // Selecting "all" restyles both tabs and uses INVISIBLE rather than GONE, so the
            // hidden grid keeps its layout space.
            if (type == "2") {
                type = "1"
                requireBinding().tvTypeAll.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                requireBinding().tvTypeAll.setBackgroundResource(R.drawable.bg_corner_cyan_16)
                requireBinding().tvTypeMine.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireBinding().tvTypeMine.setBackgroundResource(R.drawable.bg_color_clear)
                requireBinding().recyclerViewAll.visibility = View.VISIBLE
                requireBinding().recyclerViewMine.visibility = View.INVISIBLE
            }

        }
        requireBinding().tvTypeMine.setOnClickListener {
            if (type == "1") {
                type = "2"
                requireBinding().tvTypeMine.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                requireBinding().tvTypeMine.setBackgroundResource(R.drawable.bg_corner_cyan_16)
                requireBinding().tvTypeAll.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                requireBinding().tvTypeAll.setBackgroundResource(R.drawable.bg_color_clear)
                requireBinding().recyclerViewAll.visibility = View.INVISIBLE
                requireBinding().recyclerViewMine.visibility = View.VISIBLE
            }

        }
    }

    private fun initAllRecycleView() {
        mAllAdapter = RADeviceDialAllAdapter()
        requireBinding().recyclerViewAll.layoutManager = GridLayoutManager(mContext, 3)
        requireBinding().recyclerViewAll.adapter = mAllAdapter
        mAllAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAllAdapter.data[position]
            val intent = Intent(this, RADeviceDialDetailActivity::class.java)
            intent.putExtra("itemBean", bean)
            register.launch(intent)
        }
    }

    private fun initMineRecycleView() {
        mMineAdapter = RADeviceDialMineAdapter()
        requireBinding().recyclerViewMine.layoutManager =
            GridLayoutManager(mContext, 3)
        requireBinding().recyclerViewMine.adapter = mMineAdapter
        mMineAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mViewModel.mineDeviceList[position]
            // Only installed faces that are not already current send a switch command; any other
            // tap is ignored.
            if (bean.isInstalled && !bean.isCurrent) {
                changeDial(bean)
            }
        }
    }

    private fun getAllDial() {

        // Asks the dial center for its grouped face list; the string argument is passed unchanged
        // to NetConnect.
        NetConnect.getDialCenterInfoList(
            mContext,
            "T21NS5T7",
            object : BleCallbackWrapper() {
                override fun complete(code: Int, data: Any) {
                    // Work is moved to the UI thread because the lists built here feed the
                    // adapters in getMineDial.
                    runOnUiThread {
                        val item = data as? DialCenterList
                        // 获取到的所有表盘列表
                        Log.e("Dial", "获取表盘列表：" + item?.dialALables?.size)
                        // On a null or empty reply, allDeviceList keeps its previous contents, and
                        // getMineDial still runs against it.
                        if (item != null && item.dialALables != null && item.dialALables.isNotEmpty()) {
                            mViewModel.allDeviceList = ArrayList()
                            // Flattens groups in order: two groups holding 3 and 2 faces give 5
                            // beans, where the first group's faces come first.
                            for (itemBean in item.dialALables) {
                                for (dial in itemBean.dialAs) {
                                    val bean = RADeviceDialBean()
                                    bean.id = dial.id
                                    bean.adapterId = dial.adapterId
                                    bean.fileUrl = dial.fileUrl
                                    bean.name = dial.name
                                    bean.picUrl = dial.picUrl
                                    bean.order = dial.order
                                    bean.customId = dial.customId
                                    bean.dialWight = dial.dialWight
                                    bean.dialHeight = dial.dialHeight
                                    mViewModel.allDeviceList.add(bean)
                                }
                            }
                        }
                        // 当前已安装的所有表盘
                        getMineDial()
                    }
                }

                override fun setSuccess() {}
            })

    }

    private fun getMineDial() {
        BleSdkWrapper.getDialInfo(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(bleResult: HandlerBleDataResult) {
                // A reply that is not a DialInfoList leaves both lists and both adapters
                // untouched, and so does onFailed.
                val item = bleResult.data as? DialInfoList
                Log.e("Dial", "获取表盘：" + item?.currentDial?.dialId)
                if (item != null) {
                    mViewModel.currentDial = item.currentDial  // 当前表盘
                    mViewModel.hadDeviceList = item.dialInfoBeans  // 所有已安装的表盘
                    mViewModel.mineDeviceList = ArrayList()
                    // Flags are cleared first so that a reload does not keep installed or current
                    // marks from an earlier device state.
                    for (itemBean in mViewModel.allDeviceList) {
                        itemBean.isInstalled = false
                        itemBean.isCurrent = false
                    }
                    // Matches device dialId against customId. For device dials [7, 9] with current
                    // 9, the beans for 7 and 9 become installed, bean 9 also becomes current, and
                    // mineDeviceList is [bean7, bean9], in device order. A device dial with no
                    // matching bean is skipped, and every bean sharing a matched customId is
                    // added.
                    for (dial in item.dialInfoBeans) {
                        for (itemBean in mViewModel.allDeviceList) {
                            if (dial.dialId == itemBean.customId) {
                                itemBean.isInstalled = true
                                if (item.currentDial.dialId == itemBean.customId) {
                                    itemBean.isCurrent = true
                                }
                                mViewModel.mineDeviceList.add(itemBean)
                            }
                        }
                    }
                    // Both adapters receive the view-model lists themselves, so later flag changes
                    // on those beans are visible to the adapters.
                    mAllAdapter.setNewInstance(mViewModel.allDeviceList)
                    mMineAdapter.setNewInstance(mViewModel.mineDeviceList)
                }
            }

            override fun onFailed(e: WriteBleException) {

            }

        })
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)

    }

    private fun changeDial(bean: RADeviceDialBean) {
        // The device is addressed by customId, the same key that getMineDial matched against the
        // device's dialId.
        BleSdkWrapper.switchCustomDial(bean.customId, object : OnLeWriteCharacteristicListener {
            override fun onSuccess(bleResult: HandlerBleDataResult) {
                // 本地修改显示
                for (itemBean in mViewModel.mineDeviceList) {
                    itemBean.isCurrent = false
                }
                bean.isCurrent = true
                mMineAdapter.notifyDataSetChanged()
            }

            // On failure the flags are left as they were, so the grid still shows the previous
            // current face.
            override fun onFailed(e: WriteBleException) {
                Log.e("Dial", "onFailed: $e")
            }

        })
    }
}
