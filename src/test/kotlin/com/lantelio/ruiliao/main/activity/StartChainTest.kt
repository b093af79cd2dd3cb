/*
 * Robolectric tests for the launcher chain, run under MainAppRule(agreed = false), so
 * first_install starts unset and no engines exist unless a test makes them. Each test builds
 * SplashActivity and follows the chain one hop at a time: it reads the intent that an activity
 * started and builds the next activity from it, since Robolectric records launches but does not
 * carry them out. Results between screens are delivered by hand in the same way.
 */
package com.lantelio.ruiliao.main.activity

import android.view.View
import cn.jpush.android.api.JPushInterface
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.walk.idleUntil
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher's chain: consent on the first launch, then the splash ad, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    @get:Rule
    val rule = MainAppRule(agreed = false)

    /**
     * Pops the latest intent that activity started from its shadow, so each call consumes one
     * launch.
     */
    private fun startedBy(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    /** S1, S13: the policy dialog's links open the web page; agreeing starts the SDKs, the engine and the ad. */
    @Test
    fun firstLaunchAsksForConsent() {
        // On a fresh install the splash shows the policy dialog at once.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_look_privacy_agreement).performClick()
        val web = Robolectric.buildActivity(WebViewActivity::class.java, startedBy(splash)).setup().get()
        assertEquals("隐私政策", web.requireBinding().navTitle.text.toString())
        // The loaded URL is compared in full, query included.
        assertEquals("https://api.policy-host.example/activity/#/protocol?id=2",
            shadowOf(web.requireBinding().webView).lastLoadedUrl)

        // Agreeing must store first_install "1", give the push SDK a non-empty registration id and
        // cache "mainEngineId", all before the ad is shown.
        dialog.findViewById<View>(R.id.tv_agree).performClick()
        assertEquals("1", SPUtils.getInstance().getString("first_install"))
        assertTrue(JPushInterface.getRegistrationID(rule.app).isNotEmpty())
        assertNotNull(FlutterEngineCache.getInstance().get("mainEngineId"))
        idleUntil { splash.isFinishing }
        val ad = startedBy(splash)
        assertEquals(SplashADActivity::class.java.name, ad.component!!.className)
        // The ad image URL is the server's base URL with files/splash.png added, so it changes
        // with the port the server gets.
        assertEquals(rule.server.baseUrl + "files/splash.png", ad.getStringExtra("img"))
    }

    /** S2: a later launch shows no dialog; the ad's page returns 10000 on back, and the main screen opens. */
    @Test
    fun laterLaunchGoesThroughTheAd() {
        // A later launch is prepared the way the rule does it with agreed = true: the flag is
        // stored and MyApp's onCreate is run.
        SPUtils.getInstance().putString("first_install", "1")
        rule.app.onCreate()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the flag set, no dialog may be shown at all.
        assertNull(ShadowDialog.getLatestDialog())
        idleUntil { splash.isFinishing }
        val ad = Robolectric.buildActivity(SplashADActivity::class.java, startedBy(splash)).setup().get()

        // Tapping the ad starts its web page for a result, with the server's files/ad.html as the
        // url extra.
        ad.requireBinding().ivAd.performClick()
        val page = shadowOf(ad).nextStartedActivityForResult
        assertEquals(rule.server.baseUrl + "files/ad.html", page.intent.getStringExtra("url"))
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page.intent).setup().get()
        // Back on the web page must set result code 10000; that result is then handed to the ad
        // page by hand, and the main screen must follow.
        web.onBackPressed()
        assertEquals(10000, shadowOf(web).resultCode)
        shadowOf(ad).receiveResult(page.intent, 10000, null)
        val main = startedBy(ad)
        assertEquals(RAMainActivity::class.java.name, main.component!!.className)
        // The main intent names the cached engine under the same extra that
        // CachedEngineIntentBuilder writes.
        assertEquals("mainEngineId", main.getStringExtra("cached_engine_id"))
    }

    /** S2: when the ad cannot be fetched, the splash goes straight to the main screen. */
    @Test
    fun noAdGoesStraightToTheMainScreen() {
        SPUtils.getInstance().putString("first_install", "1")
        rule.app.onCreate()
        // The server is stopped before the splash starts, so the ad request fails and the chain
        // skips the ad page.
        rule.server.stop()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.isFinishing }
        assertEquals(RAMainActivity::class.java.name, startedBy(splash).component!!.className)
    }
}
