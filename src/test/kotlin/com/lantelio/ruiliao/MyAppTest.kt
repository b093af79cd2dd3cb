/*
 * Checks that MyApp's start-up is gated on the first_install flag: without it JCollectionAuth
 * reports no consent, and once it is set and onCreate runs again, consent is granted and both
 * Flutter engines are cached.
 */
package com.lantelio.ruiliao

import cn.jiguang.api.utils.JCollectionAuth
import com.benshanyang.toolslibrary.utils.SPUtils
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDKs and the cached Flutter engines start with the app only once the policy was agreed (first_install). */
@RunWith(RobolectricTestRunner::class)
class MyAppTest {

    @Test
    fun startsTheSdksAndEnginesOnlyAfterConsent() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        assertFalse(JCollectionAuth.getAuth(app))

        // Written before onCreate is called again, so the second start sees the flag.
        SPUtils.getInstance().putString("first_install", "1")
        app.onCreate()
        assertTrue(JCollectionAuth.getAuth(app))
        // The main engine must be cached and already running its Dart entrypoint.
        assertTrue(FlutterEngineCache.getInstance().get("mainEngineId")!!.dartExecutor.isExecutingDart)
        assertSame(MyApp.flutterEngineMine, FlutterEngineCache.getInstance().get("mineEngineId"))
    }
}
