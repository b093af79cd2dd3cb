package com.lantelio.ruiliao.mine.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaSportModelBinding
import com.lantelio.ruiliao.mine.adapter.RASportModelSelectedAdapter
import com.lantelio.ruiliao.mine.adapter.RASportModelUnSelectedAdapter
import com.lantelio.ruiliao.mine.viewmodel.RASportModelViewModel
import com.lantelio.ruiliao.utils.LoginManager
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import com.zhj.bluetooth.zhjbluetoothsdk.ble.BleSdkWrapper
import com.zhj.bluetooth.zhjbluetoothsdk.ble.HandlerBleDataResult
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.OnLeWriteCharacteristicListener
import com.zhj.bluetooth.zhjbluetoothsdk.ble.bluetooth.exception.WriteBleException

class RASportModelActivity :
    BaseMvvmDataBindingActivity<ActivityRaSportModelBinding, RASportModelViewModel>() {

    private lateinit var mSelAdapter: RASportModelSelectedAdapter
    private lateinit var mUnSelAdapter: RASportModelUnSelectedAdapter
    /**
     * Every mode read from the device, including ones not shown in either list; these are the same
     * objects placed in the adapters, so the click handlers' isSportStaus changes are what
     * setSportMode sends.
     */
    val allList = mutableListOf<SportModeBean>()
    /**
     * The click handlers read this list's size as the selected count, which only holds while the
     * selected adapter uses it as its data after setNewInstance.
     */
    val selList = mutableListOf<SportModeBean>()
    val unSelList = mutableListOf<SportModeBean>()
    override fun onBindLayout(): Int {
        return R.layout.activity_ra_sport_model
    }

    override fun initView() {
        setStatusBar()
        initRecycleView()
        // If a sport-mode catalog is already cached in LoginManager, the device is read straight
        // away; otherwise the view model fetches the catalog first and handleSportModels starts
        // the device read once it reports success.
        if (LoginManager.sportModels.isNotEmpty()){
            getSportMode()
        }else{
            mViewModel.getSportModel()
        }
    }

    /**
     * Back only closes the screen, so any selection changes made here are dropped unless Save
     * succeeded first.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun initData() {

    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            finish()
        }
        requireBinding().clSave.setOnClickListener {
            setSportMode()
        }
    }

    override fun onBindViewModel(): Class<RASportModelViewModel> {
        return RASportModelViewModel::class.java
    }

    override fun initViewObservable() {
        observe(mViewModel.sportModelLiveData, ::handleSportModels)

    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }

    // 初始化RecycleView
    private fun initRecycleView() {
        // 已选列表
        mSelAdapter = RASportModelSelectedAdapter()
        requireBinding().recyclerViewSel.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerViewSel.adapter = mSelAdapter
        mSelAdapter.addChildClickViewIds(R.id.iv_cha)
        mSelAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val bean = baseQuickAdapter.getItem(position) as SportModeBean
            if (view.id == R.id.iv_cha) {
                // At least one mode must stay selected: with a single selected item the removal is
                // refused and a toast is shown.
                if (selList.size <= 1) {
                    ToastUtil.showToastCenter(getString(R.string.zui_shao_bao_liu_1_mo_shi))
                } else {
                    mSelAdapter.removeAt(position)
                    bean.isSportStaus = false
                    unSelList.add(bean)
                    // 按运动类型排序
                    if (unSelList.size > 1) {
                        // Removed items are re-sorted by sportType so the unselected list keeps a
                        // stable order; the full refresh below is needed because the sort can move
                        // any row.
                        unSelList.sortBy { it.sportType }
                    }
                    mUnSelAdapter.notifyDataSetChanged()
                }
            }
        }
        mSelAdapter.setNewInstance(selList)

        // 未选列表
        mUnSelAdapter = RASportModelUnSelectedAdapter()
        requireBinding().recyclerViewUnSel.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerViewUnSel.adapter = mUnSelAdapter
        mUnSelAdapter.addChildClickViewIds(R.id.iv_add)
        mUnSelAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            val bean = baseQuickAdapter.getItem(position) as SportModeBean
            if (view.id == R.id.iv_add) {
                // At most four modes may be selected: with four already selected, a fifth add is
                // refused with a toast.
                if (selList.size >= 4) {
                    ToastUtil.showToastCenter(getString(R.string.zui_duo_xuan_ze_4_mo_shi))
                } else {
                    mUnSelAdapter.removeAt(position)
                    bean.isSportStaus = true
                    // The new selection is appended at the end of the selected list and is not
                    // sorted.
                    mSelAdapter.addData(bean)
                }
            }
        }
        mUnSelAdapter.setNewInstance(unSelList)
    }

    // 获取运动模式
    private fun getSportMode() {
        BleSdkWrapper.getSportMode(object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                // The device result is cast to a list of SportModeBean without checking its
                // element type.
                val list = handlerBleDataResult.data as List<SportModeBean>
                allList.addAll(list)
                Log.e("BluetoothLe", "getSportMode: " + list.size)
                // Each device mode is matched against the catalog by comparing its sportType as
                // text with the entry's mark, so sportType 3 matches mark "3"; modes with no match
                // stay in allList but appear in neither list.
                list.forEach {
                    for (model in LoginManager.sportModels) {
                        if (it.sportType.toString() == model.mark) {

                            // Only "Chinese" or "English" replace the display name; any other
                            // stored language keeps the name the device supplied.
                            val language = MyApp.spUtils.getString("user_Language", "")
                            if (language == "Chinese") { // 中文
                                it.sportName = model.name
                            } else if (language == "English") { // 英语
                                it.sportName = model.alias
                            }

                            // The device's own flag decides which list the mode starts in.
                            if (it.isSportStaus) {
                                mSelAdapter.addData(it)
                            } else {
                                mUnSelAdapter.addData(it)
                            }
                            // Stops at the first matching catalog entry, so a mode is shown only
                            // once even if the catalog repeats a mark.
                            break
                        }
                    }
                }
            }

            override fun onFailed(e: WriteBleException) {
                Log.e("BluetoothLe", "getSportMode failed: $e")
                ToastUtil.showToastCenter(getString(R.string.shou_huan_shu_ju_fail))
            }
        })
    }

    // 设置运动模式
    private fun setSportMode() {
        // The whole allList is sent, hidden modes included, and the screen closes only after the
        // device confirms the write; on failure it stays open with a toast.
        BleSdkWrapper.setSportMode(allList, object : OnLeWriteCharacteristicListener {
            override fun onSuccess(handlerBleDataResult: HandlerBleDataResult) {
                finish()
            }

            override fun onFailed(e: WriteBleException) {
                Log.e("BluetoothLe", "setSportMode failed: $e")
                ToastUtil.showToastCenter(getString(R.string.she_zhi_yun_dong_mo_shi_fail))
            }
        })
    }

    // 设置StatusBar
    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)

    }

    /**
     * A false result leaves both lists empty, and no further read is attempted.
     */
    private fun handleSportModels(result: Boolean) {
        if (result) {
            getSportMode()
        }
    }
}
