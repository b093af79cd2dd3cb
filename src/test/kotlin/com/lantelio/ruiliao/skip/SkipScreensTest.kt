/*
 * Drives the rope-skipping activities under Robolectric against an in-process BackendServer, with
 * a member token, skip sport id 1 and English set before each test. Sessions are seeded on the
 * server through reported. Activities are built from the intents the app itself sends from one
 * screen to the next. Results are read back with storedRecord or counted in the server's request
 * log. idleUntil runs the main looper until each awaited text, visibility or started activity
 * appears, so no assertion depends on a fixed delay.
 */
package com.lantelio.ruiliao.skip

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.skip.activity.RASkipActivity
import com.lantelio.ruiliao.skip.activity.RASkipDetailActivity
import com.lantelio.ruiliao.skip.activity.RASkipDownloadActivity
import com.lantelio.ruiliao.skip.activity.RASkipingActivity
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.walk.idleUntil
import com.telsaren.backend.BackendServer
import com.telsaren.lib.net.config.NetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Rope skipping as the app runs it: the home page (JumpChannel's jumpToSkipPage intent), the start dialog,
 * the prepare step, the session and its upload, the result page and the record viewer, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SkipScreensTest {

    private val server = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Each test gets its own server, so the base URL is reset before any screen makes a
        // request.
        NetConfig.baseUrl = server.baseUrl
        LoginManager.token = "token-member-1"
        LoginManager.sport_id_skip = "1"
        MyApp.spUtils.putString("user_Language", "English")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Seeds one skip session (type 1, sport 1) with num jumps under the title the result page also
     * uses; returns the record id the server assigned.
     */
    private fun report(num: Int) = reported("type" to "1", "s_id" to "1", "num" to "$num", "title" to "100 jumps Rope skipping")

    /**
     * Counts POSTs to one API path in the server's log, so a test can prove a request was or was
     * not sent.
     */
    private fun posted(path: String) = server.log.count { it.method == "POST" && it.path == path }

    /**
     * Clicks a view by id in the most recently shown dialog.
     */
    private fun tap(dialogViewId: Int) = ShadowDialog.getLatestDialog().findViewById<View>(dialogViewId).performClick()

    @Test
    fun homeShowsTheSkipTotalsAndRecordsAndKeepsTheSessionCount() {
        report(150)
        val home = Robolectric.buildActivity(RASkipActivity::class.java, Intent(app, RASkipActivity::class.java)).setup().get()
        val binding = home.requireBinding()
        // Waits until the totals and the list have loaded from the one seeded session, then reads
        // the totals it produced.
        idleUntil { binding.tvTimes.text == "1" && binding.recyclerView.adapter!!.itemCount == 2 }
        assertEquals(listOf("150", "00:01:00", "12"), listOf(binding.tvCount, binding.tvTime, binding.tvCalorie).map { it.text.toString() })
        // the result page numbers the next session from this count
        assertEquals("1", LoginManager.num_skip)
        assertEquals(View.GONE, binding.clHolder.visibility)
    }

    @Test
    fun startDialogPreparesAndSkipsThenReportsTheSession() {
        val home = Robolectric.buildActivity(RASkipActivity::class.java, Intent(app, RASkipActivity::class.java)).setup().get()
        home.requireBinding().tvStart.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame lays the dialog out
        val chips = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        chips.getChildAt(0).performClick() // no target
        tap(R.id.tv_start)
        val unlimited = app.getString(R.string.bu_xian_ci)
        val prepare = shadowOf(home).nextStartedActivity
        // With the no-target chip chosen, the prepare step receives skipType 0 and the unlimited
        // label as its count.
        assertEquals(listOf(RASkipDownloadActivity::class.java.name, "0", unlimited),
            listOf(prepare.component!!.className, prepare.getStringExtra("skipType"), prepare.getStringExtra("skipCount")))

        val download = Robolectric.buildActivity(RASkipDownloadActivity::class.java, prepare).setup()
        // The prepare screen moves on by itself; the test waits for the activity it starts instead
        // of guessing a delay.
        idleUntil { shadowOf(download.get()).peekNextStartedActivity() != null }
        val skipping = shadowOf(download.get()).nextStartedActivity
        assertEquals(listOf("0", unlimited), listOf(skipping.getStringExtra("skipType"), skipping.getStringExtra("skipCount")))

        val session = Robolectric.buildActivity(RASkipingActivity::class.java, skipping).setup()
        val binding = session.get().requireBinding()
        // the system speech engine reports ready (SpeechService keeps one engine for the process)
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }
        // 3, 2, 1, go, then the simulated count starts; with no target any count completes the session
        idleUntil { binding.tvCount.text == "/∞" && binding.tvTime.text.isNotEmpty() } // a second has passed
        // The session is ended through pause, stop and then the dialog's end button, in that
        // order.
        binding.ivPause.performClick()
        binding.clStop.performClick()
        tap(R.id.tv_end)
        idleUntil { shadowOf(session.get()).peekNextStartedActivity() != null }
        val result = shadowOf(session.get()).nextStartedActivity
        session.pause().stop().destroy()
        download.pause().stop().destroy()

        assertEquals(RASkipDetailActivity::class.java.name, result.component!!.className)
        // The record id in the result intent must name a record the server stored, with the same
        // count and length the result page received, and a title built from the unlimited label.
        val saved = storedRecord(result.getStringExtra("recordId")!!)
        assertEquals(listOf(result.getIntExtra("num", 0), "$unlimited Rope skipping", result.getStringExtra("length")),
            listOf(saved.num, saved.title, saved.length))
        // A count above zero shows the simulated count ran before the stop.
        assertTrue(saved.num!! > 0)
    }

    @Test
    fun reachingTheTargetCountExactlyCompletesTheSession() {
        // Target 2 is given straight in the intent; reaching exactly 2 must still let the session
        // end into the result page.
        val session = Robolectric.buildActivity(RASkipingActivity::class.java,
            Intent(app, RASkipingActivity::class.java).putExtra("skipType", "0").putExtra("skipCount", "2")).setup()
        val binding = session.get().requireBinding()
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }
        idleUntil { binding.tvCurrent.text == "2" }
        binding.ivPause.performClick()
        binding.clStop.performClick()
        tap(R.id.tv_end)
        idleUntil { shadowOf(session.get()).peekNextStartedActivity() != null }
        assertEquals(RASkipDetailActivity::class.java.name, shadowOf(session.get()).nextStartedActivity.component!!.className)
        session.pause().stop().destroy()
    }

    @Test
    fun resultSendsTheCorrectedCountWithinTheLimitAndTheFeelingThenGoesHome() {
        val id = report(120)
        // num_skip 4 makes the result page show No.5; most_skip_min 300 caps the corrected count
        // at 300 a minute for this 60-second session.
        LoginManager.num_skip = "4"
        LoginManager.most_skip_min = 300
        // the intent RASkipingActivity.handleCommit builds
        val intent = Intent(app, RASkipDetailActivity::class.java).putExtra("type", "0").putExtra("count", "100")
            .putExtra("length", "00:01:00").putExtra("second", 60).putExtra("num", 120).putExtra("recordId", id)
        val detail = Robolectric.buildActivity(RASkipDetailActivity::class.java, intent).setup().get()
        val binding = detail.requireBinding()
        assertEquals(listOf("No.5", "120"), listOf(binding.tvTrainCount.text, binding.tvTimes.text).map { it.toString() })

        binding.tvModify.performClick()
        val number = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.et_name)
        number.setText("301") // over 300 a minute for one minute
        tap(R.id.tv_ok)
        // 301 is over the cap, so a toast refuses it and the same dialog stays open for a second
        // try with 150.
        assertEquals(app.getString(R.string.qing_shu_ru_he_li_tiao_sheng_ge_shu),
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(com.telsaren.lib.base.R.id.toast_text).text.toString())
        number.setText("150")
        tap(R.id.tv_ok)
        // The modify control hides once the revised count is accepted.
        idleUntil { binding.tvModify.visibility == View.GONE }
        assertEquals("150", binding.tvTimes.text.toString())

        // Choosing a feeling and then finishing must store it with the new count and send the user
        // home with refreshHome 1.
        binding.ivFeelNotBad.performClick()
        binding.ivWanCheng.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val home = shadowOf(detail).nextStartedActivity
        assertEquals(listOf(RAMainActivity::class.java.name, "1"), listOf(home.component!!.className, home.getStringExtra("refreshHome")))
        assertEquals(listOf(150, "2"), storedRecord(id).let { listOf(it.num, it.feeling) })
        // Exactly one revise POST: the rejected 301 never reached the server.
        assertEquals(1, posted("api/sport.Sport/revise"))
    }

    @Test
    fun storedRecordIsShownReadOnlyAndBackNeverRatesIt() {
        val id = report(88)
        // isRecord opens the detail page as a viewer of a stored record rather than a fresh
        // result.
        fun viewer(recordId: String) = Robolectric.buildActivity(RASkipDetailActivity::class.java,
            Intent(app, RASkipDetailActivity::class.java).putExtra("recordId", recordId).putExtra("isRecord", true)).setup().get()

        val stored = viewer(id).requireBinding()
        idleUntil { stored.tvTimes.text == "88" }
        // A stored record offers neither share nor modify.
        assertEquals(listOf(View.GONE, View.GONE), listOf(stored.ivShare.visibility, stored.tvModify.visibility))

        // a record that does not load: back still only closes the page
        val missing = viewer("999")
        // Two sportInfo requests, the first viewer's and this one's, show the failing load was
        // tried before back is pressed.
        idleUntil { server.log.count { it.path == "api/sport.Sport/sportInfo" } == 2 }
        missing.onBackPressed()
        val end = System.currentTimeMillis() + 500
        idleUntil { System.currentTimeMillis() > end } // a feeling, if one were sent, reaches the server meanwhile
        assertTrue(missing.isFinishing)
        // Back on a record viewer sends no feeling, even when the record failed to load.
        assertEquals(0, posted("api/sport.Sport/feeling"))
    }
}
