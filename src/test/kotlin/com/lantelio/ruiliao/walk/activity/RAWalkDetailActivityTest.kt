package com.lantelio.ruiliao.walk.activity

import android.content.Intent
import android.view.View
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.skip.storedRecord
import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.walk.reportedWalk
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** W4: the walk result, fresh from the live walk or a stored record. */
@RunWith(RobolectricTestRunner::class)
class RAWalkDetailActivityTest {
    @get:Rule
    val rule = MainAppRule()

    @Before
    fun setUp() {
        clearSessions()
        LoginManager.token = "token-member-1"
    }

    @After
    fun tearDown() {
        clearSessions()
    }

    private fun texts(detail: RAWalkDetailActivity) = with(detail.requireBinding()) {
        listOf(tvTrain, tvKm, tvStep, tvTime).map { it.text.toString() }
    }

    /** As RAWalkingActivity opens it online: the stored session fills the screen, the feeling goes to the record, 完成 returns home. */
    @Test
    fun aFreshResultSendsItsFeelingAndReturnsHome() {
        val stime = 1_740_000_000L
        storedWalk(stime, "1", 600.0, 700.0)
        val id = reportedWalk("1")
        val intent = Intent(rule.app, RAWalkDetailActivity::class.java).putExtra("startTime", stime)
            .putExtra("walkType", "1").putExtra("isContinue", false).putExtra("recordId", id)
        val detail = Robolectric.buildActivity(RAWalkDetailActivity::class.java, intent).setup().get()
        idleUntil { detail.requireBinding().tvKm.text.isNotEmpty() }
        assertEquals(listOf(detail.getString(R.string.jian_zou), "1.30", "200", "00:02:00"), texts(detail))
        idleUntil { runBlocking { DataRepository().getSportRoom(stime).first().data } == null }

        detail.requireBinding().ivFeelNotBad.performClick()
        detail.requireBinding().ivWanCheng.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val home = shadowOf(detail).nextStartedActivity
        assertEquals(listOf(RAMainActivity::class.java.name, "3"), listOf(home.component!!.className, home.getStringExtra("refreshHome")))
        assertEquals("2", storedRecord(id).feeling)
    }

    /** Flutter's jumpToWalkDetail shows the server's record with its own walk type; sharing it to WeChat needs WeChat. */
    @Test
    fun aRecordIsShownAndSharingNeedsWeChat() {
        val id = reportedWalk("2")
        val main = rule.startMain()
        rule.dart("jumpToWalkDetail", mapOf("id" to id))
        val detail = Robolectric.buildActivity(RAWalkDetailActivity::class.java, main.started().last()).setup().get()
        idleUntil { detail.requireBinding().tvKm.text.isNotEmpty() }
        assertEquals(listOf("徒步", "1.30", "200", "00:02:00"), texts(detail))

        detail.requireBinding().ivShare.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cl_wechat).performClick()
        assertEquals(detail.getString(R.string.uninstall_wechat), rule.toast())
    }
}
