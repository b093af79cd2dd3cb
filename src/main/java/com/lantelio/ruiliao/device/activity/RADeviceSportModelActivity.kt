/*
 * Lets the user pick which sport modes a connected band shows, keeping them in a selected and an
 * unselected list, each backing its own adapter. On start it reads the band's modes over BLE at
 * once if the user's models are cached, or first has the view model load them and continues when
 * that succeeds. The band result is matched to the user's models by comparing each band sportType,
 * as a string, with a model's mark. Delete and add clicks then move beans between the two lists,
 * refusing to leave fewer than one or more than four selected. The right nav button writes
 * statuses back to the band and closes the screen on success.
 */
package com.lantelio.ruiliao.device.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.domain.entity.RASportModelBean
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaDeviceSportModelBinding
import com.lantelio.ruiliao.device.adapter.RADeviceSportModelSelectedAdapter
import com.lantelio.ruiliao.device.adapter.RADeviceSportModelUnSelectedAdapter
import com.lantelio.ruiliao.device.viewmodel.RADeviceSportModelViewModel
import com.lantelio.ruiliao.utils.LoginManager
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

class RADeviceSportModelActivity :
    BaseMvvmDataBindingActivity<ActivityRaDeviceSportModelBinding, RADeviceSportModelViewModel>() {

    private lateinit var mSelAdapter: RADeviceSportModelSelectedAdapter
    private lateinit var mUnSelAdapter: RADeviceSportModelUnSelectedAdapter

    /**
     * Raw modes as read from the band; setSportMode rewrites and sends this same list, so saving
     * before the read returns sends only what has been added so far.
     */
    val allList = mutableListOf<SportModeBean>()
    /**
     * Passed to the adapters through setNewInstance; the click handlers count these lists after
     * adapter.removeAt and refresh with notifyDataSetChanged, so they rely on the adapters sharing
     * them.
     */
    val selList = mutableListOf<RASportModelBean>()
    val unSelList = mutableListOf<RASportModelBean>()

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_device_sport_model
    }

    override fun onBindViewModel(): Class<RADeviceSportModelViewModel> {
        return RADeviceSportModelViewModel::class.java
    }

    override fun onBindVariableId(): List<Pair<Int, Any>> {
        return ArrayList()
    }

    override fun initView() {
        setStatusBar()
        initRecycleView()
        // With no cached models, handleSportModels starts the band read once the view model
        // reports success.
        if (LoginManager.getSportModels().size > 0) {
            getSportMode()
        } else mViewModel.getSportModel()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener { finish() }
        requireBinding().navRight.setOnClickListener { setSportMode() }
    }

    private fun initRecycleView() {
        val language = MyApp.spUtils.getString("user_Language", "")
        mSelAdapter = RADeviceSportModelSelectedAdapter(language!!)
        requireBinding().recyclerViewSel.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerViewSel.adapter = mSelAdapter
        mSelAdapter.addChildClickViewIds(R.id.tv_delete)
        mSelAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RASportModelBean
            when (view.id) {
                R.id.tv_delete -> {
                    // Example: with two selected, delete leaves one; with one selected, only the
                    // toast shows and nothing moves.
                    if (selList.size > 1) {
                        mSelAdapter.removeAt(position)
                        bean.sportStatus = false
                        unSelList.add(bean) //把模型移到未选择列表
                        if (unSelList.size > 1) {
                            // mark is compared as a string elsewhere, so this ordering is
                            // lexicographic, e.g. "10" sorts before "2".
                            unSelList.sortBy { it.mark }
                        }
                        // Dropping below four selected lets the unselected adapter offer adding
                        // again.
                        if (selList.size < 4) {
                            mUnSelAdapter.setEnoughSport(false)
                        }
                        mUnSelAdapter.notifyDataSetChanged()
                    } else {
                        ToastUtil.showToastCenter(getString(R.string.zui_shao_bao_liu_1_mo_shi))
                    }
                }
            }
        }
        mSelAdapter.setNewInstance(selList)


        mUnSelAdapter = RADeviceSportModelUnSelectedAdapter(language)
        requireBinding().recyclerViewUnSel.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerViewUnSel.adapter = mUnSelAdapter
        mUnSelAdapter.addChildClickViewIds(R.id.tv_add)
        mUnSelAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as RASportModelBean
            when (view.id) {
                R.id.tv_add -> {
                    // Adding is allowed only while fewer than four are selected; the fourth
                    // addition marks the unselected adapter as full and refreshes it.
                    if (selList.size < 4) {
                        mUnSelAdapter.removeAt(position)
                        bean.sportStatus = true
                        selList.add(bean)
                        if (selList.size > 1) {
                            selList.sortBy { it.mark }
                        }
                        mSelAdapter.notifyDataSetChanged()
                        if (selList.size >= 4) {
                            mUnSelAdapter.setEnoughSport(true)
                            mUnSelAdapter.notifyDataSetChanged()
                        }
                    } else {
                        ToastUtil.showToastCenter(getString(R.string.zui_duo_xuan_ze_4_mo_shi))
                    }
                }
            }
        }
        mUnSelAdapter.setNewInstance(unSelList)
    }

    override fun onBackPressed() {
        finish()
    }

    private fun getSportMode() { //对比手环支持的模型与用户选择的模型
        BleSdkWrapper.getSportMode(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(data: HandlerBleDataResult) {
                // A payload that is not a list is treated as empty, leaving both lists unchanged.
                val list = data.data as? List<SportModeBean> ?: listOf()
                allList.addAll(list)
                Log.e("BluetoothLe", "getSportMode: ${list.size}")
                // Each user model goes to a list by the first band mode whose type matches; a
                // model with no match lands in neither list, and band modes without a user model
                // stay only in allList.
                for (sportBean in LoginManager.getSportModels()) {
                    for (modelBean in list) {
                        if (modelBean.sportType.toString() == sportBean.mark) {
                            if (modelBean.isSportStaus) {
                                sportBean.sportStatus = true
                                selList.add(sportBean)
                            } else {
                                sportBean.sportStatus = false
                                unSelList.add(sportBean)
                            }
                            break
                        }
                    }
                }
                if (selList.size > 1) {
                    selList.sortBy { it.mark }
                }
                mSelAdapter.notifyDataSetChanged()
                // Recomputed here because the first fill can already hold four or more selected.
                if (selList.size<4) {
                    mUnSelAdapter.setEnoughSport(false)
                } else{
                    mUnSelAdapter.setEnoughSport(true)
                }
                if (unSelList.size > 1) {
                    unSelList.sortBy { it.mark }
                }
                mUnSelAdapter.notifyDataSetChanged()
            }

            override fun onFailed(e: WriteBleException) {
                ToastUtil.showToastCenter(getString(R.string.shou_huan_shu_ju_fail))
            }
        })
    }

    private fun setSportMode() {
        // Every band mode is first set off, then takes the status of the first user model whose
        // mark matches; statuses come from LoginManager.getSportModels(), the same source whose
        // beans the lists were filled with in getSportMode.
        allList.forEach { model ->
            model.isSportStaus = false
            for (loginModel in LoginManager.getSportModels()) {
                if (model.sportType.toString() == loginModel.mark) {
                    model.isSportStaus = loginModel.sportStatus
                    break
                }
            }
        }
        BleSdkWrapper.setSportMode(allList, object : OnLeWriteCharacteristicListener {
            override fun onSuccess(data: HandlerBleDataResult) {
                // The screen closes only once the band confirms; on failure it stays open so the
                // user can retry.
                finish()
            }

            override fun onFailed(e: WriteBleException) {
                Log.e("BluetoothLe", "setSportMode failed", e)
                ToastUtil.showToastCenter(getString(R.string.she_zhi_yun_dong_mo_shi_fail))
            }
        })
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)//状态栏文字为黑色
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        observe(mViewModel.sportModelLiveData, ::handleSportModels)
    }

    /**
     * A false result does nothing, so both lists stay empty.
     */
    internal fun handleSportModels(result: Boolean) {
        if (result) {
            getSportMode()
        }
    }
}
