package com.lantelio.ruiliao.train.activity

import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.skip.reported
import com.lantelio.ruiliao.skip.storedRecord
import com.lantelio.ruiliao.train.viewmodel.RATrainDownloadViewModel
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
import java.io.File

/**
 * The training area as Flutter opens it: jumpToFitnessPage stores token, s_id and the courseBean JSON in LoginManager
 * and starts the download screen; the action files come from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RATrainTest {

    private val server = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        NetConfig.baseUrl = server.baseUrl
        MyApp.spUtils.putString("user_Language", "English")
        // what JumpChannel.jumpToFitnessPage stores
        LoginManager.token = "token-member-1"
        LoginManager.sport_id_fitness = "4"
        val gif = "${server.baseUrl}files/action.gif"
        LoginManager.courseBeanJsonString = """{"content_id":7,"category_id":1,"name":"core","title":"核心训练",
            "description":"","content":"","expend":"12","training_num":3,"action":[{"title":"热身","list":[
            {"title":"开合跳","gif":"$gif","img":"","time":"1","space":"1"},
            {"title":"无图","gif":"","time":"5"},
            {"title":"深蹲","gif":"$gif","img":"","time":"0:01",
             "dateil":[{"steps":["站立","下蹲"],"breathe":[],"sensation":null,"fault":["弯腰"]}],
             "decomposition":[{"url":"","des":["a","b"]}]}]}]}"""
        LoginManager.courseBean = null
    }

    @After
    fun tearDown() = server.stop()

    /** Runs the download screen as JumpChannel starts it (no extras) until it opens the training screen. */
    private fun downloaded(): Intent {
        val download = Robolectric.buildActivity(RATrainDownloadActivity::class.java, Intent(app, RATrainDownloadActivity::class.java)).setup().get()
        idleUntil { shadowOf(download).peekNextStartedActivity() != null }
        return shadowOf(download).nextStartedActivity
    }

    /** T1 */
    @Test
    fun courseActionFilesAreDownloadedThenTrainingOpens() {
        // an interrupted download left the course's folder behind without its files
        File(app.filesDir, "7").mkdirs()
        val training = downloaded()
        assertEquals(RATrainingActivity::class.java.name, training.component!!.className)
        // only the actions with an http gif, each file once, into filesDir/<content_id>
        assertEquals(listOf("0_0.gif", "0_2.gif"), File(app.filesDir, "7").list()!!.sorted())
        assertEquals(2, server.log.count { it.path == "files/action.gif" && it.code == 200 })
        assertEquals(listOf("7", "12"), listOf(training.getStringExtra("content_id"), training.getStringExtra("calorie")))
        // m:s times in seconds; a missing rest is 0
        assertEquals(listOf(listOf("开合跳", "深蹲"), listOf("1", "1"), listOf("1", "0")),
            listOf("actionNames", "actionTimes", "spaceTimes").map { training.getSerializableExtra(it) })
    }

    /** T2: intro, action and rest for each action, then the session is reported from the first intro on. */
    @Test
    fun trainingPlaysEachActionAndReportsTheSession() {
        val session = Robolectric.buildActivity(RATrainingActivity::class.java, downloaded()).setup()
        val binding = session.get().requireBinding()
        // the system speech engine reports ready (SpeechService keeps one engine for the process)
        ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).onInitListener.onInit(TextToSpeech.SUCCESS) }
        idleUntil { binding.tvStep.text == "2" } // name, 3, 2, 1, go, 1 s of action, 1 s of rest
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_end).performClick()
        idleUntil { shadowOf(session.get()).peekNextStartedActivity() != null }
        val result = shadowOf(session.get()).nextStartedActivity
        session.pause().stop().destroy()

        assertEquals(RATrainDetailActivity::class.java.name, result.component!!.className)
        assertTrue(result.getLongExtra("endTime", 0) - result.getLongExtra("startTime", 0) >= 10)
        val saved = storedRecord(result.getStringExtra("recordId")!!)
        assertEquals(listOf(2, "核心训练", result.getStringExtra("length"), "12"), listOf(saved.type, saved.title, saved.length, saved.expend))
    }

    /** T2: the action detail opened from the training screen's index (the second action played) */
    @Test
    fun actionDetailShowsTheStepsOfTheChosenAction() {
        RATrainDownloadViewModel().getCourseDetail()
        val content = Robolectric.buildActivity(RATrainContentActivity::class.java,
            Intent(app, RATrainContentActivity::class.java).putExtra("index", 1)).setup().get()

        assertEquals("核心训练", content.requireViewById<TextView>(R.id.nav_title).text)
        assertEquals("深蹲", content.requireViewById<TextView>(R.id.tv_action_name).text)
        val steps = content.requireViewById<RecyclerView>(R.id.rv_step).adapter!!
        // 步骤 + 2 rows, 常见错误 + 1 row; the empty and null sections get no header
        assertEquals(5, steps.itemCount)
        assertEquals(1, content.requireViewById<RecyclerView>(R.id.rv_detail).adapter!!.itemCount)
    }

    /** T3: a fresh result shows the course, then sends the feeling and goes home. */
    @Test
    fun resultShowsTheCourseAndSendsTheFeelingThenGoesHome() {
        RATrainDownloadViewModel().getCourseDetail()
        val id = reported("type" to "2", "s_id" to "4", "title" to "核心训练", "length" to "00:00:12")
        // the intent RATrainingActivity.handleCommit builds
        val intent = Intent(app, RATrainDetailActivity::class.java).putExtra("startTime", 1_700_000_000L)
            .putExtra("endTime", 1_700_000_012L).putExtra("length", "00:00:12").putExtra("calorie", "12").putExtra("recordId", id)
        val detail = Robolectric.buildActivity(RATrainDetailActivity::class.java, intent).setup().get()
        val binding = detail.requireBinding()
        // the course total counts every action's time, "0:01" as 1 s
        assertEquals(listOf("核心训练", "No.4", "00:00:12", "00:00:07", "12"),
            listOf(binding.tvTrain, binding.tvTrainCount, binding.tvTime, binding.tvTimes, binding.tvCalorie).map { it.text.toString() })

        binding.ivFeelNotGood.performClick()
        binding.ivWanCheng.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val home = shadowOf(detail).nextStartedActivity
        assertEquals(listOf(RAMainActivity::class.java.name, "1"), listOf(home.component!!.className, home.getStringExtra("refreshHome")))
        assertEquals("3", storedRecord(id).feeling)
    }

    /** T3: a stored record (jumpToFitnessDetail) is read-only; back closes it before or after it loads, never rating it. */
    @Test
    fun storedRecordIsShownReadOnlyAndBackNeverRatesIt() {
        val id = reported("type" to "2", "s_id" to "4", "title" to "核心训练")
        val viewer = Robolectric.buildActivity(RATrainDetailActivity::class.java,
            Intent(app, RATrainDetailActivity::class.java).putExtra("recordId", id).putExtra("isRecord", true)).setup().get()
        viewer.onBackPressed()
        val binding = viewer.requireBinding()
        idleUntil { binding.tvTrain.text == "核心训练" }
        assertEquals(listOf(View.GONE, View.GONE), listOf(binding.ivShare.visibility, binding.ivWanCheng.visibility))
        assertTrue(viewer.isFinishing)
        assertEquals(0, server.log.count { it.path == "api/sport.Sport/feeling" })
    }
}
