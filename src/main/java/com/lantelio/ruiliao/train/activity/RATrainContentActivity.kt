/*
 * Shows one training course's content screen. It stores the "index" extra in the view model and
 * sets up a vertical step list and a horizontal detail list. It then asks the view model for the
 * course detail and fills the title, the animated action image, the action name and both lists
 * from it. The calls in initView must keep their order: the index is set before the detail is
 * requested, and both adapters exist before getData fills them.
 */
package com.lantelio.ruiliao.train.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaTrainContentBinding
import com.lantelio.ruiliao.train.adapter.RATrainContentDetailAdapter
import com.lantelio.ruiliao.train.adapter.RATrainContentStepAdapter
import com.lantelio.ruiliao.train.viewmodel.RATrainContentViewModel

import kotlin.Pair

class RATrainContentActivity : BaseMvvmDataBindingActivity<ActivityRaTrainContentBinding, RATrainContentViewModel>() {

    /**
     * Both adapters are lateinit and are only created in initView, so any use before
     * initStepRecycleView or initDetailRecycleView has run throws.
     */
    private lateinit var mStepAdapter: RATrainContentStepAdapter
    private lateinit var mDetailAdapter: RATrainContentDetailAdapter

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_train_content
    }

    override fun initView() {
        setStatusBar()
        getBundleData()
        initStepRecycleView()
        initDetailRecycleView()

        // getData reads the course and gif data from the view model straight after this call.
        mViewModel.getCourseDetail()
        getData()
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    override fun onBindViewModel(): Class<RATrainContentViewModel> {
        return RATrainContentViewModel::class.java;
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return ArrayList();
    }

    override fun onBackPressed() {
        finish()
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            this.finish()
        }
    }

    //状态栏浅色模式（深色字体）
    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    //获取上页面传值-------------------------------------------------------------
    private fun getBundleData() {
        // A missing "index" extra falls back to 0, so the first entry is used.
        mViewModel.setIndex(intent.getIntExtra("index", 0))
    }

    private fun initStepRecycleView() {
        mStepAdapter = RATrainContentStepAdapter()
        requireBinding().rvStep.layoutManager = LinearLayoutManager(mContext)
        requireBinding().rvStep.adapter = mStepAdapter
    }

    private fun initDetailRecycleView() {
        mDetailAdapter = RATrainContentDetailAdapter()
        // The detail list scrolls sideways, unlike the vertical step list.
        requireBinding().rvDetail.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        requireBinding().rvDetail.adapter = mDetailAdapter
    }

    private fun getData() {
        // With no course bean, the title is set to an empty string rather than "null".
        requireBinding().navTitle.text = mViewModel.getCourseBean()?.title ?: ""
        // With no gif bean, the image, the action name and both lists keep whatever they showed
        // before.
        if (mViewModel.getGifBean() != null)
        {
            Glide.with(mContext).load(mViewModel.getGifBean()?.img).into(requireBinding().ivAction)
            requireBinding().tvActionName.text = mViewModel.getGifBean()?.title ?: ""
            mStepAdapter.setNewInstance(mViewModel.getSteps())
            mDetailAdapter.setNewInstance(mViewModel.getDetails())
        }
    }
}
