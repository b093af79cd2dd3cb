package com.lantelio.ruiliao.train.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.train.viewmodel.RATrainDownloadViewModel
import com.lantelio.ruiliao.utils.LoginManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The training area as Flutter opens it: jumpToFitnessPage stores token, s_id and the courseBean JSON in LoginManager;
 * the download screen's view model reads the course from there for every training screen.
 */
@RunWith(RobolectricTestRunner::class)
class RATrainTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // what JumpChannel.jumpToFitnessPage stores
        LoginManager.token = "token-member-1"
        LoginManager.sport_id_fitness = "4"
        LoginManager.courseBeanJsonString = """{"content_id":7,"category_id":1,"name":"core","title":"核心训练",
            "description":"","content":"","expend":"12","training_num":3,"action":[{"title":"热身","list":[
            {"title":"开合跳","gif":"files/action.gif","img":"","time":"1","space":"1",
             "dateil":[{"steps":["站立","跳起"],"breathe":[],"sensation":null,"fault":["弯腰"]}],
             "decomposition":[{"url":"","des":["a","b"]}]},
            {"title":"无图","gif":"","time":"5"},
            {"title":"深蹲","gif":"files/action.gif","img":"","time":"0:01"}]}]}"""
        LoginManager.courseBean = null
    }

    @Test
    fun actionDetailShowsTheStepsOfTheChosenAction() {
        RATrainDownloadViewModel().getCourseDetail()
        val content = Robolectric.buildActivity(RATrainContentActivity::class.java,
            Intent(app, RATrainContentActivity::class.java).putExtra("index", 0)).setup().get()

        assertEquals("核心训练", content.requireViewById<TextView>(R.id.nav_title).text)
        assertEquals("开合跳", content.requireViewById<TextView>(R.id.tv_action_name).text)
        val steps = content.requireViewById<RecyclerView>(R.id.rv_step).adapter!!
        // 步骤 + 2 rows, 常见错误 + 1 row; the empty and null sections get no header
        assertEquals(5, steps.itemCount)
        assertEquals(1, content.requireViewById<RecyclerView>(R.id.rv_detail).adapter!!.itemCount)
    }
}
