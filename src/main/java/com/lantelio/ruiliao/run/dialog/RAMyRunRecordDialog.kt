/*
 * Shows a bottom dialog listing the user's sport records page by page, grouped under date headers.
 * The init block wires the refresh layout and calls autoRefresh; refresh resets page to 1, load
 * more increments it, and both call getMyRunRecordList. That method launches a coroutine on the
 * main dispatcher under the dialog's job, filters each response and turns it into header and
 * record rows. Page 1 replaces the adapter data and later pages are appended. Tapping a row passes
 * it to the listener and dismisses, and every dismiss also calls onCancel.
 */
package com.lantelio.ruiliao.run.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogMyWalkRecordBinding
import com.lantelio.ruiliao.run.adapter.RAMyRunRecordAdapter
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.CoroutineContext

abstract class RAMyRunRecordDialog constructor(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme), CoroutineScope {
    lateinit var binding: DialogMyWalkRecordBinding
    /**
     * 1-based page number sent with each request; loadMore raises it before requesting and
     * finishWithFailure lowers it again.
     */
    var page = 1
    /**
     * Holds only the rows built from page 1; later pages go straight into the adapter through
     * addData.
     */
    var allList:MutableList<RAWalkRecordBean> = mutableListOf()
    private var clickListener: OnClickListener? = null
    lateinit var mAdapter: RAMyRunRecordAdapter
    /**
     * Parent of every coroutine this dialog launches, so cancelling it stops them all.
     */
    private lateinit var job: Job

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    fun setOnClickListener(clickListener: OnClickListener): RAMyRunRecordDialog {
        this.clickListener = clickListener
        return this
    }

    /**
     * Read on each launch; the main dispatcher lets the response callbacks touch views directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        binding = DialogMyWalkRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCanceledOnTouchOutside(true)

        // Created before autoRefresh below, which can start a request through the refresh
        // listener.
        job = Job()

        binding.tvRecordTitle.text = context.getString(R.string.wo_de_pao_bu_ji_lu)

        binding.clTitle.setOnClickListener {
            dismiss()
        }

        mAdapter = RAMyRunRecordAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The listener gets the tapped row, and then dismiss also fires onCancel, so both
        // callbacks run on a tap.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            clickListener?.onItemClick(item)
            dismiss()
        }

        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // Starts the refresh animation and fires the refresh listener, which loads page 1 as the
        // dialog opens.
        binding.refreshLayout.autoRefresh()
    }

    override fun onBackPressed() {
        dismiss()
    }

    /**
     * Calls onCancel on every dismissal, whether it comes from back, the title bar, an outside
     * touch or an item tap.
     */
    override fun dismiss() {
        super.dismiss()
        clickListener?.onCancel()
    }

    /**
     * Once the job is cancelled, any coroutine launched later in this scope is cancelled at once,
     * so the dialog makes no further requests.
     */
    fun cancelJob() {
        job.cancel()
    }

    /**
     * On page 1 only the refresh spinner stops; on a later page the count is rolled back so the
     * next load more asks for the same page again.
     */
    private fun finishWithFailure() {
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            page--
            binding.refreshLayout.finishLoadMore()
        }
    }

    fun refreshData() {
        page = 1
        // Clears any earlier no-more-data state so paging can go on after a refresh.
        binding.refreshLayout.resetNoMoreData()
        getMyRunRecordList()
    }

    fun loadMore() {
        page++
        getMyRunRecordList()
    }

    fun getMyRunRecordList() {
        launch {
            val params = HashMap<String, String>()
            params["page"] = page.toString()
            params["limit"] = "20"
            params["device_type"] = "1"
            params["s_id"] = "2"
            params["bracelet_id"] = "0"

            // The header values are built into the same params map before it is sent.
            RequestHeaderUtils.getRequestHeader(params)

            // collectLatest cancels the handling of an older emission when a newer one arrives;
            // the second and third callbacks both end the spinner through finishWithFailure, and
            // the third also shows the message.
            DataRepository().getSportRecord(params)
                .collectLatest {
                    it.launch(null, { finishWithFailure() }, { msg, code ->
                        ToastUtil.showToastCenter(msg ?: "")
                        finishWithFailure()
                    }, { data ->
                        if (data != null) {
                            val list = data.list?.filter { item ->
                                item.device_type == 1 //只保留 device_type 为 1 的记录
                            }

                            // When nothing is left after filtering, page 1 shows the placeholder,
                            // while later pages check the unfiltered size, since a full page of 20
                            // may filter down to nothing.
                            if (list.isNullOrEmpty()) {
                                //没有记录
                                if (page == 1) {
                                    binding.refreshLayout.finishRefresh()

                                    allList = mutableListOf()
                                    mAdapter.setNewInstance(allList)
                                    binding.recyclerView.visibility = View.INVISIBLE
                                    binding.clHolder.visibility = View.VISIBLE
                                } else if ((data.list?.size ?: 0) < 20) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    binding.refreshLayout.finishLoadMore()
                                }
                            } else {
                                // distinctBy keeps the first record of each date and copies it as
                                // that date's header, so records A(d1), B(d1), C(d2) become header
                                // d1 at 0, A at 1, B at 2, header d2 at 3 and C at 4; index
                                // restarts at 0 on every page.
                                val allMap = list.distinctBy { it.date }
                                    .map {
                                        val header = it.copy()
                                        header.itemType = 0 //标题
                                        header
                                    }.toMutableList()

                                var position = 0
                                val rows = mutableListOf<RAWalkRecordBean>()
                                allMap.forEach {
                                    it.index = position
                                    rows.add(it)
                                    position++


                                    val records = list.filter { record ->
                                        it.date == record.date
                                    }.map { record ->
                                        record.index = position
                                        // Records are changed in place instead of copied, unlike
                                        // the headers.
                                        record.itemType = 1 //内容
                                        position++

                                        record
                                    }
                                    rows.addAll(records)
                                }

                                if (page == 1) {
                                    allList = mutableListOf()
                                    allList.addAll(rows)

                                    if (allList.isEmpty()) {
                                        binding.recyclerView.visibility = View.INVISIBLE
                                        binding.clHolder.visibility = View.VISIBLE
                                    } else {
                                        binding.recyclerView.visibility = View.VISIBLE
                                        binding.clHolder.visibility = View.INVISIBLE
                                    }

                                    binding.refreshLayout.finishRefresh()

                                    // A raw page with fewer than 20 records is taken as the last
                                    // one, which turns off load more.
                                    if (data.list!!.size < 20) {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                    }

                                    mAdapter.setNewInstance(allList)
                                } else {
                                    if (data.list!!.size < 20) {
                                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                    } else {
                                        binding.refreshLayout.finishLoadMore()
                                    }

                                    // Appends rows, so a date spanning two pages gets a second
                                    // header on the next page.
                                    mAdapter.addData(rows)
                                }
                            }
                        } else {
                            // A null payload ends the refresh or load the same way a failed
                            // request does.
                            finishWithFailure()
                        }
                    })
                }
        }
    }

    /**
     * onItemClick receives any tapped row, including a date header with itemType 0.
     */
    interface OnClickListener {
        fun onItemClick(item: RAWalkRecordBean)
        fun onCancel()
    }
}
