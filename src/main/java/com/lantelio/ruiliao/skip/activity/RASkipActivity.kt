package com.lantelio.ruiliao.skip.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.domain.entity.RASkipRecordBean
import com.telsaren.lib.domain.entity.RAWalkRecordDataBean
import com.telsaren.lib.domain.entity.RAWalkRecordTotalDataBean
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaSkipBinding
import com.lantelio.ruiliao.skip.adapter.RASkipRecordAdapter
import com.lantelio.ruiliao.skip.dialog.RASkipStartDialog
import com.lantelio.ruiliao.skip.viewmodel.RASkipViewModel
import com.lantelio.ruiliao.utils.LoginManager

/**
 * 跳绳首页：总数据、我的记录（按日期分组，下拉刷新、上拉加载）、开始跳绳
 */
class RASkipActivity : BaseMvvmDataBindingActivity<ActivityRaSkipBinding, RASkipViewModel>() {

    private val mAdapter = RASkipRecordAdapter()

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_skip
    }

    override fun initView() {
        setStatusBar()
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerView.adapter = mAdapter
        mViewModel.getMySkipData()
        // Fires the refresh listener (set in initListener), which loads the first page.
        requireBinding().refreshLayout.autoRefresh()
    }

    override fun onBindViewModel(): Class<RASkipViewModel> {
        return RASkipViewModel::class.java
    }

    override fun initViewObservable() {
        observe(mViewModel.totalLiveData, ::handleTotal)
        observe(mViewModel.recordLiveData, ::handleRecord)
    }

    override fun onBindVariableId(): List<Pair<Int, Any>> {
        return ArrayList()
    }

    override fun initData() {
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            finish()
        }
        requireBinding().refreshLayout.setOnRefreshListener {
            mViewModel.page = 1
            requireBinding().refreshLayout.resetNoMoreData()
            mViewModel.getMySkipRecordList()
        }
        requireBinding().refreshLayout.setOnLoadMoreListener {
            mViewModel.page++
            mViewModel.getMySkipRecordList()
        }
        // 选择跳绳模式和目标，然后进入准备页
        requireBinding().tvStart.setOnClickListener {
            object : RASkipStartDialog(mContext) {}
                .setOnClickListener(object : RASkipStartDialog.OnClickListener {
                    override fun onStart(type: String, count: String) {
                        val intent = Intent(this@RASkipActivity, RASkipDownloadActivity::class.java)
                        intent.putExtra("skipType", type)
                        intent.putExtra("skipCount", count)
                        startActivity(intent)
                    }

                    override fun onCancel() {
                    }
                }).show()
        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    internal fun handleTotal(bean: RAWalkRecordTotalDataBean) {
        requireBinding().tvCount.text = (bean.sum ?: 0.0).toInt().toString()
        requireBinding().tvTime.text = bean.time ?: "00:00:00"
        requireBinding().tvTimes.text = (bean.count ?: 0).toString()
        requireBinding().tvCalorie.text = (bean.expend ?: 0).toString()
        // The skip result page numbers a new session num_skip + 1.
        LoginManager.num_skip = (bean.count ?: 0).toString()
    }

    internal fun handleRecord(bean: RAWalkRecordDataBean) {
        // Each date gets a header row (itemType 0) followed by that date's records (itemType 1).
        val rows = mutableListOf<RASkipRecordBean>()
        bean.list.orEmpty().groupBy { it.date }.forEach { (date, records) ->
            rows.add(RASkipRecordBean(date, null, null, null, null, null, itemType = 0))
            records.forEach {
                rows.add(RASkipRecordBean(it.date, it.create_time, it.title, it.length, it.num, it.expend?.toDoubleOrNull(), itemType = 1))
            }
        }
        if (mViewModel.page == 1) {
            requireBinding().refreshLayout.finishRefresh()
            mAdapter.setNewInstance(rows)
            requireBinding().recyclerView.visibility = if (rows.isEmpty()) View.INVISIBLE else View.VISIBLE
            requireBinding().clHolder.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        } else {
            mAdapter.addData(rows)
        }
        // A page shorter than the limit of 20 is the last one.
        if ((bean.list?.size ?: 0) < 20) {
            requireBinding().refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            requireBinding().refreshLayout.finishLoadMore()
        }
    }
}
