/*
 * Runs StartDriver.Host on a short script, writing into a UTF-8 PrintStream over a buffer, and
 * checks that the transcript holds the expected lines in order. Other lines may come between the
 * expected ones. The script includes a tap on a view that does not exist; its error line must
 * appear, and the run must carry on past it to the Flutter call and the jump.
 */
package com.lantelio.ruiliao.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream

/** The start command's driver on a short script: launch, agree, into RAMainActivity, a Dart call, a jump. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class StartCommandTest {

    @Test
    fun scriptRunsFromTheLauncherIntoTheMainScreenAndItsJumps() {
        val buffer = ByteArrayOutputStream()
        StartDriver.Host(PrintStream(buffer, true, "UTF-8"), File("target")).run("""
            tap tv_agree
            tap tv_jump
            flutter setNativeToken {"token":"token-member-1"}
            tap no_such_view
            flutter jumpToWalkPage {"token":"token-member-1","sport_id":"3"}
        """.trimIndent().lines())
        val transcript = buffer.toString("UTF-8")
        val expected = listOf(
            "activity started: SplashActivity",
            "dialog shown: RAPolicyDialog",
            "request: GET /api/Index/tailAds -> 200",
            "activity started: SplashADActivity",
            "activity started: RAMainActivity {cached_engine_id=mainEngineId}",
            "error: no view no_such_view on RAMainActivity",
            "reply: success 跳转原生行走",
            "activity started: RAWalkActivity",
            "request: GET /api/sport.Sport/info -> 200",
        )
        // Each search starts at the last match, so a line that appears only before its predecessor
        // fails the test, e.g. a walk request printed before the jump.
        var from = 0
        for (line in expected) {
            from = transcript.indexOf(line, from)
            assertTrue("'$line' in order in:\n$transcript", from >= 0)
        }
    }
}
