/*
 * Tests the walk result screen opened two ways: with the extras a live walk passes once its
 * session sits in Room and its record on the backend, and through Dart's jumpToWalkDetail on a
 * backend record. Each test runs between clearSessions calls because AppDatabase outlives a single
 * test, and waits with idleUntil because the screen loads the record and touches Room off the main
 * thread. The fresh path checks the texts, removal of the Room session, the feeling saved to the
 * record and the return home; the record path checks saving the share picture into a fake
 * MediaStore provider and the WeChat refusal toast.
 */
package com.lantelio.ruiliao.walk.activity

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import com.lantelio.ruiliao.R
import com.lantelio.ruiliao.main.MainAppRule
import com.lantelio.ruiliao.main.activity.RAMainActivity
import com.lantelio.ruiliao.main.started
import com.lantelio.ruiliao.utils.LoginManager
import com.lantelio.ruiliao.skip.storedRecord
import com.lantelio.ruiliao.walk.clearSessions
import com.lantelio.ruiliao.walk.idleUntil
import com.lantelio.ruiliao.walk.reportedWalk
import com.lantelio.ruiliao.walk.storedWalk
import com.telsaren.lib.net.DataRepository
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** W4: the walk result, fresh from the live walk or a stored record. */
@RunWith(RobolectricTestRunner::class)
class RAWalkDetailActivityTest {
    @get:Rule
    val rule = MainAppRule()

    @Before
    fun setUp() {
        clearSessions()
        LoginManager.token = "token-member-1"
    }

    @After
    fun tearDown() {
        clearSessions()
    }

    /**
     * Reads the walk type name, kilometres, steps and time, in that order.
     */
    private fun texts(detail: RAWalkDetailActivity) = with(detail.requireBinding()) {
        listOf(tvTrain, tvKm, tvStep, tvTime).map { it.text.toString() }
    }

    /** As RAWalkingActivity opens it online: the stored session fills the screen, the feeling goes to the record, 完成 returns home. */
    @Test
    fun aFreshResultSendsItsFeelingAndReturnsHome() {
        val stime = 1_740_000_000L
        // Two points of 600 and 700 m make 1300 m, 200 steps and 120 s, matching the reported
        // record's 1.30 km, 200 steps and 00:02:00, so the expected texts hold.
        storedWalk(stime, "1", 600.0, 700.0)
        // Child id "1" is the same walk type as the walkType extra and shows as jian_zou.
        val id = reportedWalk("1")
        val intent = Intent(rule.app, RAWalkDetailActivity::class.java).putExtra("startTime", stime)
            .putExtra("walkType", "1").putExtra("isContinue", false).putExtra("recordId", id)
        val detail = Robolectric.buildActivity(RAWalkDetailActivity::class.java, intent).setup().get()
        idleUntil { detail.requireBinding().tvKm.text.isNotEmpty() }
        assertEquals(listOf(detail.getString(R.string.jian_zou), "1.30", "200", "00:02:00"), texts(detail))
        // The screen drops the stored session for this start time after loading, so the looper
        // runs until Room returns no data for it.
        idleUntil { runBlocking { DataRepository().getSportRoom(stime).first().data } == null }

        detail.requireBinding().ivFeelNotBad.performClick()
        detail.requireBinding().ivWanCheng.performClick()
        idleUntil { shadowOf(detail).peekNextStartedActivity() != null }
        val home = shadowOf(detail).nextStartedActivity
        // Home is opened with refreshHome "3".
        assertEquals(listOf(RAMainActivity::class.java.name, "3"), listOf(home.component!!.className, home.getStringExtra("refreshHome")))
        // The not-bad face is saved on the record as feeling "2".
        assertEquals("2", storedRecord(id).feeling)
    }

    /** Flutter's jumpToWalkDetail shows the server's record with its own walk type; its picture saves to the gallery, and sharing it to WeChat needs WeChat. */
    @Test
    fun aRecordIsShownSavedAndSharedOnlyWithWeChat() {
        // Child id "2" with no walkType extra checks that the type shown comes from the record
        // itself, tu_bu.
        val id = reportedWalk("2")
        val main = rule.startMain()
        rule.dart("jumpToWalkDetail", mapOf("id" to id))
        val detail = Robolectric.buildActivity(RAWalkDetailActivity::class.java, main.started().last()).setup().get()
        idleUntil { detail.requireBinding().tvKm.text.isNotEmpty() }
        assertEquals(listOf(detail.getString(R.string.tu_bu), "1.30", "200", "00:02:00"), texts(detail))

        // Registered under the MediaStore authority so the saved picture lands in this provider's
        // file.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        for ((target, toast) in listOf(R.id.cl_download to R.string.save_success, R.id.cl_wechat to R.string.uninstall_wechat)) {
            // The share dialog is opened anew for each choice, since each click goes to the latest
            // dialog.
            detail.requireBinding().ivShare.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(target).performClick()
            assertEquals(detail.getString(toast), rule.toast())
        }
        // A non-empty file shows the picture's bytes were written, not only the success toast
        // shown.
        assertEquals(true, gallery.file.length() > 0)
    }

    /** The phone's picture gallery (MediaStore): keeps the picture last saved into it. */
    class Gallery : ContentProvider() {
        val file: File = File.createTempFile("gallery", ".jpg")
        /**
         * Any insert answers its uri with "/1" appended so the caller has a uri to open.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "1")
        /**
         * Every uri opens the same temp file, so the last picture written is the one kept.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
