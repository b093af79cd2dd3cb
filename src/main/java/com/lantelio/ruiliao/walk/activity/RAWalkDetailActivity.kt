/*
 * Shows the summary of one walk, either a just-finished session (loaded through loadSportRoom) or
 * a saved record (loaded through getSportInfoData), as chosen by the isRecord intent extra. A
 * session's raw location points arrive through allLocationLiveData, and handleAll derives from
 * them the route, totals, per-kilometre list and per-minute step chart. A record's JSON fields
 * arrive through infoLiveData, and showModelData parses them into the same widgets. Once the route
 * is drawn, two timer tasks fit the map to it and then swap the live map for a snapshot image.
 * Sharing captures mNestedScrollView as a bitmap, and finishing a session submits the chosen
 * feeling through commitFeeling before returning to RAMainActivity.
 */
package com.lantelio.ruiliao.walk.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.utils.CoordinateConverter
import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.telsaren.lib.base.utils.ToastUtil
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.telsaren.lib.common.utils.BitmapUtil
import com.telsaren.lib.common.utils.DateUtil
import com.telsaren.lib.common.utils.PermissionCallBack
import com.telsaren.lib.common.utils.PermissionCheckUtil
import com.telsaren.lib.common.utils.SaveUtils
import com.telsaren.lib.domain.entity.RAStepPerKmBean
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.utils.MoshiUtils
import com.telsaren.lib.net.utils.NetworkHelper
import com.telsaren.lib.net.utils.ThreadUtils
import com.telsaren.lib.net.utils.TypeToken
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaWalkDetailBinding
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.run.adapter.RAStepPerKmAdapter
import com.lantelio.ruiliao.train.dialog.RAShareDialog
import com.lantelio.ruiliao.utils.CreateUtil
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.walk.viewmodel.RAWalkDetailViewModel
import com.lantelio.ruiliao.wxapi.WXShare

import java.util.Collections
import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.Pair

class RAWalkDetailActivity :
    BaseMvvmDataBindingActivity<ActivityRaWalkDetailBinding, RAWalkDetailViewModel>() {
    /**
     * Stays null until initBDMapView runs, so the lifecycle calls below use safe calls.
     */
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    private lateinit var mAdapter: RAStepPerKmAdapter
    private lateinit var chart: LineChart
    /**
     * One timer runs both delayed map tasks from setMapPolyline on its own thread, and onDestroy
     * cancels it. A cancelled Timer rejects new schedules, so setMapPolyline must not run after
     * onDestroy.
     */
    private val mTimer = Timer()
    /**
     * Only read from the intent here, with a default of false.
     */
    var isContinue = false
    var isRecord = false
    override fun onBindLayout() = R.layout.activity_ra_walk_detail

    /**
     * The intent is read first because isRecord picks the data source. The map, list and chart are
     * set up before the ViewModel load, so the observers find chart and mAdapter initialised. A
     * fresh session loads through loadSportRoom; a viewed record shows the back and share buttons
     * and loads through getSportInfoData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        getBundleData()
        initBDMapView()
        initRecycleView()
        setLineChartView()
        getQRCodeView()
        if (!isRecord) {
            getMViewModel().loadSportRoom()
        } else {
            requireBinding().ivBack.visibility = View.VISIBLE
            requireBinding().ivbtnGoback.visibility = View.VISIBLE
            requireBinding().ivWanCheng.visibility = View.GONE
            requireBinding().ivShare.visibility = View.VISIBLE
            getMViewModel().getSportInfoData()
        }
    }

    override fun onResume() {
        super.onResume()
        //执行地图生命周期管理
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        //执行地图生命周期管理
        mMapView?.onPause()
    }

    /**
     * The timer is cancelled before the map is destroyed, so a pending fit or snapshot task cannot
     * reach a destroyed map.
     */
    override fun onDestroy() {
        //  在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mTimer.cancel()
        mMapView?.onDestroy()
        super.onDestroy()
    }

    override fun initView() {

    }

    override fun initData() {
    }

    override fun onBindViewModel() = RAWalkDetailViewModel::class.java

    /**
     * There is one observer per ViewModel result. The point list drives the session view, the
     * commit result leads to back(), and the info result drives the record view.
     */
    override fun initViewObservable() {
        observe(getMViewModel().allLocationLiveData, ::handleAll)
        observe(getMViewModel().commitLiveData, ::handleCommit)
        observe(getMViewModel().infoLiveData, ::handleInfo)
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }


    /**
     * super is never called, so the default back action does not run. A live session submits the
     * feeling when online and waits for handleCommit to leave, or leaves straight away when
     * offline. A viewed record just finishes.
     */
    override fun onBackPressed() {
        if (!isRecord) {
            val networkManager = NetworkHelper(this)
            // 判断是否联网
            if (networkManager.isConnected) {
                getMViewModel().commitFeeling()
            } else {
                back()
            }
        } else {
            finish()
        }
    }

    /**
     * The three feeling buttons act as one exclusive choice. Each one shows only its own Choose
     * image and stores 1, 2 or 3 in the ViewModel, and only while isRecord is false.
     */
    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            finish()
        }
        // Same decision as the session branch of onBackPressed, so the button and system back
        // behave alike.
        requireBinding().ivWanCheng.setOnClickListener {
            val networkManager = NetworkHelper(this)
            // 判断是否联网
            if (networkManager.isConnected) {
                getMViewModel().commitFeeling()
            } else {
                back()
            }
        }
        // The navigation buttons are hidden and the QR code is shown before the dialog opens, so
        // any bitmap captured from mNestedScrollView leaves out the controls and includes the QR
        // code.
        requireBinding().ivShare.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivWanCheng.visibility = View.INVISIBLE

            } else {
                requireBinding().ivbtnGoback.visibility = View.INVISIBLE
                requireBinding().ivBack.visibility = View.INVISIBLE
            }
            requireBinding().ivShare.visibility = View.INVISIBLE
            requireBinding().ivMapViewBg.visibility = View.VISIBLE
            requireBinding().ivQr.visibility = View.VISIBLE
            // The QQ Zone, QQ and Weibo handlers are empty, so only download, the two WXShare
            // scenes and cancel have any effect.
            object : RAShareDialog(mContext) {
            }.setOnClickListener(object : RAShareDialog.OnClickListener {
                override fun onQQZone() {
                }

                override fun onQQ() {
                }

                override fun onWeibo() {
                }

                // Restores exactly the buttons that the click hid for the current mode and hides
                // the QR code again. ivMapViewBg keeps the visibility the click gave it.
                override fun onCancel() {
                    if (!isRecord) {
                        requireBinding().ivWanCheng.visibility = View.VISIBLE

                    } else {
                        requireBinding().ivbtnGoback.visibility = View.VISIBLE
                        requireBinding().ivBack.visibility = View.VISIBLE
                    }
                    requireBinding().ivShare.visibility = View.VISIBLE
                    requireBinding().ivQr.visibility = View.GONE
                }

                // Saving goes through the album permission check first, and downloadImage runs
                // only on a granted result.
                override fun onDownload() {
                    checkPermission()
                }

                override fun onWechat() {
                    shareToWechat()
                }

                override fun onPyq() {
                    shareToPYQ()
                }
            }).show()
        }
        requireBinding().ivFeelGood.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivFeelGoodChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
                getMViewModel().feeling = 1
            }
        }
        requireBinding().ivFeelNotBad.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.VISIBLE
                requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
                getMViewModel().feeling = 2
            }

        }
        requireBinding().ivFeelNotGood.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivFeelGoodChoose.visibility = View.GONE
                requireBinding().ivFeelNotBadChoose.visibility = View.GONE
                requireBinding().ivFeelNotGoodChoose.visibility = View.VISIBLE
                getMViewModel().feeling = 3
            }

        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    /**
     * Missing extras fall back to 0, "" and false, so a bare intent opens a live session view with
     * no walk type.
     */
    private fun getBundleData() {
        getMViewModel().startTime = intent.getLongExtra("startTime", 0)
        getMViewModel().walkType = intent.getStringExtra("walkType") ?: ""
        getMViewModel().recordId = intent.getStringExtra("recordId") ?: ""
        isContinue = intent.getBooleanExtra("isContinue", false)
        isRecord = intent.getBooleanExtra("isRecord", false)
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes the activities above an existing RAMainActivity in the
     * task, this one included, and hands the intent to that instance instead of making a new one.
     */
    private fun back() {
        val intent = Intent(this, RAMainActivity::class.java)
        intent.putExtra("refreshHome", "3")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Map setup only hides built-in controls and turns off the location layer. Overlays are added
     * later by setMapPolyline.
     */
    private fun initBDMapView() {
        //获取地图控件引用
        mMapView = requireBinding().mapViewBg
        //不显示比例尺
        mMapView?.showScaleControl(false)
        //不显示缩放按钮
        mMapView?.showZoomControls(false)

        //隐藏百度地图的图标
        val child: View? = mMapView?.getChildAt(1)

        // This depends on the map view's child order: if index 1 is absent or of another type,
        // nothing is hidden.
        if (child is ImageView || child is ZoomControls)
            child?.visibility = View.INVISIBLE

        mBaiduMap = mMapView?.map
        //关闭定位图层
        mBaiduMap?.isMyLocationEnabled = false

    }

    private fun initRecycleView() {
        mAdapter = RAStepPerKmAdapter()
        requireBinding().recyclerView.layoutManager =
            LinearLayoutManager(mContext)
        requireBinding().recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    /**
     * Only fixed styling is set here. Data, the y maximum and the average line are added later by
     * setLineChartData, which needs chart initialised first.
     */
    private fun setLineChartView() {
        chart = requireBinding().lineChart
        chart.setBackgroundColor(Color.WHITE)   // 将背景色设置为白色
        chart.description.isEnabled = false    //将描述性文字关闭
        chart.setTouchEnabled(false) //将触摸事件关闭
        chart.setDrawGridBackground(false)      // 将背景格关闭
        chart.setDragEnabled(false) //不可以拖动
        chart.setScaleEnabled(false)    //不可以缩放
        chart.setPinchZoom(false)   //不可双指拖动拉伸

        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM          //设置x轴的位置
        xAxis.setDrawGridLines(false)   //设置x轴上格子线是否开启
        xAxis.axisLineColor = Color.WHITE //设置x轴的颜色（包含x轴的刻度颜色）
        xAxis.axisMinimum = 0f      //设置X轴的最小值
        val axisRight = chart.axisRight
        axisRight.isEnabled = false                 //关闭右边y轴的显示
        val axisLeft = chart.axisLeft
        axisLeft.setDrawGridLines(false)
        axisLeft.axisLineColor = Color.WHITE
        axisLeft.axisMinimum = 0f      //设置y轴的最小值
        chart.legend.form = Legend.LegendForm.NONE
    }

    /**
     * Plots one point per minute bucket, with x as the bucket index and y as its step count. Both
     * the live path (getPerMinStep) and the record path (getModelPerMinStep) call it.
     */
    private fun setLineChartData(list: List<Int>) {
        Log.e("LocationService", "setLineChartData: ")
        var maxTotal = 0
        var max = 0f
        // An empty list returns before touching the axis, so the chart keeps its styled empty
        // state.
        if (list.isNullOrEmpty()) {
            return
        }
        // 创建一个数组,用于存储点集合
        val entries = java.util.ArrayList<Entry>()
        for (i in list.indices) {
            val value = (list[i]).toFloat()
            maxTotal += list[i]
            if (value > max) {
                max = value
            }
            val entry = Entry(i.toFloat(), value)
            entries.add(entry)
        }
        //计算平均值
        val averageTotal = maxTotal / list.size
        // The average uses integer division. For [100, 120, 95] the total is 315 and the average
        // is 105. The maximum is 120, so the y axis tops out at 130 and leaves headroom above the
        // peak.
        val yAxis = chart.axisLeft
        yAxis.axisMaximum = max + 10


        //创建/显示平均线
        val ll1 = LimitLine(averageTotal.toFloat())
        ll1.lineWidth = 1f
        ll1.lineColor = Color.RED
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        val language =
            MyApp.spUtils.getString("user_Language", "")
        // Only the two stored language values get a label; for any other value the limit line
        // keeps the label it was built with. Each call adds one more limit line to the axis.
        if (language == "Chinese") {
            ll1.label = "平均${averageTotal}步/分钟"
        } else if (language == "English") {
            ll1.label = "Average ${averageTotal} steps/min"
        }
        ll1.textColor = ContextCompat.getColor(mContext, R.color.color_2A2A2A)
        ll1.textSize = 10f
        //设置虚线
        ll1.enableDashedLine(10f, 10f, 0f)
        yAxis.addLimitLine(ll1)
        //添加数据
        if (chart.data != null &&
            chart.data!!.dataSetCount > 0
        ) {
            Log.e("LocationService", "setLineChartData: 1")
            // If the chart already holds a data set, its entries are swapped and the chart is told
            // to recompute, instead of building a second set.
            val set1 = chart.data!!.getDataSetByIndex(0)
            (set1 as LineDataSet).values = entries
            set1.notifyDataSetChanged()
            chart.data!!.notifyDataChanged()
            chart.notifyDataSetChanged()
        } else {
            // On the first call, a single filled line set is built with its values hidden, then
            // assigned to the chart.
            val set1: LineDataSet

            set1 = LineDataSet(entries, "")
            set1.setDrawIcons(false)
            set1.color = Color.parseColor("#00C3D2")
            set1.setDrawCircles(false) //设置是否绘制坐标上的圆
            set1.lineWidth = 1f        //设置折线的宽度
            set1.valueTextSize = 1f   //设置坐标的文字的大小
            set1.setDrawFilled(true)   //设置y轴和坐标线之间的Area是否用颜色填充
            // The fill reaches down to the left axis minimum, which setLineChartView sets to 0.
            set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                chart.axisLeft.axisMinimum
            }

            //判断版本号，大于18即可
            if (Utils.getSDKInt() >= 18) {
                //只开启渐变颜色填充
                set1.fillDrawable =
                    ContextCompat.getDrawable(this, R.drawable.bg_line_chart_fill)
            } else {
                //统一颜色
                set1.fillColor = Color.parseColor("#7500C3D2")
            }
            // 以ILineDataSet的接口来接收刚刚传进来的set1 (本例中的dataSets)，并将其设置在LineData内
            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets
            val data =
                LineData(dataSets)
            data.setDrawValues(false)
            // set data
            chart.data = data
            chart.requestLayout()
        }
    }

    /**
     * An empty list changes nothing. Otherwise the same list feeds the route, totals,
     * per-kilometre list and per-minute chart, and each of those sums the per-point time, distance
     * and step fields on its own.
     */
    fun handleAll(points: List<LocationRoom>) {
        Log.e("LocationService", "handleAll11111: ${points.size}")
        if (points.isNotEmpty()) {
            var pointList =
                points.map { LatLng(it.latitude, it.longitude) }
            setMapPolyline(pointList)
            setInfoData()
            setTotalSportData(points)
            getPerKmStep(points)
            getPerMinStep(points)
        }
    }

    /**
     * Runs after commitFeeling reports back, whatever the Boolean result is.
     */
    fun handleCommit(result: Boolean) {
        back()
    }

    /**
     * Record widgets are filled only on a true result; a false result leaves the layout as it was.
     */
    fun handleInfo(result: Boolean) {
        if (result) {
            showModelData()
        }
    }

    /**
     * The marker is lifted 20 px by yOffset. addEndMarker below follows the same pattern with the
     * end icon.
     */
    private fun addStartMarker(latLng: LatLng) {
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)
        val option: OverlayOptions = MarkerOptions()
            .position(latLng)
            .icon(bitmapDescriptor)
            .yOffset(20)
        mBaiduMap?.addOverlay(option)
    }

    private fun addEndMarker(latLng: LatLng) {
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromResource(R.drawable.ic_map_end)
        val option: OverlayOptions = MarkerOptions()
            .position(latLng)
            .icon(bitmapDescriptor)
            .yOffset(20)
        mBaiduMap?.addOverlay(option)
    }

    /**
     * The returned Polyline is cast but not kept, so the overlay cannot be changed later through
     * this code.
     */
    private fun addPolylines(points: List<LatLng>) {
        if (points.isNotEmpty()) {
            val mOverlayOptionPolyline: OverlayOptions = PolylineOptions()
                .width(10)
                .color(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0D5880
                    )
                )
                .points(points)
            val polyline = mBaiduMap!!.addOverlay(mOverlayOptionPolyline) as? Polyline
        }
    }

    /**
     * Every point is converted from GPS coordinates to the map's coordinate system before drawing,
     * and the markers use the first and last converted points. An empty list returns early, so
     * first() and last() never fail.
     */
    private fun setMapPolyline(points: List<LatLng>) {
        if (points.isEmpty()) {
            return
        }
        val polylines = java.util.ArrayList<LatLng>()
        for (point in points) {
            val sourceLatLng = LatLng(
                point.latitude,
                point.longitude
            )
            val converter =
                CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                    .coord(sourceLatLng)
            val converted = converter.convert()
            polylines.add(converted)
        }
        // The order is the line first, then the start and end markers added on top of it.
        addPolylines(polylines)
        addStartMarker(polylines.first())
        addEndMarker(polylines.last())
        // The delays are staggered: at 2 s the camera is animated to fit the route, and at 4 s a
        // snapshot is taken. The snapshot comes after the fit so the image shows the whole route.
        // TimerTask runs off the main thread, so both tasks post back through
        // ThreadUtils.runOnUiThread.
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    showRegion(polylines)
                }
            }
        }, 2000)
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    getMapViewShot()
                }
            }
        }, 4000)
    }

    /**
     * The bounds are fitted into the map size less 180 px in width and 500 px in height, which
     * leaves margins around the route. The map must already be laid out for these sizes to mean
     * anything.
     */
    fun showRegion(points: List<LatLng>) {
        val boundsBuilder = LatLngBounds.Builder()
        boundsBuilder.include(points)
        val bounds = boundsBuilder.build()
        val update = MapStatusUpdateFactory.newLatLngBounds(
            bounds, mMapView!!.width - 180,
            mMapView!!.height - 500
        )
        mBaiduMap!!.animateMapStatus(update)
    }

    /**
     * When the snapshot is ready, the live map is hidden and the captured bitmap is shown in
     * ivMapViewBg in its place, so later view captures show the route as a plain image.
     */
    fun getMapViewShot() {
        mBaiduMap?.snapshot { bitmap ->
            requireBinding().ivMapViewBg.visibility = View.VISIBLE
            requireBinding().ivMapViewBg.setImageBitmap(bitmap)
            requireBinding().mapViewBg.visibility = View.INVISIBLE
        }
    }

    /**
     * The time shown is the device time at render, formatted as yyyyMMddHHmmss, not the session
     * start time.
     */
    private fun setInfoData() {
        LoginManager.getUserInfo()?.let {
            Glide.with(mContext)
                .load(it.avatar_url)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(requireBinding().ivAvatar)
            requireBinding().tvName.text = it.nickname ?: ""
        }
        val currentTime = Date()
        val formattedTime =
            DateUtil.formatDate(currentTime, DateUtil.FormatType.yyyyMMddHHmmss)
        requireBinding().tvTrainTime.text = formattedTime
    }

    /**
     * Walk types "0", "1" and "2" pick a label; any other value leaves tvTrain as the layout set
     * it. The count text follows the same language rule as the chart label.
     */
    private fun setTotalSportData(points: List<LocationRoom>) {
        when (getMViewModel().walkType) {
            "0" -> requireBinding().tvTrain.text = getString(R.string.xing_zou)
            "1" -> requireBinding().tvTrain.text = getString(R.string.jian_zou)
            "2" -> requireBinding().tvTrain.text = getString(R.string.tu_bu)
        }
        val language =
            MyApp.spUtils.getString("user_Language", "")
        if (language == "Chinese") {
            requireBinding().tvTrainCount.text = "第${getMViewModel().trainTimes}次"
        } else if (language == "English") {
            requireBinding().tvTrainCount.text = "No.${getMViewModel().trainTimes}"
        }
        // Duration is the sum of every point's time field, formatted by setTotalTime.
        var time = 0L
        for (room in points) {
            time += room.time
        }
        setTotalTime(time)
        searchDistanceResult(points)
        // Calories are truncated toward zero by toInt, so 12.9 is shown as 12.
        requireBinding().tvCalorie.text = getMViewModel().sportRoom.calorie.toInt().toString()
        requireBinding().tvStep.text = getMViewModel().sportRoom.step.toString()
    }


    /**
     * Formats a count of seconds as HH:MM:SS and stores the same string as the ViewModel length.
     * For example, 3725 s gives h=1, 125 s left over, m=2, s=5, so "01:02:05"; 125 s takes the
     * short branch and gives "00:02:05". Hours of 100 or more print with three digits.
     */
    private fun setTotalTime(time: Long) {
        if (time >= (60 * 60)) {
            val h = time / (60 * 60)
            var hour = "$h"
            if (h < 10) {
                hour = "0$h"
            }
            val ms = time - h * (60 * 60)

            val m = ms / 60
            val s = ms % 60
            var minute = "$m"
            if (m < 10) {
                minute = "0$m"
            }
            var second = "$s"
            if (s < 10) {
                second = "0$s"
            }
            requireBinding().tvTime.text = "$hour:$minute:$second"
            getMViewModel().length = "$hour:$minute:$second"
        } else {
            val m = time / 60
            val s = time % 60
            var minute = "$m"
            if (m < 10) {
                minute = "0$m"
            }
            var second = "$s"
            if (s < 10) {
                second = "0$s"
            }
            requireBinding().tvTime.text = "00:$minute:$second"
            getMViewModel().length = "00:$minute:$second"
        }
    }

    /**
     * Distances are summed and shown divided by 1000 with two decimals, so 1234.5 gives "1.23",
     * while the ViewModel keeps the raw sum.
     */
    private fun searchDistanceResult(points: List<LocationRoom>) {
        if (points.isEmpty()) {
            return
        }
        var result = 0.00
        for (point in points) {
            result += point.distance
        }
        requireBinding().tvKm.text = "%.2f".format(result / 1000)
        getMViewModel().distance = result
        Log.e("LocationService", "searchDistanceResult: dis==$result")
    }

    /**
     * Groups points into kilometre sections by running distance, with section number (distance /
     * 1000) + 1. A bean is saved each time the section number changes, holding the steps and time
     * gathered since the last save, with isEnough true. A trailing section that never reaches the
     * next boundary is saved on the last point with isEnough false.
     */
    private fun getPerKmStep(points: List<LocationRoom>) {
        val kmList = ArrayList<Int>()
        val stepList = ArrayList<Int>()
        var distanceKm = 0.00
        var preKmNum = 0
        var stepSumTemp = 0
        var time = 0L
        // Trace with three points of 400 m and 500 steps each. Point 0 only opens section 1. Point
        // 1 keeps adding. Point 2 reaches 1200 m and section 2, so a bean for section 1 is saved
        // with 1500 steps and the counters reset. The loop then ends, so no bean is added for
        // section 2.
        for (i in points.indices) {
            val point = points[i]
            distanceKm += point.distance
            // The number of the first point is never saved alone: kmList is still empty then, so
            // the branch below only records the section number.
            val nowKmNum = (distanceKm / 1000).toInt() + 1
            stepSumTemp += point.step
            time += point.time
            if (preKmNum == nowKmNum) {
                if (i == points.size - 1) {
                    val kmNumSaved = preKmNum
                    val steSaved = stepSumTemp
                    val stepPerKmBean =
                        RAStepPerKmBean(
                            kmNumSaved,
                            steSaved,
                            0.0,
                            time,
                            isEnough = false
                        )
                    getMViewModel().stepPerKmList.add(stepPerKmBean)
                    stepList.add(steSaved)
                }
                continue
            } else {
                // The step and time of the point that crosses the boundary are counted in the
                // section being closed, not in the new one.
                if (kmList.isNotEmpty()) {
                    val kmNumSaved = preKmNum
                    val steSaved = stepSumTemp
                    val stepPerKmBean =
                        RAStepPerKmBean(
                            kmNumSaved,
                            steSaved,
                            0.0,
                            time,
                            isEnough = true
                        )
                    getMViewModel().stepPerKmList.add(stepPerKmBean)
                    stepList.add(steSaved)
                    stepSumTemp = 0
                    time = 0
                }
                preKmNum = nowKmNum
                kmList.add(preKmNum)
            }

        }
        // Bar ratio is the step count over the largest count, times 0.9, with a floor of 0.25.
        // With steps 1500 and 300, the ratios are 0.9 and 0.18, and the second is raised to 0.25.
        // The maximum is at least 1, so the division never uses zero.
        if (stepList.isNotEmpty()) {
            // 使用 Collections.max 获取最大值
            val maxValue = Collections.max(stepList).toDouble().coerceAtLeast(1.0)
            for (bean in getMViewModel().stepPerKmList) {
                // The loop goes over the whole ViewModel list, so beans already there from earlier
                // calls are rescaled against this call's maximum.
                bean.ratio = (bean.step ?: 0) / maxValue * 0.9

                if (bean.ratio < 0.25) {
                    bean.ratio = 0.25
                }
            }
        }
        mAdapter.setNewInstance(getMViewModel().stepPerKmList)
    }

    /**
     * Cuts the points into minute buckets by adding up their time values until a bucket reaches at
     * least 60 s, then records that bucket's steps and starts again from zero. A point that pushes
     * the sum past 60 does not carry the excess into the next bucket.
     */
    private fun getPerMinStep(points: List<LocationRoom>) {
        val kmList = ArrayList<Long>()
        val stepList = ArrayList<Int>()
        var secondSumTemp = 0L
        var stepSumTemp = 0
        var minNum = 0L
        for (i in points.indices) {
            val point = points[i]
            secondSumTemp += point.time
            stepSumTemp += point.step
            // Trace with times 30, 40, 20 and steps 50, 60, 30. After two points the sum is 70, so
            // bucket 1 gets 110 steps. The last 20 s remain for the partial bucket below.
            if (secondSumTemp >= 60) {
                minNum++
                kmList.add(minNum)
                stepList.add(stepSumTemp)
                stepSumTemp = 0
                secondSumTemp = 0
            }
        }
        // Any time left over becomes one last partial bucket, so the chart also plots the final
        // incomplete minute.
        if (secondSumTemp > 0) {
            stepList.add(stepSumTemp)
            kmList.add(minNum + 1)
        }
        Log.e(
            "LocationService",
            "getPerMinStep: ${kmList.size}--${stepList.size}"
        )
        // On the live path the bucket list replaces buPinList; the record path appends to it
        // instead.
        getMViewModel().buPinList = stepList
        setLineChartData(stepList)
    }

    /**
     * Captures the whole scroll view as one bitmap and sends it to a single chat. shareToPYQ below
     * is the same except for the target scene. A null bitmap or a missing app only shows a toast.
     */
    fun shareToWechat() {
        val installed = WXShare.getInstance(this).isWXAppInstalled
        if (installed) {
            val mNestedScrollView =
                requireBinding().mNestedScrollView
            val bitmap = BitmapUtil.getViewBitmap(mNestedScrollView)
            if (bitmap != null) {
                WXShare.getInstance(mContext).shareImage(bitmap, WXShare.WXSceneSession)
            } else {
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    fun shareToPYQ() {
        val installed = WXShare.getInstance(this).isWXAppInstalled
        if (installed) {
            val mNestedScrollView =
                requireBinding().mNestedScrollView
            val bitmap = BitmapUtil.getViewBitmap(mNestedScrollView)
            if (bitmap != null) {
                WXShare.getInstance(mContext).shareImage(bitmap, WXShare.WXSceneTimeline)
            } else {
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    /**
     * Nothing happens on a denied result: no save is tried and no message is shown.
     */
    fun checkPermission() {
        PermissionCheckUtil.checkAlbumPermission(
            this,
            object : PermissionCallBack {
                override fun result(isSuccess: Boolean) {
                    if (isSuccess) {
                        downloadImage()
                    }
                }
            })
    }

    /**
     * A success toast appears only when saving reports true; a failed save is silent.
     */
    private fun downloadImage() {
        val mNestedScrollView =
            requireBinding().mNestedScrollView
        val bitmap = BitmapUtil.getViewBitmap(mNestedScrollView)
        if (SaveUtils.saveBitmapToAlbum(mContext, bitmap)) {
            ToastUtil.showToastCenter(getString(R.string.save_success))
        }
    }

    /**
     * Both QR bitmaps are built once at 200 × 200 during onCreate. ivQr stays hidden until the
     * share button shows it.
     */
    private fun getQRCodeView() {
        var bitmap = CreateUtil.createQRCode("https://api.guide-portal.example/activity/#/guide", 200, 200)
        requireBinding().ivQr.setImageBitmap(bitmap)
        var bitmapIos = CreateUtil.createQRCode("https://apps.apple.com/cn/app/YOUR_APP_NAME/idYOUR_APP_ID", 200, 200)
        requireBinding().ivQrIos.setImageBitmap(bitmapIos)
    }

    /**
     * Record path: route points come from the record's JSON value field, where coor_x is taken as
     * latitude and coor_y as longitude, and a missing key becomes 0.0. The totals, per-kilometre
     * list and step chart are then filled from the other record fields, and the stored feeling
     * "1", "2" or "3" selects the matching Choose image.
     */
    private fun showModelData() {
        val value = getMViewModel().recordBean?.value ?: ""
        if (value.isNotEmpty()) {
            // The TypeToken keeps the generic list-of-maps type so the Moshi adapter parses the
            // JSON into that shape.
            val type = object : TypeToken<List<Map<String, Double>>>() {}.type
            val dataList = MoshiUtils.moshiBuild.adapter<List<Map<String, Double>>>(type)
                .fromJson(value)
            var pointList = dataList?.map {
                LatLng(it["coor_x"] ?: 0.0, it["coor_y"] ?: 0.0)
            }
            if (pointList?.isNotEmpty() == true) {
                setMapPolyline(pointList)
            }
        }
        setModelInfoData()
        setModelTotalSportData()
        getModelPerKmSpeed()
        getModelPerMinStep()
        if (getMViewModel().recordBean?.feeling == "1") {
            requireBinding().ivFeelGoodChoose.visibility = View.VISIBLE
            requireBinding().ivFeelNotBadChoose.visibility = View.GONE
            requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
        } else if (getMViewModel().recordBean?.feeling == "2") {
            requireBinding().ivFeelGoodChoose.visibility = View.GONE
            requireBinding().ivFeelNotBadChoose.visibility = View.VISIBLE
            requireBinding().ivFeelNotGoodChoose.visibility = View.GONE
        } else if (getMViewModel().recordBean?.feeling == "3") {
            requireBinding().ivFeelGoodChoose.visibility = View.GONE
            requireBinding().ivFeelNotBadChoose.visibility = View.GONE
            requireBinding().ivFeelNotGoodChoose.visibility = View.VISIBLE
        }
    }

    /**
     * Same avatar and name as setInfoData, but the time shown is the record's create_time.
     */
    private fun setModelInfoData() {
        LoginManager.getUserInfo()?.let {
            Glide.with(mContext)
                .load(it.avatar_url)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(requireBinding().ivAvatar)
            requireBinding().tvName.text = it.nickname ?: ""
        }
        requireBinding().tvTrainTime.text = getMViewModel().recordBean?.create_time
    }

    /**
     * A missing count shows as 1. Distance and calories are shown as the record's own strings,
     * with no reformatting.
     */
    private fun setModelTotalSportData() {
        getMViewModel().trainTimes = getMViewModel().recordBean?.count ?: 1
        // A record comes without a walkType extra: its type is the record's child_id.
        getMViewModel().recordBean?.child_id?.let { getMViewModel().walkType = it.toString() }
        when (getMViewModel().walkType) {
            "0" -> requireBinding().tvTrain.text = getString(R.string.xing_zou)
            "1" -> requireBinding().tvTrain.text = getString(R.string.jian_zou)
            "2" -> requireBinding().tvTrain.text = getString(R.string.tu_bu)
        }
        val language =
            MyApp.spUtils.getString("user_Language", "")
        if (language == "Chinese") {
            requireBinding().tvTrainCount.text = "第${getMViewModel().trainTimes}次"
        } else if (language == "English") {
            requireBinding().tvTrainCount.text = "No.${getMViewModel().trainTimes}"
        }
        requireBinding().tvKm.text = getMViewModel().recordBean?.distance ?: ""
        requireBinding().tvCalorie.text = getMViewModel().recordBean?.expend ?: ""
        requireBinding().tvStep.text = (getMViewModel().recordBean?.step ?: 0).toString()
        // A length that already holds ":" is shown as stored and ends the method early, so the
        // ViewModel length is not written on this path.
        getMViewModel().recordBean?.length?.let {
            if (it.contains(":")) {
                requireBinding().tvTime.text = getMViewModel().recordBean?.length.toString()
                return
            }
        }
        // A length that is not numeric, or is missing, counts as 0 and is shown as "00:00:00".
        val time = getMViewModel().recordBean?.length?.toLongOrNull() ?: 0L
        setTotalTime(time)

    }

    /**
     * Each entry of pace_arr is a map of strings, and any field that fails to parse becomes 0. The
     * record values are passed straight into the beans, and no ratio is computed here as
     * getPerKmStep does.
     */
    private fun getModelPerKmSpeed() {
        val valueList = getMViewModel().recordBean?.pace_arr ?: ""
        if (valueList.isNotEmpty()) {
            val type = object : TypeToken<List<Map<String, String>>>() {}.type
            val dataList = MoshiUtils.moshiBuild.adapter<List<Map<String, String>>>(type)
                .fromJson(valueList)
            dataList?.let {
                for (i in it.indices) {
                    var km = it[i]["section"]?.toIntOrNull() ?: 0
                    var step = it[i]["stepNumber"]?.toIntOrNull() ?: 0
                    var time = it[i]["useTime"]?.toLongOrNull() ?: 0L
                    var progress = it[i]["progress"]?.toDoubleOrNull() ?: 0.0
                    // The flag is inverted: an entry with isLastSection 1 becomes false and any
                    // other value becomes true. This matches the live path, where only the
                    // trailing partial kilometre gets false.
                    var isLastSection = (it[i]["isLastSection"]?.toIntOrNull() ?: 0) != 1

                    val stepPerKmBean =
                        RAStepPerKmBean(km, step, 0.0, time, progress, isLastSection)
                    getMViewModel().stepPerKmList.add(stepPerKmBean)
                }
            }
            // The adapter is refreshed only when pace_arr was non-empty.
            mAdapter.setNewInstance(getMViewModel().stepPerKmList)

        }
    }

    /**
     * The record's steps field is a JSON array of per-minute counts. It is charted only when it
     * parses to a non-empty list.
     */
    private fun getModelPerMinStep() {
        val value = getMViewModel().recordBean?.steps ?: ""
        if (value.isNotEmpty()) {
            val type = object : TypeToken<List<Int>>() {}.type
            val dataList = MoshiUtils.moshiBuild.adapter<List<Int>>(type)
                .fromJson(value)
            if (dataList?.isNotEmpty() == true) {
                // The counts are appended to buPinList instead of replacing it.
                getMViewModel().buPinList.addAll(dataList)
                setLineChartData(dataList)
            }
        }
    }
}
