/*
 * Shows the result of a run in one of two modes picked from the intent: a run that has just ended,
 * built from location rows the ViewModel loads, or a stored record, built from the ViewModel's
 * recordBean. Either path draws the track on a Baidu map and fills in the totals. It also fills a
 * per-kilometre pace list and two per-minute charts, appending to lists held by the ViewModel
 * (stepPerKmList, buPinList, buFuList) that the adapter and charts read afterwards. For a fresh
 * run, finishing or pressing back submits or stores the run with its feeling, then returns to the
 * main screen once the ViewModel answers.
 */
package com.lantelio.ruiliao.run.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.ShareParams
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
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
import com.telsaren.lib.net.utils.ext.observe
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaRunDetailBinding
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.run.adapter.RASpeedPerKmAdapter
import com.lantelio.ruiliao.run.viewmodel.RARunDetailViewModel
import com.lantelio.ruiliao.utils.CreateUtil
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.wxapi.WXShare

import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.Locale

/**
 * 跑步详情：刚结束的一次跑步（startTime，本地数据）或一条跑步记录（recordId、isRecord，网络数据）
 */
class RARunDetailActivity :
    BaseMvvmDataBindingActivity<ActivityRaRunDetailBinding, RARunDetailViewModel>() {
    /**
     * Nullable and set in initBDMapView; the lifecycle methods reach it through safe calls.
     */
    private var mMapView: MapView? = null
    private var mBaiduMap: BaiduMap? = null
    private lateinit var mAdapter: RASpeedPerKmAdapter
    /**
     * One timer carries both delayed map tasks; it is cancelled in onDestroy, after which it can
     * take no new tasks.
     */
    private val mTimer = Timer()
    var isContinue = false
    /**
     * True when the intent opens a stored record; it decides the data source, which buttons show,
     * whether a feeling can be picked and what back does.
     */
    var isRecord = false
    override fun onBindLayout() = R.layout.activity_ra_run_detail

    /**
     * The intent is read first because isRecord picks the data source: a fresh run loads its
     * local rows through loadSportRoom, a record loads through getSportInfoData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()
        getBundleData()
        initBDMapView()
        initRecycleView()
        // Both charts are styled once here; their data and average line are added later by
        // setLineChartData.
        setLineChartView(requireBinding().lineChart1)
        setLineChartView(requireBinding().lineChart2)
        // Both codes are drawn up front; ivQr is only made visible when sharing starts.
        getQRCodeView()
        if (!isRecord) {
            getMViewModel().loadSportRoom()
        } else {
            // Record mode shows the back and share buttons and hides the finish button.
            requireBinding().ivBack.visibility = View.VISIBLE
            requireBinding().ivbtnGoback.visibility = View.VISIBLE
            requireBinding().ivWanCheng.visibility = View.GONE
            requireBinding().ivShare.visibility = View.VISIBLE
            getMViewModel().getSportInfoData()
        }
    }

    override fun onResume() {
        super.onResume()
        // The Baidu MapView needs the host's resume, pause and destroy forwarded to it.
        mMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mMapView?.onPause()
    }

    override fun onDestroy() {
        // Cancelling first drops any pending 2 s region and 4 s snapshot tasks, so they don't
        // reach a map that is being destroyed.
        mTimer.cancel()
        mMapView?.onDestroy()
        super.onDestroy()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun onBindViewModel() = RARunDetailViewModel::class.java

    override fun initViewObservable() {
        // allLocationLiveData feeds the fresh-run path, infoLiveData the record path, and
        // commitLiveData ends the finish flow.
        observe(getMViewModel().allLocationLiveData, ::handleAll)
        observe(getMViewModel().commitLiveData, ::handleCommit)
        observe(getMViewModel().infoLiveData, ::handleInfo)
    }

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> = mutableListOf()

    override fun onBackPressed() {
        // On a fresh run, back behaves exactly like the finish button.
        if (!isRecord) {
            finishRun()
        } else {
            finish()
        }
    }

    override fun initListener() {
        requireBinding().ivbtnGoback.setOnClickListener {
            finish()
        }
        requireBinding().ivBack.setOnClickListener {
            finish()
        }
        requireBinding().ivWanCheng.setOnClickListener {
            finishRun()
        }
        // The action buttons are hidden while the page is shared; the listener's onCancel shows
        // them again.
        requireBinding().ivShare.setOnClickListener {
            if (!isRecord) {
                requireBinding().ivWanCheng.visibility = View.INVISIBLE
            } else {
                requireBinding().ivbtnGoback.visibility = View.INVISIBLE
                requireBinding().ivBack.visibility = View.INVISIBLE
            }
            requireBinding().ivShare.visibility = View.INVISIBLE
            requireBinding().ivQr.visibility = View.VISIBLE
            RARunDetailShareDialog(mContext).setOnClickListener(RARunDetailShareListener(this)).show()
        }
        // A feeling can only be picked for a fresh run; a record shows the stored one.
        requireBinding().ivFeelGood.setOnClickListener { chooseFeeling(1) }
        requireBinding().ivFeelNotBad.setOnClickListener { chooseFeeling(2) }
        requireBinding().ivFeelNotGood.setOnClickListener { chooseFeeling(3) }
    }

    /**
     * The values 1, 2 and 3 match the three feeling buttons; in record mode taps are ignored.
     */
    private fun chooseFeeling(feeling: Int) {
        if (!isRecord) {
            showFeeling(feeling)
            getMViewModel().feeling = feeling
        }
    }

    private fun showFeeling(feeling: Int) {
        // Only the tick matching feeling is shown; any other value, such as 0, hides all three.
        requireBinding().ivFeelGoodChoose.visibility = if (feeling == 1) View.VISIBLE else View.GONE
        requireBinding().ivFeelNotBadChoose.visibility = if (feeling == 2) View.VISIBLE else View.GONE
        requireBinding().ivFeelNotGoodChoose.visibility = if (feeling == 3) View.VISIBLE else View.GONE
    }

    /**
     * A run already on the server (recordId from the live run) only sends the feeling, or leaves
     * when offline. A run ended offline is uploaded now with its feeling, or, still offline, kept
     * in Room with it as waiting for upload. The ViewModel's answer ends in handleCommit.
     */
    private fun finishRun() {
        val online = NetworkHelper(this).isConnected
        when {
            getMViewModel().recordId.isNotEmpty() -> if (online) getMViewModel().commitFeeling() else back()
            online -> getMViewModel().commitSportData()
            else -> {
                // The offline path stores the room object itself, so the feeling must be copied
                // onto it before saving.
                getMViewModel().sportRoom.feeling = getMViewModel().feeling
                getMViewModel().saveNoNetSportRoom()
            }
        }
    }

    private fun setStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
    }

    private fun getBundleData() {
        // Missing extras give startTime 0, recordId "" and both flags false; an empty recordId
        // counts in finishRun as a run not yet on the server.
        getMViewModel().startTime = intent.getLongExtra("startTime", 0)
        getMViewModel().recordId = intent.getStringExtra("recordId") ?: ""
        isContinue = intent.getBooleanExtra("isContinue", false)
        isRecord = intent.getBooleanExtra("isRecord", false)
    }

    /**
     * Back to the main screen (CLEAR_TOP with SINGLE_TOP reuses it); refreshHome "2" makes the run
     * home reload (event 112).
     */
    private fun back() {
        val intent = Intent(this, RAMainActivity::class.java)
        intent.putExtra("refreshHome", "2")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // This page is not finished here; CLEAR_TOP removes it only when RAMainActivity is below
        // it in the task.
        startActivity(intent)
    }

    private fun initBDMapView() {
        mMapView = requireBinding().mapViewBg
        mMapView?.showScaleControl(false)
        mMapView?.showZoomControls(false)
        //隐藏百度地图的图标
        val child: View? = mMapView?.getChildAt(1)
        // Only child index 1 is hidden, and only when it is an ImageView or ZoomControls.
        if (child is ImageView || child is ZoomControls)
            child?.visibility = View.INVISIBLE
        mBaiduMap = mMapView?.map
        // The location layer stays off; the map only shows the track.
        mBaiduMap?.isMyLocationEnabled = false
    }

    private fun initRecycleView() {
        mAdapter = RASpeedPerKmAdapter()
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(mContext)
        requireBinding().recyclerView.adapter = mAdapter
    }

    private fun setLineChartView(chart: LineChart) {
        chart.setBackgroundColor(Color.WHITE)
        chart.description.isEnabled = false
        // The charts take no touch input, so dragging and zooming are off as well.
        chart.setTouchEnabled(false)
        chart.setDrawGridBackground(false)
        chart.setDragEnabled(false)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // White axis lines on the white background hide the lines while the labels stay.
        xAxis.axisLineColor = Color.WHITE
        // Both axes start at 0, which is also the floor the fill reaches in setLineChartData.
        xAxis.axisMinimum = 0f
        chart.axisRight.isEnabled = false
        val axisLeft = chart.axisLeft
        axisLeft.setDrawGridLines(false)
        axisLeft.axisLineColor = Color.WHITE
        axisLeft.axisMinimum = 0f
        chart.legend.form = Legend.LegendForm.NONE
    }

    /**
     * One point per minute with a dashed red line at the average, labelled by [label]. Empty input
     * leaves the chart unchanged.
     */
    private fun setLineChartData(chart: LineChart, list: List<Float>, label: (Int) -> String) {
        if (list.isEmpty()) {
            return
        }
        // Example: steps [100, 120, 130] give points at x 0, 1, 2, an average of 350 / 3 = 116
        // (truncated by toInt), a y maximum of 140, and the label from label(116).
        val entries = list.mapIndexed { i, value -> Entry(i.toFloat(), value) }
        val average = (list.sum() / list.size).toInt()
        chart.axisLeft.axisMaximum = (list.maxOrNull() ?: 0f) + 10
        val ll1 = LimitLine(average.toFloat())
        ll1.lineWidth = 1f
        ll1.lineColor = Color.RED
        ll1.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM
        ll1.label = label(average)
        ll1.textColor = ContextCompat.getColor(mContext, R.color.color_2A2A2A)
        ll1.textSize = 10f
        ll1.enableDashedLine(10f, 10f, 0f)
        // addLimitLine adds to the axis' existing limit lines rather than replacing them.
        chart.axisLeft.addLimitLine(ll1)
        val set1 = LineDataSet(entries, "")
        set1.setDrawIcons(false)
        set1.color = Color.parseColor("#00C3D2")
        set1.setDrawCircles(false)
        set1.lineWidth = 1f
        set1.valueTextSize = 1f
        set1.setDrawFilled(true)
        // The area under the line is filled down to the left axis minimum, 0.
        set1.fillFormatter = IFillFormatter { _, _ -> chart.axisLeft.axisMinimum }
        set1.fillDrawable = ContextCompat.getDrawable(this, R.drawable.bg_line_chart_fill)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        data.setDrawValues(false)
        chart.data = data
        chart.requestLayout()
    }

    /**
     * Steps per minute on the first chart, stride per minute (metres per step, shown in cm) on
     * the second.
     */
    private fun showMinuteCharts() {
        // Only the stored value "English" selects English labels; any other value, or none, gives
        // the Chinese ones.
        val english = MyApp.spUtils.getString("user_Language", "") == "English"
        setLineChartData(requireBinding().lineChart1, getMViewModel().buPinList.map { it.toFloat() }) {
            if (english) "Average $it steps/min" else "平均${it}步/分钟"
        }
        // Example: a stride of 0.85 m per step is plotted as 85 cm.
        setLineChartData(requireBinding().lineChart2, getMViewModel().buFuList.map { (it * 100).toFloat() }) {
            if (english) "Average $it cm" else "平均${it}厘米"
        }
    }

    fun handleAll(points: List<LocationRoom>) {
        // An empty list leaves the page unfilled. The order matters: getPerMinStep fills buPinList
        // and buFuList before showMinuteCharts reads them.
        if (points.isNotEmpty()) {
            setMapPolyline(points.map { LatLng(it.latitude, it.longitude) })
            setInfoData()
            setTotalSportData(points)
            getPerKmSpeed(points)
            getPerMinStep(points)
            showMinuteCharts()
        }
    }

    fun handleCommit(result: Boolean) {
        // The result is ignored; success and failure both return to the main screen.
        back()
    }

    fun handleInfo(result: Boolean) {
        if (result) {
            showModelData()
        }
    }

    private fun addMarker(latLng: LatLng, icon: Int) {
        val option: OverlayOptions = MarkerOptions()
            .position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(icon))
            .yOffset(20)
        mBaiduMap?.addOverlay(option)
    }

    /**
     * Points are GPS (WGS-84) coordinates, converted for the map. The region is fitted at 2 s and
     * the snapshot taken at 4 s, after the camera has moved.
     */
    private fun setMapPolyline(points: List<LatLng>) {
        if (points.isEmpty()) {
            return
        }
        val polylines = points.map {
            // Each point gets its own converter; the start and end markers use the converted first
            // and last points.
            CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(it).convert()
        }
        mBaiduMap?.addOverlay(
            PolylineOptions().width(10)
                .color(ContextCompat.getColor(mContext, R.color.color_0D5880))
                .points(polylines)
        )
        addMarker(polylines.first(), R.drawable.ic_map_start)
        addMarker(polylines.last(), R.drawable.ic_map_end)
        // A TimerTask runs on the timer's thread, so each task only hands a runnable to the UI
        // thread, where the map may be touched.
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread(RegionRunnable(this@RARunDetailActivity, polylines))
            }
        }, 2000)
        mTimer.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread(MapViewShotRunnable(this@RARunDetailActivity))
            }
        }, 4000)
    }

    fun showRegion(points: List<LatLng>) {
        // Example: on a 1080 × 1600 px map view, the bounds of all points are fitted into 900 ×
        // 1100 px.
        val bounds = LatLngBounds.Builder().include(points).build()
        val update = MapStatusUpdateFactory.newLatLngBounds(
            bounds, mMapView!!.width - 180,
            mMapView!!.height - 500
        )
        mBaiduMap!!.animateMapStatus(update)
    }

    /**
     * Swaps the live map for a still image of it.
     */
    fun getMapViewShot() {
        // The image replaces the map only inside the snapshot callback, once the bitmap exists;
        // until then the live map stays visible.
        mBaiduMap?.snapshot { bitmap ->
            requireBinding().ivMapViewBg.visibility = View.VISIBLE
            requireBinding().ivMapViewBg.setImageBitmap(bitmap)
            requireBinding().mapViewBg.visibility = View.INVISIBLE
        }
    }

    private fun setUserInfo(trainTime: String?) {
        // Without stored user info, avatar and name stay as laid out, but the train time is still
        // set.
        LoginManager.getUserInfo()?.let {
            Glide.with(mContext)
                .load(it.avatar_url)
                .placeholder(R.drawable.ic_avatar_logout)
                .error(R.drawable.ic_avatar_logout)
                .into(requireBinding().ivAvatar)
            requireBinding().tvName.text = it.nickname ?: ""
        }
        requireBinding().tvTrainTime.text = trainTime
    }

    private fun setInfoData() {
        // A fresh run shows the current moment as its time, not the run's start time.
        setUserInfo(DateUtil.formatDate(Date(), DateUtil.FormatType.yyyyMMddHHmmss))
    }

    private fun setTrainCount(trainTimes: Int) {
        requireBinding().tvTrain.text = getString(R.string.pao_bu)
        val language = MyApp.spUtils.getString("user_Language", "")
        // Any language other than "English" gets the Chinese ordinal, e.g. 3 gives "第3次"; English
        // gives "No.3".
        if (language != "English") {
            requireBinding().tvTrainCount.text = "第${trainTimes}次"
        } else if (language == "English") {
            requireBinding().tvTrainCount.text = "No.${trainTimes}"
        }
    }

    private fun setTotalSportData(points: List<LocationRoom>) {
        setTrainCount(getMViewModel().trainTimes)
        // The duration is the sum of each point's time, the distance the sum of their metres.
        setTotalTime(points.sumOf { it.time })
        // The summed metres are kept in the ViewModel; example: 2345.6 m is shown as 2.35 km.
        getMViewModel().distance = points.sumOf { it.distance }
        requireBinding().tvKm.text = "%.2f".format(getMViewModel().distance / 1000)
        // Calories come from the ViewModel's sportRoom and are truncated, e.g. 152.8 shows as 152.
        requireBinding().tvCalorie.text = getMViewModel().sportRoom.calorie.toInt().toString()
    }

    /**
     * time is in seconds; the same hh:mm:ss text is kept as the ViewModel's length.
     */
    private fun setTotalTime(time: Long) {
        val text = mAdapter.setTotalTime(time)
        requireBinding().tvTime.text = text
        getMViewModel().length = text
    }

    /**
     * Splits the track into 1-based kilometres by cumulative distance; the point that crosses a
     * boundary closes the kilometre before it (pace = its minutes), and a last point inside an open
     * kilometre adds a partial entry (pace = minutes / km run in it). Sets pace (mean), pace_min
     * and pace_max, and bars relative to the longest kilometre (0.9, at least 0.25).
     */
    private fun getPerKmSpeed(points: List<LocationRoom>) {
        // Entries are appended to the ViewModel's list, which the adapter shows at the end.
        val list = getMViewModel().stepPerKmList
        var distance = 0.0
        var preKm = 0
        var count = 0
        var useTime = 0L
        // Example: three points of 600 m and 200 s each. The second (1200 m) closes km 1 with 2
        // points, 400 s and pace 6.67. The third is the last point inside km 2, so rest is 800 m
        // and pace 200 / 60 / 0.8 = 4.17. Ratios come out as 0.9 and 0.45.
        for (i in points.indices) {
            distance += points[i].distance
            // A single point covering more than a kilometre makes the km numbers skip.
            val km = (distance / 1000).toInt() + 1
            count++
            useTime += points[i].time
            if (preKm == km) {
                if (i == points.size - 1) {
                    val rest = distance - (preKm - 1) * 1000.0
                    val pace = if (rest == 0.0) 0.0 else useTime / 60.0 / (rest / 1000.0)
                    list.add(RAStepPerKmBean(preKm, count, pace, useTime, 0.0, false))
                }
            } else {
                // preKm is 0 only on the first point, which just opens a kilometre; a track of one
                // point therefore adds no entry.
                if (preKm != 0) {
                    list.add(RAStepPerKmBean(preKm, count, useTime / 60.0, useTime, 0.0, true))
                    useTime = 0L
                    count = 0
                }
                preKm = km
            }
        }
        if (list.isNotEmpty()) {
            val max = Collections.max(list.map { it.useTime ?: 0L }).toDouble()
            list.forEach { it.ratio = maxOf((it.useTime ?: 0L) / max * 0.9, 0.25) }
            val paces = list.map { it.pace ?: 0.0 }
            // Locale.US keeps a dot as the decimal mark in the stored pace strings.
            getMViewModel().pace = "%.2f".format(Locale.US, paces.average())
            getMViewModel().pace_min = "%.2f".format(Locale.US, Collections.min(paces))
            getMViewModel().pace_max = "%.2f".format(Locale.US, Collections.max(paces))
            requireBinding().tvPace.text = mAdapter.calcaultSpeed(paces.average())
        }
        mAdapter.setNewInstance(list)
    }

    /**
     * Minutes are buckets of points whose summed time reaches 60 s (the overshoot is dropped); a
     * trailing partial minute is its own bucket. Per bucket: steps, and metres per step (0 without
     * steps).
     */
    private fun getPerMinStep(points: List<LocationRoom>) {
        var seconds = 0L
        var steps = 0
        var metres = 0.0
        points.forEachIndexed { i, point ->
            seconds += point.time
            steps += point.step
            metres += point.distance
            // Example: times 40, 30, 50, 10 s give buckets at 70 s (first two points), 60 s
            // (third) and 10 s (last, partial), each with its own steps and metres.
            if (seconds >= 60 || (i == points.size - 1 && seconds > 0)) {
                getMViewModel().buPinList.add(steps)
                getMViewModel().buFuList.add(if (steps == 0) 0.0 else metres / steps)
                seconds = 0
                steps = 0
                metres = 0.0
            }
        }
    }

    fun shareToWechat() {
        // The two public wrappers differ only in the scene, 0 or 1, passed on to WXShare.
        shareToWechat(0)
    }

    fun shareToPYQ() {
        shareToWechat(1)
    }

    private fun shareToWechat(scene: Int) {
        if (WXShare.getInstance(this).isWXAppInstalled) {
            // The whole scroll view is drawn into one bitmap, which becomes the shared image.
            val bitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
            if (bitmap != null) {
                WXShare.getInstance(mContext).shareImage(bitmap, scene)
            } else {
                ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            }
        } else {
            ToastUtil.showToastCenter(getString(R.string.uninstall_wechat))
        }
    }

    fun shareToQQ() {
        shareImage("QQ", ShareQQListener())
    }

    fun shareToQQZone() {
        shareImage("QZone", ShareQzoneListener())
    }

    fun shareToWeiBo() {
        shareImage("SinaWeibo", ShareWeiboListener())
    }

    /**
     * JShare takes an image file (shareType 2): the page is drawn into one in the cache folder.
     */
    private fun shareImage(platform: String, listener: PlatActionListener) {
        val bitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
        if (bitmap == null) {
            ToastUtil.showToastCenter(getString(R.string.create_image_fail))
            return
        }
        // A fixed name means each share overwrites the previous image; JPEG quality is 100.
        val file = File(cacheDir, "run_share.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        val params = ShareParams()
        params.shareType = 2
        params.imagePath = file.absolutePath
        JShareInterface.share(platform, params, listener)
    }

    fun checkPermission() {
        // The image is saved only after the album permission is granted; a refusal does nothing.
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

    private fun downloadImage() {
        val bitmap = BitmapUtil.getViewBitmap(requireBinding().mNestedScrollView)
        // A failed save shows no message.
        if (SaveUtils.saveBitmapToAlbum(mContext, bitmap)) {
            ToastUtil.showToastCenter(getString(R.string.save_success))
        }
    }

    private fun getQRCodeView() {
        // Two 200 × 200 px QR codes of fixed strings are drawn, one per image view.
        requireBinding().ivQr.setImageBitmap(
            CreateUtil.createQRCode("https://api.guide-portal.example/activity/#/guide", 200, 200)
        )
        requireBinding().ivQrIos.setImageBitmap(
            CreateUtil.createQRCode("https://apps.apple.com/cn/app/YOUR_APP_NAME/idYOUR_APP_ID", 200, 200)
        )
    }

    /**
     * A record from the server: its track (value, coor_x = latitude, coor_y = longitude), totals,
     * kilometre list (pace_arr), per-minute steps and strides, and the stored feeling.
     */
    private fun showModelData() {
        // Without a record nothing is shown.
        val record = getMViewModel().recordBean ?: return
        val moshi = MoshiUtils.moshiBuild
        // A null or empty value skips the map; track entries missing coor_x or coor_y become 0.0.
        record.value?.takeIf { it.isNotEmpty() }?.let { value ->
            moshi.adapter<List<Map<String, Double>>>(ShowModelDataTypeToken().type).fromJson(value)
                ?.map { LatLng(it["coor_x"] ?: 0.0, it["coor_y"] ?: 0.0) }
                ?.let { setMapPolyline(it) }
        }
        setUserInfo(record.create_time)
        // A record without a count is shown as the first run.
        getMViewModel().trainTimes = record.count ?: 1
        setTrainCount(getMViewModel().trainTimes)
        // Distance and calories are shown as the stored strings.
        requireBinding().tvKm.text = record.distance ?: ""
        requireBinding().tvCalorie.text = record.expend ?: ""
        // A pace that isn't a number counts as 0.0.
        requireBinding().tvPace.text = mAdapter.calcaultSpeed(record.pace?.toDoubleOrNull() ?: 0.0)
        // A length with a colon is shown as stored, otherwise it is read as seconds.
        val length = record.length ?: ""
        if (length.contains(":")) {
            requireBinding().tvTime.text = length
        } else {
            // Example: "1865" is read as 1865 seconds; a value that isn't a number shows as 0.
            setTotalTime(length.toLongOrNull() ?: 0L)
        }
        record.pace_arr?.takeIf { it.isNotEmpty() }?.let { value ->
            moshi.adapter<List<Map<String, String>>>(ModelPerKmSpeedTypeToken().type).fromJson(value)
                ?.forEach {
                    // Each field arrives as a string; missing or unparseable ones default to 0.
                    getMViewModel().stepPerKmList.add(
                        RAStepPerKmBean(
                            it["section"]?.toIntOrNull() ?: 0,
                            it["locationCount"]?.toIntOrNull() ?: 0,
                            it["pace"]?.toDoubleOrNull() ?: 0.0,
                            it["useTime"]?.toLongOrNull() ?: 0L,
                            it["progress"]?.toDoubleOrNull() ?: 0.0,
                            // isLastSection "1" marks the partial last kilometre.
                            it["isLastSection"] != "1"
                        )
                    )
                }
            // The adapter is only filled when pace_arr is present.
            mAdapter.setNewInstance(getMViewModel().stepPerKmList)
        }
        record.steps?.takeIf { it.isNotEmpty() }?.let { value ->
            moshi.adapter<List<Int>>(ModelPerMinStepTypeToken().type).fromJson(value)
                ?.let { getMViewModel().buPinList.addAll(it) }
        }
        record.stride?.takeIf { it.isNotEmpty() }?.let { value ->
            moshi.adapter<List<Double>>(ModelPerMinStepLengthTypeToken().type).fromJson(value)
                ?.let { getMViewModel().buFuList.addAll(it) }
        }
        // The charts are drawn even when steps or stride were absent; setLineChartData then leaves
        // those charts empty.
        showMinuteCharts()
        // A feeling that isn't a number shows no tick.
        record.feeling?.toIntOrNull()?.let { showFeeling(it) }
    }
}
