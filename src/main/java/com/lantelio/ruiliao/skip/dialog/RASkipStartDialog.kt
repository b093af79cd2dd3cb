package com.lantelio.ruiliao.skip.dialog

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.benshanyang.toolslibrary.base.BaseDialog
import com.telsaren.lib.domain.entity.RASkipTypeChooseBean
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.DialogSkipStartBinding
import com.lantelio.ruiliao.skip.adapter.RASkipTypeChooseAdapter

/**
 * Lets the user pick count mode ("0") or time mode ("1") and a target before starting, then
 * reports the choice through OnClickListener.
 */
abstract class RASkipStartDialog(context: Context) : BaseDialog(context, R.style.AlphaBaseDialogTheme) {
    private var binding: DialogSkipStartBinding
    private var type = "0"

    private val countList = ArrayList<RASkipTypeChooseBean>()
    private val timeList = ArrayList<RASkipTypeChooseBean>()

    private lateinit var mAdapter: RASkipTypeChooseAdapter
    /**
     * These index into countList and timeList. Index 0 is the unlimited entry, so the default 1
     * preselects "100" and "1".
     */
    private var countSelect = 1
    private var timeSelect = 1
    private var clickListener: OnClickListener? = null

    init {
        binding = DialogSkipStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)

        binding.tvTypeCount.setOnClickListener {
            type = "0"
            binding.tvTypeCount.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTypeCount.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            binding.tvTypeTime.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            binding.tvTypeTime.setBackgroundResource(R.drawable.bg_color_clear)
            // Each mode keeps its own selection, so switching tabs restores the last pick for that
            // list.
            mAdapter.setCurrentSelect(countSelect)
            mAdapter.setNewInstance(countList)
            setButtonTitle()
        }
        binding.tvTypeTime.setOnClickListener {
            type = "1"
            binding.tvTypeTime.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.tvTypeTime.setBackgroundResource(R.drawable.bg_corner_cyan_16)
            binding.tvTypeCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            binding.tvTypeCount.setBackgroundResource(R.drawable.bg_color_clear)
            mAdapter.setCurrentSelect(timeSelect)
            mAdapter.setNewInstance(timeList)
            setButtonTitle()
        }

        // The tab click lambdas above read mAdapter only when tapped, which is after this
        // assignment has run.
        mAdapter = RASkipTypeChooseAdapter(1)
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (type == "0") {
                countSelect = position
            } else if (type == "1") {
                timeSelect = position
            }
            mAdapter.setCurrentSelect(position)
            mAdapter.notifyDataSetChanged()
            setButtonTitle()
        }

        binding.tvStart.setOnClickListener {
            // This runs before onStart, so the listener always receives onCancel first.
            dismiss()

            if (type == "0") {
                val beanCount = countList[countSelect]
                // For the unlimited entry, count is the localized label rather than a number.
                clickListener?.onStart(type, beanCount.count ?: "")
            } else if (type == "1") {
                val beanTime = timeList[timeSelect]
                clickListener?.onStart(type, beanTime.count ?: "")
            }
        }

        // getData needs mAdapter, and setButtonTitle indexes the lists that getData fills, so both
        // calls must stay after the adapter is created.
        getData()
        setButtonTitle()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onBackPressed() {
        // 拦截返回键不允许弹窗消失
    }

    fun setOnClickListener(clickListener: OnClickListener): RASkipStartDialog {
        this.clickListener = clickListener
        return this
    }

    override fun dismiss() {
        // Every dismissal reports onCancel, including the one triggered by the start button.
        super.dismiss()
        clickListener?.onCancel()
    }

    private fun getData() {
        val countArr = listOf(context.getString(R.string.bu_xian_ci), "100", "200", "300", "400")
        val timeArr = listOf(context.getString(R.string.bu_xian_shi), "1", "5", "10", "15")
        countArr.forEach {
            val bean = RASkipTypeChooseBean("0", it)
            countList.add(bean)
        }
        timeArr.forEach {
            val bean = RASkipTypeChooseBean("1", it)
            timeList.add(bean)
        }
        mAdapter.setNewInstance(countList)
    }

    /**
     * Index 0 shows the plain start label. Other entries build the label from the chosen value,
     * e.g. count "200" gives kai_shi + "200" + ci_tiao_sheng.
     */
    private fun setButtonTitle() {
        if (type == "0") {
            if (countSelect == 0) {
                binding.tvStart.text = context.getString(R.string.kai_shi_tiao_sheng)
            } else {
                val bean = countList[countSelect]

                var language = MyApp.spUtils.getString("user_Language","")
                // Only "Chinese" and "English" update the text, and English adds spaces around the
                // value. Any other stored value leaves the previous label in place.
                if (language == "Chinese") {
                    binding.tvStart.text =
                        context.getString(R.string.kai_shi) + bean.count + context.getString(R.string.ci_tiao_sheng)
                } else if (language == "English") {
                    binding.tvStart.text =
                        context.getString(R.string.kai_shi) + " " +bean.count + " " + context.getString(R.string.ci_tiao_sheng)
                }

            }
        } else if (type == "1") {
            if (timeSelect == 0) {
                binding.tvStart.text = context.getString(R.string.kai_shi_tiao_sheng)
            } else {
                val bean = timeList[timeSelect]

                var language = MyApp.spUtils.getString("user_Language","")
                if (language == "Chinese") {
                    binding.tvStart.text =
                        context.getString(R.string.kai_shi) + bean.count + context.getString(R.string.fen_zhong_tiao_sheng)
                } else if (language == "English") {
                    binding.tvStart.text =
                        context.getString(R.string.kai_shi) + " " + bean.count + " " + context.getString(R.string.fen_zhong_tiao_sheng)
                }
            }
        }
    }

    interface OnClickListener {
        fun onCancel()

        fun onStart(type: String, count: String)
    }

}
