/*
 * Robolectric tests that drive RAMainActivity through MainAppRule. Each test starts the main
 * screen on the cached engine and then pokes it from outside: a Dart call on the main channel, a
 * delivered location fix, an opened notification, an EventBus event or a dialog click. It then
 * checks what came back out, such as calls sent to Dart, activities started, rows left in Room or
 * view visibility. The rule clears LoginManager.token in before(), so tests that need a logged-in
 * user set it before startMain. Permissions and the GPS provider are set through shadows before
 * the activity starts.
 */
package com.lantelio.ruiliao.main.activity

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.baidu.location.LocationClient
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.walk.activity.RAWalkingActivity
import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.telsaren.lib.domain.entity.MessageEvent
import com.telsaren.lib.net.DataRepository
import com.telsaren.lib.net.local.entity.LocationRoom
import com.telsaren.lib.net.local.entity.SportRoom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** RAMainActivity's own jobs: location, push landing, returns, resuming a sport, battery, the report page. */
@RunWith(RobolectricTestRunner::class)
class RAMainActivityTest {
    /**
     * The default rule has agreed = true, so every test here begins as a later launch whose
     * engines MyApp has already made.
     */
    @get:Rule
    val rule = MainAppRule()

    /** S6: one location fix goes to Dart as getLocation. */
    @Test
    fun startLocationSendsOneFix() {
        // Fine location is granted and GPS is enabled before startMain, so both are in place by
        // the time Dart asks for a location.
        shadowOf(rule.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = rule.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        rule.startMain()
        rule.dart("startLocation")
        // One fix goes into the location client, and its numbers are expected back unchanged:
        // 30.25 and 120.16 become "getLocation {latitude=30.25, longitude=120.16}" in toDart's
        // "method arguments" form.
        LocationClient.deliverFix(30.25, 120.16)
        idleUntil { rule.toDart().isNotEmpty() }
        // The whole list is compared, not just membership, so exactly one getLocation and no other
        // call may have reached the main channel.
        assertEquals(listOf("getLocation {latitude=30.25, longitude=120.16}"), rule.toDart())
    }

    /** S9: an opened notification brings the main screen to Dart's push page, and the stored report opens. */
    @Test
    fun pushLandsOnTheReportPage() {
        LoginManager.token = "token-member-1"
        rule.startMain()
        // The notification's extras JSON carries type 4 and the report URL; type 4 turning up
        // under "pushType" is what the test waits on as the sign that the open was handled.
        JPushInterface.openNotification(rule.app,
            NotificationMessage("周报", "本周运动", """{"type":4,"url":"http://127.0.0.1/report"}"""))
        idleUntil { SPUtils.getInstance().getInt("pushType", 0) == 4 }
        // The landing intent is taken from the application's shadow, because the notification is
        // opened against rule.app and not against the activity.
        val landing = shadowOf(rule.app).nextStartedActivity
        assertEquals("1", landing.getStringExtra("receivePushNotification"))
        // putExtra changes the same landing intent, so the order matters: the first delivery
        // yields receivePushNotification, and the second, with refreshHome "1" and
        // receivePushNotification "0", yields refreshHomeSkip instead of a second push call.
        rule.main.newIntent(landing)
        rule.main.newIntent(landing.putExtra("refreshHome", "1").putExtra("receivePushNotification", "0"))
        assertEquals(listOf("receivePushNotification {}", "refreshHomeSkip {}"), rule.toDart())

        // "pushType" falling back to 0 marks the stored push as consumed; started() lists launches
        // oldest first, so last() is the report page started after it.
        idleUntil { SPUtils.getInstance().getInt("pushType", 0) == 0 }
        val report = rule.main.get().started().last()
        assertEquals(RAReportActivity::class.java.name, report.component!!.className)
        assertEquals("http://127.0.0.1/report", report.getStringExtra("url"))
    }

    /** S10: a walk left unfinished in Room is offered at start; continuing reopens the live walk. */
    @Test
    fun unfinishedWalkIsResumed() {
        shadowOf(rule.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // else start asks for it first
        val stime = unfinishedWalk()
        LoginManager.token = "token-member-1"
        val main = rule.startMain()
        // The resume offer is a dialog that appears some time after start, so the test waits for
        // it to show before it clicks.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_continue).performClick()
        // single() also checks that continuing starts exactly one activity.
        val walk = main.started().single()
        assertEquals(RAWalkingActivity::class.java.name, walk.component!!.className)
        // The startTime extra must equal the stored stime unchanged, in the same seconds unit it
        // was saved with.
        assertEquals(stime, walk.getLongExtra("startTime", 0))
        assertEquals("健走", walk.getStringExtra("walkType"))
        // Waiting for most_skip_min to reach 200 lets the start-up work settle before
        // clearSessions empties the stored sessions for the next test.
        idleUntil { LoginManager.most_skip_min == 200 }
        clearSessions()
    }

    /** S10: ending the unfinished walk deletes it and its track. */
    @Test
    fun unfinishedWalkIsEnded() {
        val stime = unfinishedWalk()
        LoginManager.token = "token-member-1"
        rule.startMain()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_end).performClick()
        // The track query is polled until it comes back empty, and then the sport row must read as
        // null; data!! makes a null track list throw rather than count as empty.
        idleUntil { runBlocking { DataRepository().getLocationRoom(stime).first().data!!.isEmpty() } }
        assertNull(runBlocking { DataRepository().getSportRoom(stime).first().data })
    }

    /** S11: the battery exemption opens the system setting; a second after it returns, event 111 asks for a refresh. */
    @Test
    fun batteryExemptionRefreshesAfterTheSetting() {
        val main = rule.startMain()
        val events = mutableListOf<Int>()
        // An anonymous object with one @Subscribe method records the code of every
        // MessageEvent<Int> posted on the default bus while it is registered.
        val listener = object {
            @Subscribe
            fun on(event: MessageEvent<Int>) {
                events += event.code
            }
        }
        EventBus.getDefault().register(listener)
        // Code 110 is posted straight onto the bus, and the screen is expected to answer by
        // starting the battery-optimisation request for a result.
        EventBus.getDefault().post(MessageEvent(110, 1))
        val setting = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, setting.intent.action)
        // The setting's return is delivered by hand with result code 0, and event 111 follows
        // later, so it is polled for rather than asserted at once.
        shadowOf(main).receiveResult(setting.intent, 0, null)
        idleUntil { 111 in events }
        // The default bus is shared by every test in the process, so the listener is unregistered
        // before the test ends.
        EventBus.getDefault().unregister(listener)
    }

    /** S12: the report page hides its bar for body reports; the page's JavaScript shows it from its own thread. */
    @Test
    fun reportPageBridge() {
        rule.startMain()
        // The "body" type is what leaves the nav bar invisible once the report page opens.
        rule.dart("jumpToReportWebView", mapOf("url" to "http://127.0.0.1/body", "type" to "body"))
        val intent = rule.main.get().started().single()
        // The report activity is built from the intent the main screen started, because
        // Robolectric records started activities but does not launch them.
        val report = Robolectric.buildActivity(RAReportActivity::class.java, intent).setup().get()
        assertEquals("http://127.0.0.1/body", shadowOf(report.requireBinding().webView).lastLoadedUrl)
        assertEquals(View.INVISIBLE, report.requireBinding().clNav.visibility)

        // An exception on a plain thread would not fail the test by itself, so it is caught into
        // failure; the visibility change is then awaited on the main looper.
        var failure: Throwable? = null
        Thread { runCatching { report.showNav() }.onFailure { failure = it } }.apply { start(); join() }
        idleUntil { report.requireBinding().clNav.visibility == View.VISIBLE }
        assertNull(failure)
    }

    /** A walk (健走) whose session was stored in Room and never ended, with one track point. */
    private fun unfinishedWalk(): Long = runBlocking {
        clearSessions()
        // stime is epoch seconds ten minutes back. For example, 1_700_000_000_000 ms gives
        // 1_700_000_000 s, minus 600 gives 1_699_999_400.
        val stime = System.currentTimeMillis() / 1000 - 600
        // Each first() makes the insert flow run before the next step. The track point is keyed by
        // the same stime, 300 s after it, so the end test can check that it is deleted.
        DataRepository().insertSportRoom(SportRoom(type = "1", subType = "健走", stime = stime, sportTimes = 2)).first()
        DataRepository().insertLocationRoom(LocationRoom(stime = stime, time = stime + 300)).first()
        stime
    }
}
