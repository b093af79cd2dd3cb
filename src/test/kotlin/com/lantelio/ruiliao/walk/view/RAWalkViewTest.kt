/*
 * Drives the walk platform view through the main activity under Robolectric. Each test first calls
 * clearSessions, allows location and sets a member token and walk sport id, and only then opens
 * the view. The tests then feed it a location fix, stored walks or denied permissions, wait with
 * idleUntil for asynchronous loads, and check the binding's texts and visibility, the latest
 * dialog and the intents the activity started. clearSessions runs again after each test, so walks
 * stored by one test are not seen by the next.
 */
package com.lantelio.ruiliao.walk.view

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.walk.activity.RAWalkDetailActivity
import com.lantelio.ruiliao.walk.adapter.RAMyWalkRecordAdapter
import com.lantelio.ruiliao.walk.allowLocation
import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.walk.storedWalk
import com.telsaren.lib.net.DataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The walk home as Flutter shows it: the platform view RAMainActivity's RAWalkPlugin makes. */
@RunWith(RobolectricTestRunner::class)
class RAWalkViewTest {
    @get:Rule
    val rule = MainAppRule()
    /**
     * Assigned only by showWalkView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: RAWalkView

    @Before
    fun setUp() {
        clearSessions()
        allowLocation(rule.app)
        LoginManager.token = "token-member-1"
        LoginManager.sport_id_walk = "3"
    }

    @After
    fun tearDown() {
        clearSessions()
    }

    private fun showWalkView() {
        // The cast throws ClassCastException if the view registered under that id is not an
        // RAWalkView; null is passed as the creation arguments.
        view = rule.startMain().showPlatformView("com.ztqsn.nbim/view/walk", null) as RAWalkView
    }

    /** W1: the fix's city (市/省 dropped) brings the weather, the totals load, and Flutter's logout clears them. */
    @Test
    fun homeShowsWeatherAndTotalsUntilLogout() {
        showWalkView()
        // Only the city and province names show up in the assertions, through the weather text;
        // the coordinates just give the fix a position.
        LocationClient.deliver(BDLocation().apply { latitude = 39.9; longitude = 116.4; city = "深圳市"; province = "广东省" })
        // Weather and totals arrive on separate asynchronous paths, so the wait needs both texts
        // to be filled before it asserts.
        idleUntil { view.binding.tvWenDu.text.isNotEmpty() && view.binding.tvKm.text.isNotEmpty() }
        // While loaded, the distance shows two decimals ("0.00"); after logout below it drops to a
        // bare "0".
        assertEquals(listOf("28°", rule.app.getString(R.string.weather_you), "0.00"), listOf(view.binding.tvWenDu, view.binding.tvKongQiState, view.binding.tvKm).map { it.text.toString() })

        rule.dart("logout")
        // There is no idleUntil here, so the reset must already be visible when the dart call
        // returns.
        assertEquals("0", view.binding.tvKm.text.toString())
    }

    /** W5: pending walks upload under their own types (one with a single point), then the record list opens a record. */
    @Test
    fun pendingWalksUploadAndTheRecordListOpensOne() {
        // The first walk gets two values after the distance argument and the second gets one,
        // which gives the single-point case.
        storedWalk(1_730_000_000L, "1", 600.0, 700.0)
        storedWalk(1_730_000_500L, "2", 300.0)
        showWalkView()
        // The pending banner shows only after the view's query of the store has answered.
        idleUntil { view.binding.clUnUpload.visibility == View.VISIBLE }
        view.binding.tvUpload.performClick()
        // GONE means the view has handled the upload, and the check below confirms that the store
        // no longer lists the walks.
        idleUntil { view.binding.clUnUpload.visibility == View.GONE }
        assertEquals(emptyList<Any>(), runBlocking { DataRepository().queryUnUploadRoom("1").first().data })

        view.binding.tvRecordTitle.performClick()
        // The record list opens in a dialog, so it is found through the latest dialog rather than
        // the view.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as RAMyWalkRecordAdapter
        // Three rows are expected: the two uploaded walks plus a first row that drop(1) skips. The
        // rows are sorted by child_id because their order is not fixed.
        idleUntil { adapter.data.size == 3 }
        assertEquals(listOf(1 to 200, 2 to 100), adapter.data.drop(1).map { it.child_id to it.step }.sortedBy { it.first })
        // Without a measure and layout pass the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = rule.main.get().started().last()
        assertEquals(RAWalkDetailActivity::class.java.name, detail.component!!.className)
        // getBooleanExtra defaults to false, so a missing isRecord extra fails the check just as a
        // false one does.
        assertEquals(listOf(adapter.data[1].id, true), listOf(detail.getStringExtra("recordId"), detail.getBooleanExtra("isRecord", false)))
    }

    /** Activity recognition allowed but not location: the explanation shown at start goes once the check answers (at once). */
    @Test
    fun theLocationExplanationGoesWhenTheCheckAnswers() {
        shadowOf(rule.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        showWalkView()
        // Nothing is idled before this, so the explanation dialog must already be dismissed when
        // showWalkView returns.
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing)
    }
}
