/*
 * Runs the whole app under Robolectric from its manifest's launcher intent and plays a line-based
 * script against it, printing a transcript of what the app does. Host keeps a simulated task: a
 * stack of Screen entries whose lifecycle it drives, an in-process BackendServer whose requests it
 * reports, and the Flutter executors whose calls to and from Dart it prints. Each script line runs
 * through guard, which performs the step and then settles the app by pumping the main looper until
 * nothing new happens. A crash, or a System.exit trapped by a SecurityManager, ends the run.
 * ShadowPage gives each WebView a height from its layout frame so pages lay out and can be
 * pictured.
 */
package com.lantelio.ruiliao.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import cn.jiguang.share.android.api.JShareInterface
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.telsaren.backend.BackendServer
import com.telsaren.lib.net.config.NetConfig
import com.zhj.bluetooth.zhjbluetoothsdk.BraceletRadio
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterDetail
import com.zhj.bluetooth.zhjbluetoothsdk.bean.DialCenterList
import com.zhj.bluetooth.zhjbluetoothsdk.bean.FirmwareUpdate
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthActivity
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSleepItem
import com.zhj.bluetooth.zhjbluetoothsdk.bean.HealthSport
import com.zhj.bluetooth.zhjbluetoothsdk.bean.SportModeBean
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.security.Permission
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The start command's driver (`./start SCRIPT`, README): the app runs as Android runs it, from the manifest's
 * Application and launcher activity, with the backend stand-in in-process; the script plays the Dart side, the user
 * and the devices, one step a line, and a transcript of what the app does goes to the console. Not a test: surefire
 * runs it only when named (-Dtest=StartDriver -Dstart.script=FILE [-Dstart.dir=DIR for relative shot paths]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi", shadows = [StartDriver.ShadowPage::class])
class StartDriver {

    @Test
    fun run() {
        // The script path is required; without -Dstart.script the run fails at once.
        val script = File(System.getProperty("start.script") ?: error("no script: -Dstart.script=FILE"))
        // The transcript alone on standard output; what the app and Robolectric print goes to standard error.
        val out = System.out
        // Host keeps the original stdout for the transcript, while anything else printing to
        // System.out lands on stderr until finally restores it.
        System.setOut(System.err)
        ShadowLog.stream = System.err
        try {
            Host(out, File(System.getProperty("start.dir") ?: ".")).run(script.readLines())
        } finally {
            System.setOut(out)
        }
    }

    /**
     * The phone's web engine: a WebView takes the frame it is laid out in, and its page is as tall as that frame
     * (Robolectric's engine drops the frame, so a page had no size and no snapshot).
     */
    @Implements(WebView::class)
    class ShadowPage : ShadowWebView() {
        @RealObject private lateinit var page: WebView

        @Implementation
        protected fun setFrame(left: Int, top: Int, right: Int, bottom: Int): Boolean {
            // Only a zero minimum height is replaced, so the first frame sets it and later frames
            // leave it alone; e.g. a frame from top 0 to bottom 1600 gives a minimum height of
            // 1600.
            if (page.minimumHeight == 0) page.minimumHeight = bottom - top
            // The real View.setFrame still runs, so layout and its return value are unchanged.
            return page.PrivateAccess().super_setFrame(left, top, right, bottom)
        }
    }

    /** The app's process exiting (System.exit), caught on the main thread while the app runs. */
    private class AppExit(val status: Int) : SecurityException("exit $status")

    /** One entry of the task's back stack: an app activity, or a screen outside the app (settings, browser …). */
    private class Screen(val controller: ActivityController<out Activity>?, val intent: Intent) {
        /**
         * null for a screen outside the app, which has no controller and no activity.
         */
        val activity: Activity? get() = controller?.get()
        /**
         * resumed and stopped mirror the lifecycle calls Host has made on the controller, so
         * pause, stop and restart are each called only when the state calls for them.
         */
        var resumed = false
        var stopped = false
        /** Who asked for a result, with the intent and request code it started this with. */
        var requester: Activity? = null
        /**
         * -1 when nothing asked for a result; finishScreen delivers a result only to a set
         * requester.
         */
        var requestCode = -1
        /** What a screen outside the app hands back (the user's choice there). */
        var resultCode = Activity.RESULT_CANCELED
        var resultData: Intent? = null
        /**
         * An outside screen is named by its action, or by its component when it has no action.
         */
        val name: String get() = activity?.javaClass?.simpleName ?: "outside the app (${intent.action ?: intent.component})"
    }

    /**
     * Owns the simulated phone and task for one run. It must be built on the thread that runs the
     * app, because mainThread is captured at construction and exits are trapped only on that
     * thread.
     */
    class Host(private val out: PrintStream, private val dir: File) {
        private val app: Application = RuntimeEnvironment.getApplication()
        private val looper = shadowOf(Looper.getMainLooper())
        /**
         * Port 0 lets the server take a free port; steps write $backend/ to mean its base URL.
         */
        private val server = BackendServer.start(0)
        /**
         * Requests and crashes arrive from other threads, so they are queued concurrently and
         * drained by pump on the main thread.
         */
        private val requests = ConcurrentLinkedQueue<BackendServer.Entry>()
        private val crashes = ConcurrentLinkedQueue<Throwable>()
        private val stack = mutableListOf<Screen>()
        /**
         * The last activity started; pump reads every activity the app started for a result
         * through this one's shadow.
         */
        private var anyActivity: Activity? = null
        /**
         * Dialogs already reported as shown; pump announces each one once when it appears and once
         * when it closes.
         */
        private val dialogs = mutableSetOf<Dialog>()
        /**
         * Speech engines already made ready, so onInit is delivered once per instance.
         */
        private val speech = mutableSetOf<TextToSpeech>()
        private val connectivity = app.getSystemService(ConnectivityManager::class.java)
        /**
         * The network as it is at start; 'network on' restores it after 'network off' cleared it.
         */
        private val online = connectivity.activeNetworkInfo
        private val sensors = app.getSystemService(SensorManager::class.java)
        /**
         * The step detector that 'steps N' feeds with one event per step.
         */
        private val stepDetector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR)
        /**
         * toasts and shares count the entries already printed; pump prints only the entries past
         * these counts.
         */
        private var toasts = 0
        private var shares = 0
        /**
         * For each executor, how many of its calls to Dart have been printed.
         */
        private val dartSeen = HashMap<DartExecutor, Int>()
        /**
         * Dart calls whose reply was still pending, paired with their method names; pump prints
         * each reply once it arrives and drops it.
         */
        private val pending = mutableListOf<Pair<String, DartExecutor.Reply>>()
        private val mainThread = Thread.currentThread()
        /**
         * Volatile because checkExit may run on any thread; run's finally clears it, so no exit is
         * trapped after the run.
         */
        @Volatile private var trapExit = true

        fun run(lines: List<String>) {
            // Points the app's network client at the in-process server before launch, so the very
            // first request goes there.
            NetConfig.baseUrl = server.baseUrl
            server.onRequest = { requests += it }
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            // Uncaught exceptions on any thread are queued instead of ending the process; pump
            // rethrows them on the main thread, where guard reports the crash.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            // Every permission check passes, so only exit is intercepted: an exit on the main
            // thread becomes AppExit, while an exit on another thread is not blocked.
            System.setSecurityManager(object : SecurityManager() {
                override fun checkPermission(perm: Permission) {}
                override fun checkPermission(perm: Permission, context: Any?) {}
                override fun checkExit(status: Int) {
                    if (trapExit && Thread.currentThread() == mainThread) throw AppExit(status)
                }
            })
            // The phone: location on, Bluetooth on, a step detector.
            val locations = app.getSystemService(LocationManager::class.java)
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locations).setProviderEnabled(it, true) }
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
            shadowOf(sensors).addSensor(stepDetector)
            // Frames (animations, the splash ad's ring) come as the clock runs, not all at once.
            ShadowChoreographer.setPaused(true)
            try {
                out.println("> (launcher)")
                // A launch that crashes or exits runs no script lines; afterwards, the first line
                // that ends the process stops the loop.
                if (guard { launch() }) {
                    // Each line is trimmed; blank lines and lines starting with # are skipped and
                    // never echoed.
                    for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
                        out.println("> $line")
                        if (!guard { step(line) }) break
                    }
                }
            } finally {
                // Trapping stops before the manager is removed; then the crash handler is restored
                // and the server stopped, even if the loop threw.
                trapExit = false
                System.setSecurityManager(null)
                Thread.setDefaultUncaughtExceptionHandler(handler)
                server.stop()
                out.flush()
            }
        }

        /** Runs a step; false when the app's process has ended (exit or crash). */
        private fun guard(body: () -> Unit): Boolean = try {
            // settle runs inside the try, so a crash rethrown by pump while the app settles is
            // reported for this step.
            body()
            settle()
            true
        } catch (e: Throwable) {
            // AppExit may arrive as the cause of another exception, so the whole cause chain is
            // searched.
            val exit = generateSequence(e) { it.cause }.filterIsInstance<AppExit>().firstOrNull()
            if (exit != null) out.println("  app exited (status ${exit.status})") else crashed(e)
            false
        }

        private fun crashed(e: Throwable) {
            out.println("  app crashed: $e")
            // Only the top 12 frames are printed, to keep the transcript readable.
            e.stackTrace.take(12).forEach { out.println("      at $it") }
        }

        private fun launch() {
            // Android's own launcher intent from the manifest, started with no request code.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            start(intent, -1)
        }

        // ----- steps -----

        private fun step(line: String) {
            // limit 2 keeps the rest of the line, JSON included, as one argument; e.g. 'flutter
            // setNativeToken {"a": 1}' splits into 'flutter' and 'setNativeToken {"a": 1}'.
            val words = line.split(Regex("\\s+"), limit = 2)
            // The backend stand-in listens on a free port: $backend/ stands for its base URL.
            val rest = words.getOrElse(1) { "" }.replace("\$backend/", server.baseUrl)
            // An unknown word or bad arguments print an error line, and the script goes on with
            // its next line.
            when (words[0]) {
                "flutter" -> words(rest, 2).let { callDart(MAIN_CHANNEL, it[0], it.getOrNull(1)) }
                "channel" -> words(rest, 3).let { if (it.size < 2) fail("usage: channel NAME METHOD {json}") else callDart(it[0], it[1], it.getOrNull(2)) }
                "view" -> words(rest, 2).let { showView(it[0], it.getOrNull(1)) }
                "tap" -> find(rest)?.let { tap(it) }
                "longpress" -> find(rest)?.let { press(it) }
                "type" -> words(rest, 2).let { w -> find(w[0])?.let { type(it, w.getOrElse(1) { "" }) } }
                "back" -> back()
                "relaunch" -> {
                    // relaunch finishes every screen top-down without resuming any below it, then
                    // starts the launcher intent again on an empty stack.
                    stack.toList().asReversed().forEach { it.activity?.finish(); finishScreen(it, resumeNext = false) }
                    launch()
                }
                "wait" -> rest.toDoubleOrNull()?.let { pass((it * 1000).toLong()) } ?: fail("usage: wait SECONDS")
                "gps" -> gps(words(rest, 4))
                "steps" -> rest.toIntOrNull()?.let { n ->
                    repeat(n) { shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepDetector).setValues(floatArrayOf(1f)).build()) }
                } ?: fail("usage: steps N")
                "js" -> js(rest)
                "pick" -> pick(rest)
                "allow" -> exempt()
                "network" -> when (rest) {
                    "on" -> shadowOf(connectivity).setActiveNetworkInfo(online)
                    "off" -> shadowOf(connectivity).setActiveNetworkInfo(null)
                    else -> fail("usage: network on|off")
                }
                "bracelet" -> bracelet(rest.split(Regex("\\s+")))
                "push" -> words(rest, 2).let { w -> json(w.getOrNull(1) ?: "{}").takeIf { it !== BAD }?.let { push(w[0], w[1]) } }
                // Every installed app is signed: here by a certificate of its own, made from its name.
                "install" -> if (rest.isEmpty()) fail("usage: install PACKAGE") else
                    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                        packageName = rest
                        signatures = arrayOf(Signature("signed by $rest".toByteArray()))
                    })
                "wechat" -> wechat(words(rest, 2))
                "open" -> words(rest, 2).let { w -> json(w.getOrNull(1) ?: "{}").takeIf { it !== BAD }?.let { open(w[0], it) } }
                "show" -> show()
                "shot" -> shot(rest)
                else -> fail("unknown step ${words[0]}")
            }
        }

        /**
         * Splits into at most limit words, the last holding the remainder; an empty rest gives one
         * empty word.
         */
        private fun words(rest: String, limit: Int) = rest.split(Regex("\\s+"), limit = limit)

        /**
         * Errors go to the transcript and the run carries on; only a crash or an exit ends it.
         */
        private fun fail(message: String) = out.println("  error: $message")

        /** The arguments as the Dart side sends them (maps, lists, strings, numbers, none); BAD (after an error line) if not JSON. */
        private fun json(text: String?): Any? = if (text.isNullOrBlank()) null else try {
            // nextValue accepts any JSON value, so 42, "x", [1] and {…} are all taken, and plain
            // turns them into Kotlin maps and lists.
            plain(JSONTokener(text).nextValue())
        } catch (e: JSONException) {
            // BAD is compared by identity, so no parsed value can be taken for it.
            BAD.also { fail("not JSON: $text") }
        }

        /**
         * e.g. {"a":null,"b":[1]} becomes a map of a to null and b to listOf(1), with
         * JSONObject.NULL turned into null.
         */
        private fun plain(v: Any?): Any? = when (v) {
            is JSONObject -> v.keys().asSequence().associateWith { plain(v.get(it)) }
            is JSONArray -> (0 until v.length()).map { plain(v.get(it)) }
            JSONObject.NULL -> null
            else -> v
        }

        /** RAMainActivity's engine (cached as mainEngineId), else the engine of the topmost Flutter screen. */
        private fun engine(): FlutterEngine? = FlutterEngineCache.getInstance().get(MAIN_ENGINE)
            ?: stack.asReversed().firstNotNullOfOrNull { (it.activity as? FlutterFragmentActivity)?.flutterEngine }

        private fun callDart(channel: String, method: String, args: String?) {
            // An empty method name is rejected before any engine is looked up.
            if (method.isEmpty()) return fail("usage: flutter METHOD {json} | channel NAME METHOD {json}")
            val executor = engine()?.dartExecutor ?: return fail("no Flutter engine yet ($MAIN_ENGINE is not cached)")
            val arguments = json(args)
            // json has already printed the error line for BAD, so this step just stops.
            if (arguments === BAD) return
            // callFromDart delivers the call as if the Dart side had made it; a reply of kind
            // 'pending' means the app has not answered yet.
            val reply = executor.callFromDart(channel, method, arguments)
            out.println("  reply: $reply")
            // Kept for pump, which prints the reply once its kind is no longer pending.
            if (reply.kind == "pending") pending += method to reply
        }

        private fun showView(type: String, args: String?) {
            // The topmost Flutter screen on the stack hosts the platform view.
            val host = stack.asReversed().firstNotNullOfOrNull { it.activity as? FlutterFragmentActivity }
                ?: return fail("no Flutter screen to show $type in")
            try {
                val arguments = json(args ?: "{}")
                if (arguments === BAD) return
                // An IllegalStateException from showing the view is printed as an error line
                // rather than ending the run.
                val view = host.showPlatformView(type, arguments)
                out.println("  view shown: ${view.javaClass.simpleName} in ${host.javaClass.simpleName}")
            } catch (e: IllegalStateException) {
                fail(e.message ?: e.toString())
            }
        }

        /** The view of this id name (ID, or ID#N for the N-th shown one) on the top screen or its dialog. */
        private fun find(spec: String): View? {
            // ID#N picks the N-th shown match, counted from 1; a missing or non-numeric N means 1.
            val name = spec.substringBefore('#').trim()
            val index = spec.substringAfter('#', "1").toIntOrNull() ?: 1
            val root = topWindow() ?: return null.also { fail("no app screen on top") }
            // A name matches as the layout entry (tv_agree), in camel case (each _x becomes X,
            // giving tvAgree), or with its package (android:button1).
            val named = tree(root).filter { v -> idName(v).let { it == name || it?.replace(Regex("_(.)")) { m -> m.groupValues[1].uppercase() } == name } || idName(v, true) == name }
            // Only shown views count toward N, so hidden views with the same id are skipped.
            val shown = named.filter { it.isShown }
            return when {
                named.isEmpty() -> null.also { fail("no view $name on ${topName()}") }
                // A view that exists but is hidden gets a different error from one that does not
                // exist at all.
                shown.size < index -> null.also { fail("view $name is not shown on ${topName()}") }
                else -> shown[index - 1]
            }
        }

        /** A touch at the view's middle, given to its window (so a row takes a tap on its text); unlaid views take it themselves. */
        private fun touch(v: View, action: Int, downTime: Long) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            // A laid-out view is hit through its window's root at its position in the window, so
            // parents see the touch; e.g. a 200x60 view at (40,100) gets (140,130). A view of zero
            // size gets the event directly.
            val laid = v.width > 0 && v.height > 0
            val x = (if (laid) at[0] else 0) + v.width / 2f
            val y = (if (laid) at[1] else 0) + v.height / 2f
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
            if (laid) v.rootView.dispatchTouchEvent(event) else v.dispatchTouchEvent(event)
            event.recycle()
        }

        /** A finger down on the view's middle, held for holdMillis, then up. */
        private fun press(v: View, holdMillis: Long = 2000) {
            // Down and up share one downTime so they form one gesture; the looper runs through the
            // hold, so timers started on the down fire before the up.
            val down = SystemClock.uptimeMillis()
            touch(v, MotionEvent.ACTION_DOWN, down)
            looper.idleFor(Duration.ofMillis(holdMillis))
            touch(v, MotionEvent.ACTION_UP, down)
        }

        /**
         * A 50 ms hold, short enough to count as a tap rather than a long press.
         */
        private fun tap(v: View) = press(v, 50)

        private fun type(v: View, text: String) {
            if (v !is TextView) return fail("${idName(v)} is a ${v.javaClass.simpleName}, not a text field")
            // Focus first, as a finger on the field would give, then the given text replaces what
            // was there.
            v.requestFocus()
            v.text = text
        }

        private fun back() {
            val dialog = topDialog()
            val top = stack.lastOrNull() ?: return fail("no screen")
            // An outside screen with no dialog over it just leaves, handing back its stored
            // result, RESULT_CANCELED unless pick or exempt set it.
            if (dialog == null && top.activity == null) return finishScreen(top)
            // A dialog gets back as the system's back dispatch hands it over (a cancelable one closes).
            if (dialog != null) return dialog.onBackPressed()
            // A down and then an up, the pair an Activity needs before it handles back.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.activity!!.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }

        /** Time passes (the main looper's clock follows the wall clock, which the app's java.util.Timers use). */
        private fun pass(millis: Long) {
            // Runs in 20 ms slices so the app's Timer threads and the looper advance together;
            // e.g. 'wait 1' makes about 50 rounds.
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                pump()
                Thread.sleep(20)
            }
        }

        private fun gps(args: List<String>) {
            val locations = app.getSystemService(LocationManager::class.java)
            when {
                // 'on' and 'off' switch both providers at once.
                args[0] == "on" || args[0] == "off" -> listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                    .forEach { shadowOf(locations).setProviderEnabled(it, args[0] == "on") }
                // LAT LNG alone delivers a bare fix through the app's LocationClient.
                args.size == 2 && args.all { it.toDoubleOrNull() != null } -> LocationClient.deliverFix(args[0].toDouble(), args[1].toDouble())
                // with its address, as Baidu reports it
                args.size == 4 && args.take(2).all { it.toDoubleOrNull() != null } -> LocationClient.deliver(BDLocation().apply {
                    latitude = args[0].toDouble(); longitude = args[1].toDouble(); city = args[2]; province = args[3]
                })
                else -> fail("usage: gps LAT LNG [CITY PROVINCE] | gps on | gps off")
            }
        }

        /** The page calls METHOD of the top screen's JavaScript interface, on the bridge's own thread as WebView does. */
        private fun js(method: String) {
            // The first WebView in the top window takes the call.
            val web = topWindow()?.let { tree(it) }?.filterIsInstance<WebView>()?.firstOrNull() ?: return fail("no web page on ${topName()}")
            // The JavaScript interfaces added to the page are read from a private map of the
            // WebView's shadow.
            val bridges = ReflectionHelpers.getField<Map<String, Any>>(shadowOf(web), "javascriptInterfaces").values
            // Only zero-argument methods annotated with JavascriptInterface can be called; the
            // first bridge that has one of this name wins.
            val (bridge, call) = bridges.firstNotNullOfOrNull { b ->
                b.javaClass.methods.firstOrNull { it.name == method && it.parameterCount == 0 && it.isAnnotationPresent(JavascriptInterface::class.java) }?.let { b to it }
            } ?: return fail("the page's script bridge has no method $method()")
            var reply: Any? = null
            // The call runs on its own thread named JavaBridge; anything it throws is queued as a
            // crash.
            val thread = Thread({ reply = call.invoke(bridge) }, "JavaBridge").apply { setUncaughtExceptionHandler { _, e -> crashes += e } }
            thread.start()
            // The main looper keeps running while the bridge method runs, so a method that waits
            // on work posted to the main thread can still finish.
            while (thread.isAlive) pump().also { Thread.sleep(10) }
            // A void method prints (none); any other prints its return value, null included.
            out.println("  js reply: ${if (call.returnType == Void.TYPE) "(none)" else reply}")
        }

        /** On the system's picker, the user picks this file: its content comes back as a content uri, as Android hands it over. */
        private fun pick(path: String) {
            // Only an outside screen opened with ACTION_GET_CONTENT counts as a picker.
            val top = stack.lastOrNull()?.takeIf { it.activity == null && it.intent.action == Intent.ACTION_GET_CONTENT }
                ?: return fail("no picker on top")
            // Relative paths resolve against the start.dir folder.
            val file = File(path).let { if (it.isAbsolute) it else File(dir, path) }
            if (!file.isFile) return fail("no file $path")
            // The name is encoded into one document id, e.g. a.png becomes image%3Aa.png, so
            // spaces or slashes stay within one path segment.
            val uri = Uri.parse("content://com.android.providers.media.documents/document/" + Uri.encode("image:${file.name}"))
            // The content resolver serves the file's bytes for this uri, opening the file anew on
            // each read.
            shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
            top.resultCode = Activity.RESULT_OK
            top.resultData = Intent().setData(uri)
            // finishScreen hands RESULT_OK and the uri to the activity that started the picker.
            finishScreen(top)
        }

        /** On the system's battery-optimisation request, the user allows it: the app is exempt from then on. */
        private fun exempt() {
            val top = stack.lastOrNull()?.takeIf { it.activity == null && it.intent.action == Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS }
                ?: return fail("no battery-optimisation request on top")
            // The exemption is recorded on the PowerManager, so later checks by the app see it.
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            top.resultCode = Activity.RESULT_OK
            finishScreen(top)
        }

        private fun bracelet(a: List<String>) {
            val usage = "usage: bracelet advertise NAME MAC [RSSI] | leave MAC | bluetooth on|off | battery MAC PERCENT | " +
                "steps MAC STEPS CALORIES [DATE] | sleep MAC DATE HH:MM STAGE MINUTES | " +
                "activity MAC DATE HH:MM TYPE MINUTES STEPS METRES CALORIES | firmware MAC VERSION | dials MAC ID… | market ID… | modes MAC TYPE[+]…"
            // n holds the words after the first two as numbers, null where a word is not one; e.g.
            // 'steps AA 3000 120' gives [3000, 120].
            val n = a.drop(2).map { it.toIntOrNull() }
            // Commands that name a MAC look the bracelet up first; advertise, bluetooth and market
            // need no lookup.
            val b = if (a.size > 1 && a[0] !in listOf("advertise", "bluetooth", "market")) BraceletRadio.get(a[1]) else null
            when {
                // RSSI is -60 when it is missing or not a number.
                a[0] == "advertise" && a.size in 3..4 -> BraceletRadio.advertise(a[1], a[2], a.getOrNull(3)?.toIntOrNull() ?: -60)
                a[0] == "bluetooth" && a.size == 2 -> (a[1] == "on").let {
                    BraceletRadio.setBluetoothOn(it)
                    // Both the bracelet radio and the phone's adapter change, so the app sees one
                    // Bluetooth state.
                    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(it)
                }
                a[0] == "leave" && a.size == 2 -> BraceletRadio.leave(a[1])
                a[0] == "market" && a.size > 1 && a.drop(1).all { it.toIntOrNull() != null } -> BraceletRadio.dialMarket = DialCenterList().apply {
                    dialALables += DialCenterList.DialLabel().apply {
                        dialAs += a.drop(1).map { DialCenterDetail().apply { id = it.toInt(); customId = id; name = "Dial $id"; fileUrl = server.baseUrl + "files/sport.png" } }
                    }
                }
                // The cases above need no bracelet; from here on, an unknown command or a missing
                // MAC prints the usage.
                a.size < 2 || a[0] !in listOf("battery", "steps", "sleep", "activity", "firmware", "dials", "modes") -> fail(usage)
                b == null -> fail("no bracelet ${a[1]} (advertise it first)")
                // The firmware offer is keyed by the bracelet's product and points at a file the
                // server serves.
                a[0] == "firmware" && a.size == 3 -> BraceletRadio.firmware[b.product] = FirmwareUpdate().apply {
                    version = a[2]
                    fileUrl = server.baseUrl + "files/sport.png" // a file the backend stand-in serves
                }
                // A type ending in + gets isSportStaus true; e.g. 'modes AA 1 4+' sets types 1 and
                // 4, only 4 flagged. The list is replaced, not extended.
                a[0] == "modes" && a.size > 2 && a.drop(2).all { it.trimEnd('+').toIntOrNull() != null } -> {
                    b.sportModes.clear()
                    b.sportModes += a.drop(2).map { SportModeBean().apply { sportType = it.trimEnd('+').toInt(); isSportStaus = it.endsWith("+") } }
                }
                a[0] == "dials" && a.size > 2 && n.all { it != null } -> {
                    b.dials.clear()
                    b.dials += n.map { it!! }
                    // The first listed dial becomes the current one.
                    b.currentDial = n[0]!!
                }
                a[0] == "battery" && a.size == 3 && n[0] != null -> b.battery = n[0]!!
                a[0] == "steps" && a.size in 4..5 && n[0] != null && n[1] != null -> HealthSport().apply {
                    totalStepCount = n[0]!!
                    totalCalory = n[1]!!
                }.let { if (a.size == 5) b.stepHistory[a[4]] = it else b.steps = it }
                a[0] == "sleep" && a.size == 6 && n[2] != null && n[3] != null -> b.sleep += HealthSleepItem().apply {
                    val at = time(a[2], a[3])
                    // Calendar counts months from 0, hence the +1.
                    year = at.get(Calendar.YEAR); month = at.get(Calendar.MONTH) + 1; day = at.get(Calendar.DAY_OF_MONTH)
                    hour = at.get(Calendar.HOUR_OF_DAY); minuter = at.get(Calendar.MINUTE)
                    sleepStatus = n[2]!!
                    offsetMinute = n[3]!!
                }
                a[0] == "activity" && a.size == 9 && n.drop(2).all { it != null } -> b.activities += HealthActivity().apply {
                    date = time(a[2], a[3]).timeInMillis
                    // MINUTES are stored as seconds: 30 gives durations 1800.
                    type = n[2]!!; durations = n[3]!! * 60; step = n[4]!!; distance = n[5]!!; calories = n[6]!!
                }
                else -> fail(usage)
            }
        }

        /** The user opens a notification of the push service carrying these extras. */
        private fun push(title: String, extras: String) {
            // openNotification returns false until push has been registered.
            if (!JPushInterface.openNotification(app, NotificationMessage(title, title, extras))) fail("push is not registered (no consent yet)")
        }

        /** WeChat answers the app (a login code, a share's or payment's error code) on its entry screen. */
        private fun wechat(a: List<String>) {
            val value = a.getOrNull(1) ?: ""
            val (screen, resp) = when (a[0]) {
                "auth" -> "WXEntryActivity" to SendAuth.Resp().apply { code = value }
                "share" -> "WXEntryActivity" to SendMessageToWX.Resp().apply { errCode = value.toIntOrNull() ?: 0 }
                "pay" -> "WXPayEntryActivity" to PayResp().apply { errCode = value.toIntOrNull() ?: 0 }
                else -> return fail("usage: wechat auth CODE | wechat share ERRCODE | wechat pay ERRCODE")
            }
            // The entry activity is started like any other, and then given the response as the
            // SDK's handler would deliver it.
            start(Intent().setClassName(app, "${app.packageName}.wxapi.$screen"), -1)
            // What the SDK's handleIntent does with WeChat's answer.
            (stack.lastOrNull()?.activity as? IWXAPIEventHandler)?.onResp(resp)
        }

        /** Android starts a component the manifest declares (an activity, a service, a receiver) by its class name. */
        private fun open(name: String, extras: Any?) {
            val flags = PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS
            val info = app.packageManager.getPackageInfo(app.packageName, flags)
            // A short name matches by suffix after a dot, so LocationService finds the fully named
            // service; the first match across activities, services and receivers wins.
            val declared = listOfNotNull(info.activities, info.services, info.receivers).flatMap { it.toList() }
                .firstOrNull { it.name == name || it.name.endsWith(".$name") } ?: return fail("$name is not in the manifest")
            val intent = Intent().setClassName(app, declared.name)
            (extras as? Map<*, *>)?.forEach { (k, v) -> intent.putExtra(k.toString(), v?.toString()) }
            // Activities go on the stack, services are built and started, and anything else, a
            // receiver, gets a broadcast.
            when (declared) {
                in info.activities.orEmpty() -> start(intent, -1)
                in info.services.orEmpty() -> startService(intent)
                else -> app.sendBroadcast(intent).also { out.println("  broadcast to ${name.substringAfterLast('.')}") }
            }
        }

        private fun time(date: String, time: String) =
            Calendar.getInstance().apply { this.time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("$date $time")!! }

        private fun show() {
            // Prints the top screen's name, then its dialog if one is shown, then every shown text
            // view of the top window.
            val top = stack.lastOrNull() ?: return fail("no screen")
            out.println("  screen: ${top.name}")
            val dialog = topDialog()
            if (dialog != null) out.println("  dialog: ${named(dialog.javaClass)}")
            val root = topWindow() ?: return
            for (v in tree(root)) {
                // Only text views that are shown and have a text or a hint are listed; an empty
                // field prints its hint instead.
                if (v is TextView && v.isShown && (v.text.isNotEmpty() || !v.hint.isNullOrEmpty())) {
                    out.println("  ${idName(v) ?: "-"}: ${v.text.ifEmpty { "(hint) ${v.hint}" }}")
                }
            }
        }

        /** A PNG of the top screen: its window drawn into a bitmap, and a shown dialog over it. */
        private fun shot(path: String) {
            if (path.isEmpty()) return fail("usage: shot FILE.png")
            val activity = stack.lastOrNull()?.activity ?: return fail("no app screen to picture")
            val root = activity.window.decorView
            val metrics = activity.resources.displayMetrics
            // The bitmap takes the screen's full pixel size; with the w360dp-h800dp-xhdpi
            // qualifiers (2 px per dp) this gives 720x1600.
            val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(root, canvas, bitmap)
            // A shown dialog is drawn on top, after a colour fill over the screen beneath it.
            topDialog()?.window?.decorView?.let {
                canvas.drawColor(0x99000000.toInt())
                draw(it, canvas, bitmap)
            }
            val file = File(path).let { if (it.isAbsolute) it else File(dir, path) }
            // Missing parent folders are created first.
            file.absoluteFile.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            out.println("  shot: ${file.path} (${bitmap.width}x${bitmap.height})")
        }

        private fun draw(view: View, canvas: Canvas, bitmap: Bitmap) {
            // A view never laid out is measured to fit within the bitmap and laid out at its
            // measured size.
            if (view.width == 0 || view.height == 0) {
                val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST) }
                view.measure(spec(bitmap.width), spec(bitmap.height))
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            canvas.save()
            // Each view is centred; e.g. a 600x400 dialog on a 720x1600 bitmap is drawn from (60,
            // 600).
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }

        // ----- the top screen -----

        private fun topName() = topDialog()?.let { named(it.javaClass) } ?: stack.lastOrNull()?.name

        /** The dialog showing over the top activity (the newest one). */
        private fun topDialog(): Dialog? {
            // Only an app activity on top can own a dialog; with an outside screen on top there is
            // none.
            val top = stack.lastOrNull()?.activity ?: return null
            // A dialog counts if its context leads to the top activity; a dialog whose context
            // holds no activity counts for whatever is on top.
            return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && (owner(it) ?: top) == top }
        }

        private fun owner(dialog: Dialog): Activity? =
            generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().firstOrNull()

        /**
         * A dialog's window wins over the activity's own, so find and show act on what a user
         * would touch.
         */
        private fun topWindow(): View? = topDialog()?.window?.decorView ?: stack.lastOrNull()?.activity?.window?.decorView

        /**
         * Depth first, each parent before its children, in child order; find's #N counts in this
         * order.
         */
        private fun tree(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { tree(v.getChildAt(it)) } else emptyList()

        /** The view's id name (tvAgree), or with its package (android:button1). */
        private fun idName(v: View, withPackage: Boolean = false): String? = if (v.id == View.NO_ID) null else try {
            // Views without an id have no name, and ids without a resource entry throw
            // NotFoundException, which also gives null.
            v.resources.getResourceEntryName(v.id).let { if (withPackage) v.resources.getResourcePackageName(v.id) + ":" + it else it }
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }

        /** An anonymous subclass (object : RAPolicyDialog(…) {}) is shown by the class it extends. */
        private fun named(c: Class<*>): String = generateSequence(c) { it.superclass }.first { !it.isAnonymousClass }.simpleName

        // ----- what Android does between steps -----

        /**
         * Runs the app until it is quiet: no other thread running the app's or its client's code (a request, a
         * coroutine, a timer task) and nothing new shown or sent for 500 ms (20 s at most).
         */
        private fun settle() {
            // quiet moves forward whenever pump reports something or another thread is working.
            // The loop ends 500 ms after the last such moment, or 20 s after it began. E.g. a
            // request that finishes at 1.2 s lets settle end near 1.7 s.
            val begin = System.currentTimeMillis()
            var quiet = begin
            while (System.currentTimeMillis() - quiet < 500 && System.currentTimeMillis() - begin < 20_000) {
                if (pump() || working()) quiet = System.currentTimeMillis()
                Thread.sleep(10)
            }
        }

        /**
         * Counts only runnable or blocked threads other than the main one whose stack holds app,
         * library, OkHttp call or coroutine task frames; a waiting pool thread does not count.
         */
        private fun working() = Thread.getAllStackTraces().any { (thread, frames) ->
            thread != mainThread && (thread.state == Thread.State.RUNNABLE || thread.state == Thread.State.BLOCKED) &&
                frames.any { f -> WORK.any { f.className.startsWith(it) } }
        }

        /** The wall clock when the main looper last caught up with it. */
        private var clock = System.nanoTime()

        /** One round: the main looper's work up to now, then what it started, showed, sent; true if anything happened. */
        private fun pump(): Boolean {
            // The looper advances by exactly the wall time since the last pump, so posted delays
            // and paused frames fire in real time.
            val now = System.nanoTime()
            looper.idleFor(Duration.ofNanos(now - clock))
            clock = now
            var busy = false
            // A crash from another thread is rethrown here, at most one per round, ending the
            // current step.
            crashes.poll()?.let { throw it }
            while (true) requests.poll()?.let { busy = true; out.println("  request: $it") } ?: break
            // JShareInterface.shares() is read as a growing list; only the entries past shares are
            // printed.
            while (shares < JShareInterface.shares().size) busy = true.also { out.println("  shared: ${JShareInterface.shares()[shares++]}") }
            val shown = shadowOf(app).shownToasts
            while (toasts < shown.size) busy = true.also { out.println("  toast: ${toastText(shown[toasts++])}") }
            for (executor in executors()) {
                val calls = executor.callsToDart
                while ((dartSeen[executor] ?: 0) < calls.size) {
                    // merge increments the seen count and returns it, so the index is the count
                    // before the increment: the first call is at index 0.
                    val call = calls[dartSeen.merge(executor, 1, Int::plus)!! - 1]
                    val channel = if (call.channel == MAIN_CHANNEL) "" else " (${call.channel})"
                    busy = true.also { out.println("  to dart$channel: ${call.method} ${call.arguments}") }
                }
            }
            // filter copies the list first, so entries can be removed from pending inside forEach.
            pending.filter { it.second.kind != "pending" }.forEach {
                pending -= it
                busy = true.also { _ -> out.println("  reply to ${it.first}: ${it.second}") }
            }
            while (true) {
                // Started activities are taken one by one with their request codes until none is
                // left; the application's started-activity queue is popped alongside.
                val started = anyActivity?.let { shadowOf(it).nextStartedActivityForResult } ?: break
                shadowOf(app).nextStartedActivity
                start(started.intent, started.requestCode)
                busy = true
            }
            // Services the app started are built and run in-process, one after another.
            while (true) shadowOf(app).nextStartedService?.let { busy = true; startService(it) } ?: break
            // The phone's speech engine: ready as soon as the app asks for it.
            ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { if (speech.add(it)) shadowOf(it).onInitListener?.onInit(TextToSpeech.SUCCESS) }
            // A screen whose activity called finish leaves the stack here, handing back its
            // result.
            stack.filter { it.activity?.isFinishing == true }.forEach { busy = true; finishScreen(it) }
            for (dialog in ShadowDialog.getShownDialogs()) {
                // add returns false for a dialog already reported, so each dialog is announced
                // once.
                if (dialog.isShowing && dialogs.add(dialog)) busy = true.also { out.println("  dialog shown: ${named(dialog.javaClass)}") }
            }
            for (dialog in dialogs.filter { !it.isShowing }) {
                dialogs.remove(dialog)
                busy = true.also { out.println("  dialog closed: ${named(dialog.javaClass)}") }
            }
            return busy
        }

        /**
         * The two cached engines plus the engine of every Flutter screen on the stack, as a set so
         * an engine reached twice is read once.
         */
        private fun executors(): Set<DartExecutor> =
            (listOfNotNull(FlutterEngineCache.getInstance().get(MAIN_ENGINE), FlutterEngineCache.getInstance().get(MINE_ENGINE)) +
                stack.mapNotNull { (it.activity as? FlutterFragmentActivity)?.flutterEngine }).map { it.dartExecutor }.toSet()

        private fun toastText(toast: Toast): String {
            // A toast given a text holds it in the shadow's text field; otherwise the texts of its
            // view's text views are joined with spaces, or it is empty.
            val text = ReflectionHelpers.getField<String?>(Shadow.extract(toast), "text")
            return text ?: toast.view?.let { v -> tree(v).filterIsInstance<TextView>().joinToString(" ") { it.text } } ?: ""
        }

        /** The system's permission dialog (an activity started for a result): the user allows what is asked. */
        private fun allow(intent: Intent, requester: Activity?) {
            // Every asked permission is granted and reported to the requester as RESULT_OK, with
            // one PERMISSION_GRANTED per name.
            val names = intent.getStringArrayExtra(PERMISSION_NAMES) ?: emptyArray()
            out.println("  permissions asked: ${names.joinToString { it.substringAfterLast('.') }} (allowed)")
            shadowOf(app).grantPermissions(*names)
            val granted = IntArray(names.size) { PackageManager.PERMISSION_GRANTED }
            val result = Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, granted)
            requester?.let { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, result) }
        }

        private fun startService(intent: Intent) {
            // An implicit intent is resolved through the package manager to find its service.
            val component = intent.component ?: app.packageManager.resolveService(intent, 0)?.serviceInfo?.let {
                android.content.ComponentName(it.packageName, it.name)
            }
            out.println("  service started: ${component?.className?.substringAfterLast('.') ?: intent}")
            // Services of other packages are only reported, never run.
            if (component?.packageName != app.packageName) return
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(component.className) as Class<android.app.Service>, intent)
            service.create().startCommand(0, 1)
        }

        private fun extras(intent: Intent) =
            intent.extras?.let { b -> b.keySet().sorted().joinToString(", ", " {", "}") { "$it=${java.util.Arrays.deepToString(arrayOf(@Suppress("DEPRECATION") b.get(it))).removeSurrounding("[", "]")}" } } ?: ""

        /** Android starting the activity of this intent on top of the task, as its flags and launch mode say. */
        private fun start(intent: Intent, requestCode: Int) {
            // The top activity at this moment is the requester of any result, taken before the new
            // screen is pushed.
            val requester = stack.lastOrNull()?.activity
            // The system's permission request is answered at once and never becomes a screen.
            if (intent.action == REQUEST_PERMISSIONS) return allow(intent, requester)
            // Only this app's activities are built; anything else becomes an outside screen with
            // no controller.
            val info: ActivityInfo? = app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.takeIf { it.packageName == app.packageName }
            val component = intent.component
            // An explicit intent for one of this app's classes that the manifest lacks prints an
            // error, and nothing is pushed.
            if (info == null && component != null && component.packageName == app.packageName) {
                return fail("activity ${component.className} is not in the manifest (Android: ActivityNotFoundException)")
            }
            out.println("  activity started: ${info?.name?.substringAfterLast('.') ?: "outside the app: ${intent.action} ${intent.data ?: ""}".trim()}${extras(intent)}")
            val flags = intent.flags
            if (info != null) {
                val mode = info.launchMode
                // CLEAR_TASK takes effect only with NEW_TASK, so both flags are needed to empty
                // the stack first.
                if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0 && flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0) {
                    stack.toList().asReversed().forEach { it.activity?.finish(); finishScreen(it, resumeNext = false) }
                }
                // The topmost screen running the same activity class, if any.
                val existing = stack.lastOrNull { it.activity?.javaClass?.name == info.name }
                // Any launch mode other than standard is treated as single top.
                val singleTop = flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE
                // CLEAR_TOP, or a mode at or above LAUNCH_SINGLE_TASK, finishes every screen above
                // the existing one. A single-top launch then hands it the new intent; otherwise it
                // is finished too and a new instance is made.
                if (existing != null && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK)) {
                    stack.subList(stack.indexOf(existing) + 1, stack.size).toList().asReversed()
                        .forEach { it.activity?.finish(); finishScreen(it, resumeNext = false) }
                    if (singleTop) return newIntent(existing, intent)
                    existing.activity!!.finish()
                    finishScreen(existing, resumeNext = false)
                } else if (existing != null && existing == stack.last() && singleTop) {
                    return newIntent(existing, intent)
                }
            }
            val below = stack.lastOrNull()
            // The screen below pauses before the new one is created and stops only after it has
            // resumed.
            if (below?.resumed == true) {
                below.controller?.pause()
                below.resumed = false
            }
            @Suppress("UNCHECKED_CAST")
            val screen = Screen(info?.let { Robolectric.buildActivity(Class.forName(it.name) as Class<Activity>, intent) }, intent)
            // A negative request code is a plain start, and no result goes back.
            if (requestCode >= 0) {
                screen.requester = requester
                screen.requestCode = requestCode
            }
            stack += screen
            screen.controller?.let {
                // The full start sequence, up to a visible, top-resumed activity.
                it.create().start().postCreate(null).resume().postResume().visible().topActivityResumed(true)
                anyActivity = it.get()
            }
            screen.resumed = true
            if (below != null && !below.stopped) {
                below.controller?.stop()
                below.stopped = true
            }
        }

        private fun newIntent(screen: Screen, intent: Intent) {
            val top = stack.last()
            // Another screen on top that is still resumed is paused before the existing one
            // receives the intent.
            if (top != screen && top.resumed) top.controller?.pause().also { top.resumed = false }
            screen.controller!!.newIntent(intent)
            bringUp(screen)
        }

        private fun bringUp(screen: Screen) {
            // A stopped screen restarts before it resumes; the flags then record it as resumed and
            // not stopped.
            if (screen.stopped) screen.controller?.restart()
            if (!screen.resumed) screen.controller?.resume()?.postResume()?.topActivityResumed(true)
            screen.stopped = false
            screen.resumed = true
        }

        /** A finished screen leaves: its result goes to whoever asked, the one below comes back to the top. */
        private fun finishScreen(screen: Screen, resumeNext: Boolean = true) {
            val index = stack.indexOf(screen)
            // A screen already removed is ignored, so finishing it a second time does nothing.
            if (index < 0) return
            stack.removeAt(index)
            out.println("  activity finished: ${screen.name}")
            val activity = screen.activity
            if (screen.resumed) activity?.let { screen.controller!!.pause() }
            // No result is delivered to a requester that has already been destroyed.
            screen.requester?.takeIf { !it.isDestroyed }?.let {
                // An app activity's result is what it passed to setResult; an outside screen uses
                // the result that pick or exempt stored, else RESULT_CANCELED.
                val result = activity?.let { a -> shadowOf(a).resultCode } ?: screen.resultCode
                shadowOf(it).receiveResult(screen.intent, result, activity?.let { a -> shadowOf(a).resultIntent } ?: screen.resultData)
            }
            // Only when the top screen leaves does the one below come back; resumeNext false lets
            // relaunch and clearing remove screens without resuming each in turn.
            if (resumeNext && index == stack.size) stack.lastOrNull()?.let { bringUp(it) }
            // The one below has already resumed when the leaving screen stops and is destroyed.
            if (!screen.stopped) screen.controller?.stop()
            screen.controller?.destroy()
        }
    }

    companion object {
        /**
         * A marker for JSON that failed to parse, compared with ===.
         */
        private val BAD = Any()
        /** Code whose running on another thread means the app is still busy. */
        private val WORK = listOf("com.lantelio.", "com.telsaren.", "okhttp3.internal.connection.RealCall", "kotlinx.coroutines.DispatchedTask")
        const val MAIN_CHANNEL = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel"
        const val MAIN_ENGINE = "mainEngineId"
        const val MINE_ENGINE = "mineEngineId"
        /**
         * The action and extras of Android's permission request, used to recognise it and to build
         * its result.
         */
        const val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
