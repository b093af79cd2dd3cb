package com.lantelio.ruiliao.utils

import android.content.pm.PackageInfo
import android.view.View
import cn.jiguang.share.android.api.JShareInterface
import cn.jpush.android.api.JPushInterface
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.main.activity.RAReportActivity
import com.lantelio.ruiliao.mine.activity.RAMyBraceletActivity
import com.lantelio.ruiliao.run.activity.RARunActivity
import com.lantelio.ruiliao.run.activity.RARunDetailActivity
import com.lantelio.ruiliao.skip.activity.RASkipActivity
import com.lantelio.ruiliao.skip.activity.RASkipDetailActivity
import com.lantelio.ruiliao.skip.activity.RASkipDownloadActivity
import com.lantelio.ruiliao.train.activity.RATrainDetailActivity
import com.lantelio.ruiliao.train.activity.RATrainDownloadActivity
import com.lantelio.ruiliao.walk.activity.RAWalkActivity
import com.lantelio.ruiliao.walk.activity.RAWalkDetailActivity
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What Dart asks of the native side on the main channel (JumpChannel), with RAMainActivity on the cached engine. */
@RunWith(RobolectricTestRunner::class)
class JumpChannelTest {
    @get:Rule
    val rule = MainAppRule()

    /** S3, S4: an unknown method; the session (token, user and push alias, sport models), language, logout. */
    @Test
    fun sessionFromFlutter() {
        rule.startMain()
        assertEquals("notImplemented", rule.dart("openMoon").kind)
        LoginManager.sportModels = emptyList()
        rule.dart("setNativeToken", mapOf("token" to "token-member-1"))
        rule.dart("setNativeUserInfo", mapOf("userInfo" to """{"member_id":1,"nickname":"小明"}"""))
        assertEquals("1", JPushInterface.currentAlias())
        idleUntil { LoginManager.sportModels.isNotEmpty() && rule.requested("api/Index/updateAlias").isNotEmpty() }
        assertEquals(listOf(200), rule.requested("api/Index/updateAlias"))

        rule.dart("setNativeLanguage", mapOf("language" to "en"))
        assertEquals("English", SPUtils.getInstance().getString("user_Language"))
        rule.dart("logout")
        assertEquals("", LoginManager.token)
        assertNull(JPushInterface.currentAlias())
    }

    /** S5: each jump opens its screen with the extras it reads. */
    @Test
    fun jumpsOpenTheNativeScreens() {
        val main = rule.startMain()
        val token = mapOf("token" to "token-member-1", "sport_id" to "3")
        val opened = listOf(
            rule.dart("jumpToWalkPage", token) to RAWalkActivity::class,
            rule.dart("jumpToRunPage", token) to RARunActivity::class,
            rule.dart("jumpToSkipPage", token) to RASkipActivity::class,
            rule.dart("jumpToFitnessPage", token + ("courseBean" to COURSE)) to RATrainDownloadActivity::class,
            rule.dart("jumpToMyBraceletPage", token) to RAMyBraceletActivity::class,
            rule.dart("jumpToRunDetail", mapOf("id" to "7")) to RARunDetailActivity::class,
            rule.dart("jumpToWalkDetail", mapOf("id" to "7")) to RAWalkDetailActivity::class,
            rule.dart("jumpToSkipDetail", mapOf("id" to "7")) to RASkipDetailActivity::class,
            rule.dart("jumpToFitnessDetail", mapOf("id" to "7")) to RATrainDetailActivity::class,
            rule.dart("jumpToReportWebView", mapOf("url" to "http://127.0.0.1/r", "type" to "body")) to RAReportActivity::class,
        )
        for ((intent, jump) in main.started().zip(opened)) {
            val (reply, screen) = jump
            assertEquals(reply.toString(), screen.java.name, intent.component!!.className)
            if (reply.value.toString().contains("详情")) assertEquals("7", intent.getStringExtra("recordId"))
        }
        assertEquals("跳转原生行走", opened[0].first.value)
        assertEquals(COURSE, LoginManager.courseBeanJsonString) // RATrainDownloadViewModel parses it

        rule.dart("jumpToSkipingPage", token)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_start).performClick()
        val skip = main.started().single()
        assertEquals(RASkipDownloadActivity::class.java.name, skip.component!!.className)
        assertEquals("0", skip.getStringExtra("skipType"))
    }

    /** S5: without a token the sport screens stay shut and Dart is told why. */
    @Test
    fun jumpsRefuseAnEmptyToken() {
        val main = rule.startMain()
        for (method in listOf("jumpToWalkPage", "jumpToRunPage", "jumpToSkipPage", "jumpToSkipingPage",
                "jumpToFitnessPage", "jumpToMyBraceletPage")) {
            assertTrue(rule.dart(method, mapOf("token" to "")).value.toString().endsWith("失败：token为空"))
        }
        assertEquals(emptyList<Any>(), main.started())
    }

    /** S7: QQ shares through JShare when QQ is installed; WeChat, not installed, is refused with a toast. */
    @Test
    fun sharesAUrl() {
        rule.startMain()
        shadowOf(rule.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val page = mapOf("title" to "周报", "description" to "本周运动", "share_url" to "http://127.0.0.1/w")
        rule.dart("jShareMessage", page + ("shareType" to "qq"))
        idleUntil { JShareInterface.shares().isNotEmpty() }
        assertTrue(JShareInterface.shares().last().startsWith("QQ "))

        assertEquals(false, rule.dart("isWXAppInstalled").value)
        rule.dart("jShareMessage", page + ("shareType" to "wechatSession"))
        assertEquals("未安装微信App！", rule.toast())
    }

    /** S8: WeChat's answer to the login request reaches Dart as getWechatLoginCode. */
    @Test
    fun wechatLoginCodeGoesToDart() {
        rule.startMain()
        rule.dart("wechatLogin")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        idleUntil { rule.toDart().isNotEmpty() }
        assertEquals(listOf("getWechatLoginCode {code=wx-code}"), rule.toDart())
        assertTrue(entry.isFinishing)
    }

    private companion object {
        const val COURSE = """{"content_id":1,"category_id":2,"name":"深蹲","title":"深蹲","description":"",
            "content":"","action":[],"expend":"20","training_num":1}"""
    }
}
