/*
 * Shows a bottom-anchored dialog that lists the user's walk records page by page, with
 * pull-to-refresh and load-more driving the requests. Refresh resets page to 1 and load-more
 * increments it. Both then call getMyRunRecordList, which runs a coroutine on the dialog's own
 * Main-plus-Job scope, fetches a page of 20 from DataRepository, and turns it into date header
 * rows, each followed by its record rows. The page counter, allList and the refresh layout's state
 * are shared across these paths, and onRequestFailed rolls the counter back so a failed load-more
 * can be retried.
 */
package com.lantelio.ruiliao.walk.dialog

import android.content.Context
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.domain.entity.RAWalkRecordBean
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.DataRepositorySource
import com.telsaren.lib.net.utils.ext.launch
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogMyWalkRecordBinding
import com.lantelio.ruiliao.utils.RequestHeaderUtils
import com.lantelio.ruiliao.walk.adapter.RAMyWalkRecordAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import kotlin.coroutines.CoroutineContext

abstract class RAMyWalkRecordDialog constructor(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme), CoroutineScope {

    private var clickListener: OnClickListener? = null
    private lateinit var binding: DialogMyWalkRecordBinding
    /**
     * Parent of every coroutine this dialog launches. Once cancelJob cancels it, coroutines
     * launched later on this scope are cancelled at once.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    interface OnClickListener {
        fun onCancel()
        fun onItemClick(item: RAWalkRecordBean)
    }

    fun setOnClickListener(clickListener: OnClickListener): RAMyWalkRecordDialog {
        this.clickListener = clickListener
        return this
    }

    var mAdapter: RAMyWalkRecordAdapter

    /**
     * 1-based page number sent to the server. refreshData and loadMore move it, and
     * onRequestFailed rolls it back.
     */
    var page = 1

    /**
     * Holds the rows of page 1 only; later pages go straight to the adapter through addData.
     */
    var allList: MutableList<RAWalkRecordBean> = ArrayList()

    init {
        binding = DialogMyWalkRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        binding.clTitle.setOnClickListener {
            dismiss()
        }
        mAdapter = RAMyWalkRecordAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        // The tapped row may be a date header (itemType 0) as well as a record (itemType 1).
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = mAdapter.getItem(position)
            clickListener?.onItemClick(item)
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        // Starts the first load during construction through the refresh listener, so refreshData
        // runs without any caller.
        binding.refreshLayout.autoRefresh()
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    /**
     * Title clicks and the back key also end here, so onCancel fires on every dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        clickListener?.onCancel()
    }

    fun cancelJob() {
        job.cancel()
    }

    fun refreshData() {
        page = 1
        // Clears the no-more-data state so load-more works again after an earlier page came back
        // short.
        binding.refreshLayout.resetNoMoreData()
        getMyRunRecordList()
    }

    fun loadMore() {
        page++
        getMyRunRecordList()
    }

    /**
     * On page 1 only the refresh is stopped. On later pages the counter steps back so the next
     * load-more asks for the same page again; for example, a failed page 3 leaves page at 2.
     */
    private fun onRequestFailed() {
        if (page == 1) {
            binding.refreshLayout.finishRefresh(false)
        } else {
            page--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    fun getMyRunRecordList() {
        launch {
            val map = HashMap<String, String>()
            map["page"] = page.toString()
            // Page size; the size < 20 checks below compare against it to detect the last page.
            map["limit"] = "20"
            map["device_type"] = "1"
            map["bracelet_id"] = "0"
            map["s_id"] = "3"
            RequestHeaderUtils.getRequestHeader(map)
            val repository: DataRepositorySource = DataRepository()
            repository.getSportRecord(map).collectLatest {
                // The second and third lambdas both end in onRequestFailed, and the third first
                // shows the server message as a centred toast. The final lambda receives the
                // response, which may be null.
                it.launch(
                    null,
                    { onRequestFailed() },
                    { msg, _ ->
                        ToastUtil.showToastCenter(msg ?: "")
                        onRequestFailed()
                    }
                ) {
                    it?.let { response ->
                        val list = response.list?.filter { bean ->
                            bean.device_type == 1
                        }
                        if (!list.isNullOrEmpty()) {
                            // For each date, a copy of its first record, in first-seen order,
                            // becomes a header row with itemType 0. Copying leaves that record
                            // free to appear again as an ordinary row.
                            val dateList = list.distinctBy {
                                it.date
                            }.map {
                                val tempBean = it.copy()
                                tempBean.itemType = 0
                                tempBean
                            }
                            val tempList = mutableListOf<RAWalkRecordBean>()
                            var index = 0
                            // The index numbers rows consecutively across headers and records. For
                            // example, records dated A, A, B give header A 0, records 1 and 2,
                            // header B 3, record 4. Numbering restarts at 0 on every page.
                            dateList.forEach {
                                it.index = index
                                tempList.add(it)
                                index++
                                list.filter { dateBean ->
                                    it.date == dateBean.date
                                }.map { bean ->
                                    bean.index = index
                                    bean.itemType = 1
                                    index++
                                    tempList.add(bean)
                                }
                            }
                            if (page == 1) {
                                allList = ArrayList()
                                allList.addAll(tempList)
                                if (allList.isEmpty()) {
                                    binding.recyclerView.visibility = View.INVISIBLE
                                    binding.clHolder.visibility = View.VISIBLE
                                } else {
                                    binding.recyclerView.visibility = View.VISIBLE
                                    binding.clHolder.visibility = View.INVISIBLE
                                }
                                binding.refreshLayout.finishRefresh()
                                // Uses the unfiltered size, so records dropped by the device_type
                                // filter still count towards a full page of 20.
                                if (response.list!!.size < 20) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                }
                                mAdapter.setNewInstance(allList)
                            } else {
                                if (response.list!!.size < 20) {
                                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    binding.refreshLayout.finishLoadMore()
                                }
                                mAdapter.addData(tempList)
                            }
                        } else {
                            // An empty filtered page 1 shows the placeholder. An empty later page
                            // ends loading with no more data and keeps the incremented page.
                            if (page == 1) {
                                binding.refreshLayout.finishRefresh()
                                allList = ArrayList()
                                mAdapter.setNewInstance(allList)
                                binding.recyclerView.visibility = View.INVISIBLE
                                binding.clHolder.visibility = View.VISIBLE
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } ?: onRequestFailed()
                }
            }
        }
    }
}
