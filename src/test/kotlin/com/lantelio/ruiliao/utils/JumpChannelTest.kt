/*
 * Drives the native side of the main Flutter method channel as Dart would and checks what each
 * call leaves behind: platform view factories already registered on the cached engine, session
 * state in LoginManager and the JPush alias, the stored language, the screens started and their
 * extras, shares and WeChat answers. Each test first starts RAMainActivity through rule.startMain,
 * then sends calls with rule.dart and reads the reply's kind or value, the intents the main
 * activity started, the backend request log and the last toast. LoginManager is process-wide, so a
 * test clears the fields it asserts on before making the calls that should set them.
 */
package com.lantelio.ruiliao.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.view.View
import cn.jiguang.share.android.api.JShareInterface
import cn.jpush.android.api.JPushInterface
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.MyApp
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
import com.lantelio.ruiliao.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import io.flutter.plugin.platform.PlatformViewFactory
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

    /** S3, S4: the four view types taken, an unknown method; the session (token, user, push alias, sport models), language, logout. */
    @Test
    fun sessionFromFlutter() {
        rule.startMain()
        // A throwaway factory whose create fails if ever called; it only probes which view type
        // ids are taken.
        val unused = object : PlatformViewFactory(null) {
            override fun create(context: Context, viewId: Int, args: Any?) = error("unused")
        }
        // PlatformViewRegistry.registerViewFactory returns false when a factory is already
        // registered under that id, so four false results mean the native side has already claimed
        // all four view types.
        assertEquals(listOf(false, false, false, false), listOf("device", "device/setting", "run", "walk")
            .map { MyApp.flutterEngineMain.platformViewRegistry.registerViewFactory("com.ztqsn.nbim/view/$it", unused) })
        assertEquals("notImplemented", rule.dart("openMoon").kind)
        // Emptied so the wait below only passes once setting the token has loaded the sport models
        // again.
        LoginManager.sportModels = emptyList()
        rule.dart("setNativeToken", mapOf("token" to "token-member-1"))
        rule.dart("setNativeUserInfo", mapOf("userInfo" to """{"member_id":1,"nickname":"小明"}"""))
        // The alias is the member_id from the user JSON, set as soon as setNativeUserInfo returns.
        assertEquals("1", JPushInterface.currentAlias())
        // Loading the sport models and sending the alias to the backend happen off the main
        // thread, so the looper is run until both are seen.
        idleUntil { LoginManager.sportModels.isNotEmpty() && rule.requested("api/Index/updateAlias").isNotEmpty() }
        // Exactly one alias upload, answered with 200.
        assertEquals(listOf(200), rule.requested("api/Index/updateAlias"))

        rule.dart("setNativeLanguage", mapOf("language" to "en"))
        // The channel's language code "en" is stored under user_Language as the name "English".
        assertEquals("English", SPUtils.getInstance().getString("user_Language"))
        rule.dart("logout")
        assertEquals("", LoginManager.token)
        assertNull(JPushInterface.currentAlias())
    }

    /** S5: each jump opens its screen with the extras that screen reads, keeping the sport ids and the course. */
    @Test
    fun jumpsOpenTheNativeScreens() {
        val main = rule.startMain()
        val token = "token-member-1"
        val record = mapOf("id" to "7")
        // Blanked first so the final check proves each jump wrote its own id.
        with(LoginManager) { sport_id_walk = ""; sport_id_run = ""; sport_id_skip = ""; sport_id_fitness = "" }
        assertEquals("跳转原生行走", rule.dart("jumpToWalkPage", mapOf("token" to token, "sport_id" to "3")).value)
        rule.dart("jumpToRunPage", mapOf("token" to token, "sport_id" to "2"))
        rule.dart("jumpToSkipPage", mapOf("token" to token, "sport_id" to "1"))
        rule.dart("jumpToFitnessPage", mapOf("token" to token, "s_id" to "4", "courseBean" to COURSE))
        rule.dart("jumpToMyBraceletPage", mapOf("token" to token))
        // Each detail jump with id "7" is expected to open its screen with recordId "7" and
        // isRecord true.
        listOf("jumpToRunDetail", "jumpToWalkDetail", "jumpToSkipDetail", "jumpToFitnessDetail").forEach { rule.dart(it, record) }
        rule.dart("jumpToReportWebView", mapOf("url" to "http://127.0.0.1/r", "type" to "body"))
        rule.dart("jumpToSkipingPage", mapOf("token" to token, "sport_id" to "1"))
        // jumpToSkipingPage shows a dialog first; its start button opens RASkipDownloadActivity
        // with skipType "0" and skipCount "100".
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_start).performClick()

        val shown = mapOf("recordId" to "7", "isRecord" to true)
        assertEquals(listOf(
            RAWalkActivity::class to emptyMap(), RARunActivity::class to emptyMap(), RASkipActivity::class to emptyMap(),
            RATrainDownloadActivity::class to emptyMap(), RAMyBraceletActivity::class to emptyMap<String, Any>(),
            RARunDetailActivity::class to shown, RAWalkDetailActivity::class to shown,
            RASkipDetailActivity::class to shown, RATrainDetailActivity::class to shown,
            RAReportActivity::class to mapOf("url" to "http://127.0.0.1/r", "type" to "body"),
            RASkipDownloadActivity::class to mapOf("skipType" to "0", "skipCount" to "100"),
        ).map { (screen, extras) -> screen.java.name to extras },
            main.started().filter { it.component != null }.map { intent ->
                val extras = intent.extras
                // Started intents without a component are dropped, the rest are compared in start
                // order, and an intent with no extras counts as an empty map; the sport page
                // intents are expected to carry no extras at all.
                intent.component!!.className to (extras?.keySet()?.associateWith { extras.get(it) } ?: emptyMap())
            })
        // The course JSON is kept exactly as Dart sent it.
        assertEquals(listOf("3", "2", "1", "4", COURSE), with(LoginManager) {
            listOf(sport_id_walk, sport_id_run, sport_id_skip, sport_id_fitness, courseBeanJsonString) })
    }

    /** S5: without a token the sport screens stay shut and Dart is told why. */
    @Test
    fun jumpsRefuseAnEmptyToken() {
        val main = rule.startMain()
        for (method in listOf("jumpToWalkPage", "jumpToRunPage", "jumpToSkipPage", "jumpToSkipingPage",
                "jumpToFitnessPage", "jumpToMyBraceletPage")) {
            // Every one of the six methods answers with a value ending in the empty-token failure
            // text.
            assertTrue(rule.dart(method, mapOf("token" to "")).value.toString().endsWith("失败：token为空"))
        }
        // Not one activity was started by any of the refused calls.
        assertEquals(emptyList<Any>(), main.started())
    }

    /** S7: QQ shares through JShare when QQ is installed; WeChat, not installed, is refused with a toast. */
    @Test
    fun sharesAUrl() {
        rule.startMain()
        // Installing a package under QQ's package name is what makes QQ count as installed; WeChat
        // gets no such package.
        shadowOf(rule.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        val page = mapOf("title" to "周报", "description" to "本周运动", "share_url" to "http://127.0.0.1/w")
        rule.dart("jShareMessage", page + ("shareType" to "qq"))
        // The share goes through JShare asynchronously, so the looper runs until a share is
        // recorded.
        idleUntil { JShareInterface.shares().isNotEmpty() }
        assertTrue(JShareInterface.shares().last().startsWith("QQ "))

        assertEquals(false, rule.dart("isWXAppInstalled").value)
        rule.dart("jShareMessage", page + ("shareType" to "wechatSession"))
        // With WeChat absent the share is refused with this toast and no share is made.
        assertEquals("未安装微信App！", rule.toast())
    }

    /** S8: WeChat's answer to the login request reaches Dart as getWechatLoginCode; a pay answer is broadcast. */
    @Test
    fun wechatLoginCodeGoesToDart() {
        rule.startMain()
        // The login request is sent before the answer arrives at WXEntryActivity.
        rule.dart("wechatLogin")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code" })
        idleUntil { rule.toDart().isNotEmpty() }
        // Exactly one call reaches Dart, carrying the code from the SendAuth response as a map.
        assertEquals(listOf("getWechatLoginCode {code=wx-code}"), rule.toDart())
        assertTrue(entry.isFinishing)

        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
        pay.onResp(PayResp().apply { errCode = -2 })
        // A cancel code of -2 is used so the default of 0 from getIntExtra could not pass by
        // accident.
        assertEquals(-2, shadowOf(rule.app).broadcastIntents.last { it.action == "WXPayBroadcast" }.getIntExtra("respondCode", 0))
        assertTrue(pay.isFinishing)
    }

    /**
     * A minimal course with an empty action list, sent as courseBean and expected back verbatim in
     * courseBeanJsonString.
     */
    private companion object {
        const val COURSE = """{"content_id":1,"category_id":2,"name":"深蹲","title":"深蹲","description":"",
            "content":"","action":[],"expend":"20","training_num":1}"""
    }
}
