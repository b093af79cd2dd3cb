/*
 * Checks that getRequestHeader signs a request and leaves its headers in NetConfig for the
 * interceptor.
 */
package com.lantelio.ruiliao.utils

import com.lantelio.ruiliao.MyApp
import com.telsaren.lib.net.config.NetConfig
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class RequestHeaderUtilsTest {

    /**
     * Logs out after the test so later tests do not inherit the token.
     */
    @After
    fun logout() {
        LoginManager.token = ""
    }

    /**
     * The screens sign each request with the headers and their own params (values of any type), then
     * the interceptor sends what NetConfig holds.
     */
    @Test
    fun signIsMd5OfHeadersAndParamsInKeyOrderWithTheSecret() {
        LoginManager.token = "t0k"
        val head = RequestHeaderUtils.getRequestHeader(hashMapOf<String, Any?>("id" to 7, "city" to "杭州"))

        // Keys in sorted order: ApiToken comes first because uppercase A sorts before lowercase
        // letters; appv is taken from the returned headers, and the Int 7 appears as "7".
        val text = "ApiToken" + "t0k" + "appv" + head["appv"] + "city" + "杭州" + "id" + "7" +
            "platform" + "android" + "v" + "2" + "YOUR_SIGN_SECRET"
        // "%02x" prints each byte, negative ones as unsigned, as two lowercase hex digits, giving
        // 32 characters.
        val md5 = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(md5, head["sign"])
        assertEquals(md5, NetConfig.heads["sign"])
        assertEquals("t0k", NetConfig.heads["ApiToken"])
    }
}
