/*
 * A single Robolectric test for RAMainTabActivity. It first makes MyApp's engines as a later
 * launch would, then builds the activity, clicks the sport, device and mine tabs in turn and
 * checks the fragments left behind. Every tab's fragment stays added under its tag and is only
 * hidden, and the mine tab's FlutterFragment must run on MyApp.flutterEngineMine.
 */
package com.lantelio.ruiliao.main.activity

import android.os.Looper
import com.benshanyang.toolslibrary.utils.SPUtils
import com.lantelio.ruiliao.MyApp
import com.lantelio.ruiliao.R
import io.flutter.embedding.android.FlutterFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** S14: the tab host, on a later launch (engines made by MyApp), shows its four tabs; the mine tab on "mineEngineId". */
@RunWith(RobolectricTestRunner::class)
class RAMainTabActivityTest {

    @Test
    fun switchesBetweenItsFourTabs() {
        // first_install is set and onCreate is run again before the activity is built, so the
        // engines exist when the tabs ask for them.
        SPUtils.getInstance().putString("first_install", "1")
        (RuntimeEnvironment.getApplication() as MyApp).onCreate()
        val activity = Robolectric.buildActivity(RAMainTabActivity::class.java).setup().get()
        val binding = activity.requireBinding()

        listOf(binding.tvSport, binding.tvDevice, binding.tvMine).forEach { it.performClick() }
        // Idling the main looper lets the fragment transactions posted by the clicks commit before
        // the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle()
        val fragments = activity.supportFragmentManager.fragments
        // Four tags in order means no tab's fragment was removed or added twice; only "mine", the
        // last one clicked, is left visible.
        assertEquals(listOf("home", "course", "event", "mine"), fragments.map { it.tag })
        assertEquals(listOf(true, true, true, false), fragments.map { it.isHidden })
        // assertSame checks the very engine instance, not merely an equal one.
        assertSame(MyApp.flutterEngineMine, (fragments[3] as FlutterFragment).flutterEngine)
        assertEquals(activity.getColor(R.color.color_00C3D2), binding.tvMine.currentTextColor)
    }
}
