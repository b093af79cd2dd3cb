/*
 * Hosts a four-tab bottom navigation screen whose content area swaps between two Flutter fragments
 * and two native fragments. Each fragment is created lazily the first time its tab is chosen, and
 * later selections only hide and show fragments inside one transaction built by switchFragment.
 * changeBottomState keeps the tab labels' colour and top icon in step with the selected position.
 * The activity also passes its lifecycle, permission, back and memory callbacks on to the Flutter
 * home fragment, and it exits the app only after two back presses within the interval.
 */
package com.lantelio.ruiliao.main.activity

import android.content.Intent
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.telsaren.lib.base.manager.ActivityManager
import com.telsaren.lib.base.view.BaseMvvmDataBindingActivity
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.databinding.ActivityRaMainTabBinding
import com.lantelio.ruiliao.main.fragment.RADeviceFragment
import com.lantelio.ruiliao.main.fragment.RASportFragment
import com.lantelio.ruiliao.main.viewmodel.RAMainTabViewModel
import io.flutter.embedding.android.FlutterFragment
import kotlin.Pair

class RAMainTabActivity : BaseMvvmDataBindingActivity<ActivityRaMainTabBinding, RAMainTabViewModel>() {
    /**
     * Window in milliseconds for the double back press; a second press within 2000 ms of the first
     * exits the app.
     */
    private val BACK_PRESSED_INTERVAL = 2000
    /**
     * Starts at 0, so the first back press always falls outside the window and shows the toast
     * instead of exiting.
     */
    private var currentBackPressedTime = 0L
    /**
     * Set to the last position passed to switchFragment, including positions that match no tab.
     */
    private var mIndex: Int = 0
    /**
     * Each fragment field stays null until its tab is first selected; hideFragments and the
     * forwarding callbacks skip null fields.
     */
    private var mHealthFragment: FlutterFragment? = null
    private var mDeviceFragment: RADeviceFragment? = null
    private var mSportFragment: RASportFragment? = null
    private var mMineFragment: FlutterFragment? = null


    private var needRefresh = false

    override fun onBindVariableId(): MutableList<Pair<Int, Any>> {
        return mutableListOf()
    }

    override fun onBindViewModel(): Class<RAMainTabViewModel> {
        return RAMainTabViewModel::class.java
    }

    override fun onBindLayout(): Int {
        return R.layout.activity_ra_main_tab
    }

    override fun initView() {
        // Click listeners are attached before the first switch, and switchFragment(0) then shows
        // the home fragment and highlights its tab.
        initTab()
        switchFragment(0)
        checkLocation()

    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }

    private fun checkLocation() {

    }

    override fun onPostResume() {
        super.onPostResume()
        // Forwarding goes only to the home Flutter fragment; the mine fragment gets none of these
        // callbacks.
        if (mHealthFragment != null) {
            mHealthFragment!!.onPostResume()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (mHealthFragment != null) {
            mHealthFragment!!.onNewIntent(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (mHealthFragment != null) {
            mHealthFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onBackPressed() {
        // The home fragment receives the back press whichever tab is visible, and the exit check
        // below runs afterwards.
        if (mHealthFragment != null) {
            mHealthFragment!!.onBackPressed()
        }
        // Example: a press at 10000 ms is more than 2000 past 0, so it stores 10000 and shows the
        // toast; a press at 11500 differs by 1500 and exits; a press at 12500 would differ by 2500
        // and show the toast again.
        if(System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL){
            currentBackPressedTime = System.currentTimeMillis()
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show()
        }else{
            // super.onBackPressed is never called, so back closes the screen only through this app
            // exit.
            ActivityManager.getInstance().appExit(mContext,false)
        }

    }

    override fun onUserLeaveHint() {
        if (mHealthFragment != null) {
            mHealthFragment!!.onUserLeaveHint()
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        if (mHealthFragment != null) {
            mHealthFragment!!.onTrimMemory(level)
        }
    }

    /*******
     * 处理tab 导航栏
     */
    private fun initTab() {
        requireBinding().tvHome.setOnClickListener {
            // switchFragment also calls changeBottomState, so the tab ends up with the same
            // highlighted state after both calls.
            changeBottomState(0)
            switchFragment(0)
        }

        requireBinding().tvSport.setOnClickListener {
            changeBottomState(1)
            switchFragment(1)
        }

        requireBinding().tvDevice.setOnClickListener {
            changeBottomState(2)
            switchFragment(2)
        }

        requireBinding().tvMine.setOnClickListener {
            changeBottomState(3)
            switchFragment(3)
        }

    }

    /*****
     * 根据不同的位置改变fragMent数据
     */
    private fun switchFragment(position: Int) {
        val fm: FragmentManager = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Every fragment created so far is hidden first, so only the one shown or added below is
        // visible when the transaction commits.
        hideFragments(transaction)
        when (position) {
            0 -> {
                // show returns the transaction itself, so in practice a new fragment is built and
                // added only while the field is still null.
                if (mHealthFragment == null || transaction.show(mHealthFragment!!) == null) {
                    // The fragment attaches to a Flutter engine already stored in
                    // FlutterEngineCache under this id, so that engine must be registered before
                    // the fragment attaches.
                    mHealthFragment = FlutterFragment.withCachedEngine("mainEngineId").build()
                    // Every tab adds its fragment to the same fl_container, and only hide and show
                    // separate them, so each fragment keeps its state between switches.
                    transaction.add(R.id.fl_container, mHealthFragment!!, "home")
                }
            }
            1 -> {
                if (mSportFragment == null || transaction.show(mSportFragment!!) == null) {
                    mSportFragment = RASportFragment()
                    // The tags differ from the tab names; the tag values are what the
                    // FragmentManager stores.
                    transaction.add(R.id.fl_container, mSportFragment!!, "course")
                }
            }
            2 -> {
                if (mDeviceFragment == null || transaction.show(mDeviceFragment!!) == null) {
                    mDeviceFragment = RADeviceFragment()
                    transaction.add(R.id.fl_container, mDeviceFragment!!, "event")
                }
            }
            3 -> {
                if (mMineFragment == null || transaction.show(mMineFragment!!) == null) {
                    mMineFragment = FlutterFragment.withCachedEngine("mineEngineId").build()
                    transaction.add(R.id.fl_container, mMineFragment!!, "mine")
                }
            }
        }
        // A position outside 0..3 matches no branch, so every fragment stays hidden and no tab is
        // highlighted.
        mIndex = position
        changeBottomState(position)
        // Commits even after onSaveInstanceState without throwing, and a switch made then may not
        // survive state restoration.
        transaction.commitAllowingStateLoss()
    }

    /*******
     *
     * 根据位置状态修改状态
     */
    private fun changeBottomState(position: Int) {
        // All four tabs are first reset to the default colour and unselected icon, so the when
        // below needs to restyle only the selected tab.
        requireBinding().tvHome.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_2A2A2A
            )
        )
        requireBinding().tvSport.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_2A2A2A
            )
        )
        requireBinding().tvDevice.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_2A2A2A
            )
        )
        requireBinding().tvMine.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.color_2A2A2A
            )
        )
        // The icon goes in the top slot (second argument), and 0 clears the left, right and bottom
        // drawables.
        requireBinding().tvHome.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_tab_home,
            0,
            0
        )
        requireBinding().tvSport.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_tab_course,
            0,
            0
        )
        requireBinding().tvDevice.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_tab_event,
            0,
            0
        )
        requireBinding().tvMine.setCompoundDrawablesWithIntrinsicBounds(
            0,
            R.drawable.ic_tab_mine,
            0,
            0
        )

        // Only positions 0 to 3 get the highlight colour and selected icon; any other value leaves
        // every tab unselected.
        when (position) {
            0 -> {
                requireBinding().tvHome.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_00C3D2
                    )
                )
                requireBinding().tvHome.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_tab_home_sel,
                    0,
                    0
                )
            }
            1 -> {
                requireBinding().tvSport.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_00C3D2
                    )
                )
                requireBinding().tvSport.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_tab_course_sel,
                    0,
                    0
                )
            }
            2 -> {
                requireBinding().tvDevice.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_00C3D2
                    )
                )
                requireBinding().tvDevice.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_tab_event_sel,
                    0,
                    0
                )
            }
            3 -> {
                requireBinding().tvMine.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_00C3D2
                    )
                )
                requireBinding().tvMine.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_tab_mine_sel,
                    0,
                    0
                )
            }
        }

    }

    /*********
     * 隐藏全部Fragment
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Only fragments that have already been created are hidden; a field stays null until its
        // tab's first selection adds the fragment.
        if (mHealthFragment != null) {
            transaction.hide(mHealthFragment!!)
        }
        if (mSportFragment != null) {
            transaction.hide(mSportFragment!!)
        }
        if (mDeviceFragment != null) {
            transaction.hide(mDeviceFragment!!)
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment!!)
        }
    }

}
