package com.lantelio.ruiliao.walk.activity

import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.walk.allowLocation
import com.lantelio.ruiliao.walk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RAWalkActivityTest {
    @get:Rule
    val rule = MainAppRule()

    /** W2: Flutter opens the native walk home; the walk type of the chosen tab (健走) goes to the live walk. */
    @Test
    @Config(qualifiers = "zh-rCN") // the tabs match the backend's (Chinese) walk type names
    fun jumpToWalkPageStartsTheChosenWalkType() {
        allowLocation(rule.app)
        val main = rule.startMain()
        assertEquals("跳转原生行走", rule.dart("jumpToWalkPage", mapOf("token" to "token-member-1", "sport_id" to "3")).value)
        val home = Robolectric.buildActivity(RAWalkActivity::class.java, main.started().last()).setup().get()
        idleUntil { home.mViewModel.walkTypeList.isNotEmpty() }
        home.requireBinding().tvTypeJianZou.performClick()
        home.requireBinding().tvStart.performClick()
        val walking = shadowOf(home).nextStartedActivity
        assertEquals(RAWalkingActivity::class.java.name, walking.component!!.className)
        assertEquals("1", walking.getStringExtra("walkType"))
    }
}
