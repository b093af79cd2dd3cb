/*
 * Connects a Flutter MethodChannel to native Android screens in both directions. The constructor
 * registers this object as the handler for one named channel. onMethodCall matches each incoming
 * method name in a chain of string comparisons, reads its arguments, and writes shared login state
 * into LoginManager. Each branch then starts a native Activity from the host activity, shows a
 * dialog, or posts a MessageEvent on the default EventBus for other native code to handle. Many
 * branches first fall back to the token Flutter keeps in its own shared preferences.
 * androidCallFlutter is the reverse path: it sends a fixed set of method names back to Dart over
 * the same channel.
 */
package com.lantelio.ruiliao.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.benshanyang.toolslibrary.utils.SPUtils
import com.telsaren.lib.domain.entity.MessageEvent
import com.lantelio.ruiliao.bean.UserInfoBean
import com.lantelio.ruiliao.main.activity.RAReportActivity
import com.lantelio.ruiliao.mine.activity.RAMyBraceletActivity
import com.lantelio.ruiliao.run.activity.RARunActivity
import com.lantelio.ruiliao.run.activity.RARunDetailActivity
import com.lantelio.ruiliao.skip.activity.RASkipActivity
import com.lantelio.ruiliao.skip.activity.RASkipDetailActivity
import com.lantelio.ruiliao.skip.activity.RASkipDownloadActivity
import com.lantelio.ruiliao.skip.dialog.RASkipStartDialog
import com.lantelio.ruiliao.train.activity.RATrainDetailActivity
import com.lantelio.ruiliao.train.activity.RATrainDownloadActivity
import com.lantelio.ruiliao.walk.activity.RAWalkActivity
import com.lantelio.ruiliao.walk.activity.RAWalkDetailActivity
import com.lantelio.ruiliao.wxapi.WXShare
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import com.lantelio.ruiliao.global.Constant

/**
 * name: JumpChannel<br>
 * description:跳转原生页面管道类<br>
 * 1.用于控制Flutter跳转Android原生Activity<br>
 * 2.用于控制Android跳转Flutter代码段
 */
class JumpChannel(
    flutterEngine: BinaryMessenger,
    activity: FlutterFragmentActivity,
) : MethodChannel.MethodCallHandler {

    /**
     * A MethodChannel only delivers calls between two sides that use the same name on the same
     * messenger, so this text must match the Dart side character for character.
     */
    private val channelName = "com.zhongtixiaoguanjun.ruiao.android/Method_Channel"
    /**
     * Property initializers run in declaration order before the init block, so the channel already
     * exists when init registers the handler.
     */
    private val channel = MethodChannel(flutterEngine, channelName)
    /**
     * The host activity serves as the Context for every Intent, dialog, preferences lookup and
     * JPush call made by this class. It is assigned once in init.
     */
    private var mActivity: FlutterFragmentActivity

    init {
        // A channel name on one messenger has a single handler, so constructing a second
        // JumpChannel on the same messenger replaces this one as the receiver of Dart calls.
        channel.setMethodCallHandler(this)
        mActivity = activity
    }

    /**
     * call.argument returns null when Dart omits a key, and most string arguments are turned into
     * empty strings by the elvis operator. Branches that navigate reply through result.success
     * even on failure, putting the reason into the returned text. Unknown names fall through to
     * notImplemented at the end.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "jumpToWalkPage") {
            // An empty token, whether sent as empty or missing, is the one condition that stops
            // navigation to the walk page.
            val token = call.argument<String>("token") ?: ""
            val sport_id = call.argument<String>("sport_id") ?: ""
            val num = call.argument<String>("num")
            val userInfo = call.argument<String>("userInfo") ?: ""
            Log.e("JumpChannel", "jumpToWalkPage")
            // User info is parsed only when none is stored yet. The first JSON that arrives is
            // kept, and later calls with different JSON leave it unchanged.
            if (userInfo.isNotEmpty()) {  //书写userInfo字段
                if (LoginManager.userInfo == null) {
                    // A new Moshi instance and reflective Kotlin adapter are built on every parse.
                    // If the JSON is malformed, fromJson throws, and nothing in this method
                    // catches it.
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(UserInfoBean::class.java)

                    LoginManager.userInfo = jsonAdapter.fromJson(userInfo)
                }
            }
            // The sport id is stored before the token check, so it is updated even when the token
            // is empty and the page does not open.
            LoginManager.sport_id_walk = sport_id
            if (token.isNotEmpty()) {
                LoginManager.token = token
                // startActivity only queues the launch, so the reply below reaches Dart before the
                // walk screen is shown.
                val intent = Intent(mActivity, RAWalkActivity::class.java)
                mActivity.startActivity(intent)

                result.success("跳转原生行走")
            } else {
                // A missing token is still reported through success, not error. Dart must inspect
                // the returned text to tell the two outcomes apart.
                result.success("跳转原生行走失败：token为空")
            }
        } else if (call.method == "jumpToRunPage") {
            val token = call.argument<String>("token") ?: ""
            val sport_id = call.argument<String>("sport_id") ?: ""
            val num = call.argument<String>("num")
            val userInfo = call.argument<String>("userInfo") ?: ""
            Log.e("JumpChannel", "jumpToRunPage")
            if (userInfo.isNotEmpty()) {  //书写userInfo字段
                if (LoginManager.userInfo == null) {
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(UserInfoBean::class.java)

                    LoginManager.userInfo = jsonAdapter.fromJson(userInfo)
                }
            }
            // This follows the same sequence as the walk branch: parse the user info once, store
            // the sport id, then navigate only if there is a token. The difference is that it
            // writes sport_id_run and opens RARunActivity.
            LoginManager.sport_id_run = sport_id
            if (token.isNotEmpty()) {
                // 跳转原生跑步
                LoginManager.token = token
                val intent = Intent(mActivity, RARunActivity::class.java)
                mActivity.startActivity(intent)

                result.success("跳转原生跑步")
            } else {
                result.success("跳转原生跑步失败：token为空")
            }
        } else if (call.method == "jumpToSkipPage") {
            val token = call.argument<String>("token") ?: ""
            val sport_id = call.argument<String>("sport_id") ?: ""
            val num = call.argument<String>("num")
            val userInfo = call.argument<String>("userInfo") ?: ""
            Log.e("JumpChannel", "jumpToSkipPage")
            if (userInfo.isNotEmpty()) {  //书写userInfo字段
                if (LoginManager.userInfo == null) {
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(UserInfoBean::class.java)
                    LoginManager.userInfo = jsonAdapter.fromJson(userInfo)
                }
            }
            // jumpToSkipPage and jumpToSkipingPage both write sport_id_skip, so whichever runs
            // last decides its value.
            LoginManager.sport_id_skip = sport_id
            if (token.isNotEmpty()) {
                // 跳转原生跳绳
                LoginManager.token = token
                val intent = Intent(mActivity, RASkipActivity::class.java)
                mActivity.startActivity(intent)

                result.success("跳转原生跳绳")
            } else {
                result.success("跳转原生跳绳失败：token为空")
            }
        } else if (call.method == "jumpToSkipingPage") {
            val token = call.argument<String>("token") ?: ""
            val sport_id = call.argument<String>("sport_id") ?: ""
            val userInfo = call.argument<String>("userInfo") ?: ""
            Log.e("JumpChannel", "jumpToSkipingPage")
            if (userInfo.isNotEmpty()) {  //书写userInfo字段
                if (LoginManager.userInfo == null) {
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(UserInfoBean::class.java)

                    LoginManager.userInfo = jsonAdapter.fromJson(userInfo)
                }
            }
            LoginManager.sport_id_skip = sport_id
            if (token.isNotEmpty()) {
                // 跳转原生跳绳
                LoginManager.token = token
                // The anonymous subclass adds no members, so the dialog behaves exactly like
                // RASkipStartDialog.
                val dialog = object : RASkipStartDialog(mActivity) {

                }
                dialog.setOnClickListener(object : RASkipStartDialog.OnClickListener {
                    override fun onStart(type: String, count: String) {
                        // This runs later, only when the user confirms in the dialog. The chosen
                        // type and count travel to the download screen as the extras skipType and
                        // skipCount.
                        val intent = Intent(mActivity, RASkipDownloadActivity::class.java)
                        intent.putExtra("skipType", type)
                        intent.putExtra("skipCount", count)
                        mActivity.startActivity(intent)
                    }

                    // Cancelling just closes the flow: nothing is started and nothing more is sent
                    // to Dart.
                    override fun onCancel() {
                    }
                }).show()

                // The reply is sent right after show(), before the user picks start or cancel, so
                // Dart cannot learn the choice from it.
                result.success("跳转原生跳绳页面")
            } else {
                result.success("跳转原生跳绳页面失败：token为空")
            }
        } else if (call.method == "jumpToFitnessPage") {
            // 跳转原生锻炼
            val token = call.argument<String>("token") ?: ""
            // The fitness branch reads the id under the key s_id rather than sport_id, and it does
            // not handle userInfo at all.
            val sId = call.argument<String>("s_id") ?: ""
            val courseBean = call.argument<String>("courseBean") ?: ""
            Log.e("JumpChannel", "jumpToFitnessPage")
            LoginManager.sport_id_fitness = sId
            // The course arrives as a JSON string and is stored unparsed. Both this value and the
            // fitness id are written even if the token check below fails.
            LoginManager.courseBeanJsonString = courseBean
            if (token.isNotEmpty()) {
                LoginManager.token = token
                val intent = Intent(mActivity, RATrainDownloadActivity::class.java)
                mActivity.startActivity(intent)
                result.success("跳转原生健身")
            } else {
                result.success("跳转原生健身失败：token为空")
            }
        } else if (call.method == "jumpToMyBraceletPage") {
            val token = call.argument<String>("token") ?: ""
            val userInfo = call.argument<String>("userInfo") ?: ""
            Log.e("JumpChannel", "jumpToFitnessPage")
            if (userInfo.isNotEmpty()) {  //书写userInfo字段
                if (LoginManager.userInfo == null) {
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(UserInfoBean::class.java)

                    LoginManager.userInfo = jsonAdapter.fromJson(userInfo)
                }
            }
            // This branch stores no sport id. Apart from the optional user-info parse, the token
            // is the only condition before the bracelet screen opens.
            if (token.isNotEmpty()) {
                LoginManager.token = token
                val intent = Intent(mActivity, RAMyBraceletActivity::class.java)
                mActivity.startActivity(intent)
                result.success("跳转原生我的手环")
            } else {
                result.success("跳转原生我的手环失败：token为空")
            }
        } else if (call.method == "setNativeToken") {
            // 设置token
            val token = call.argument<String>("token") //token

            // A null token is stored as empty, so sending this call without a token clears the
            // token held in memory.
            LoginManager.token = token ?: ""
        } else if (call.method == "setNativeUserInfo") {
            // This fallback runs only when no token is held in memory. It reads the file and the
            // flutter.-prefixed key that Flutter's shared_preferences plugin uses on Android, and
            // it yields an empty string if that key is missing.
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }

            val userInfo = call.argument<String>("userInfo") ?: ""
            if (userInfo.isNotEmpty()) {  //书写userInfo字段
                if (LoginManager.userInfo == null) {
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter = moshi.adapter(UserInfoBean::class.java)

                    LoginManager.userInfo = jsonAdapter.fromJson(userInfo)
                    // The alias is set only on the first successful parse. If member_id is null,
                    // the alias becomes the text 0. Both this call and deleteAlias at logout use
                    // the sequence number 1.
                    JPushInterface.setAlias(mActivity, 1, (LoginManager.userInfo?.member_id ?: 0).toString())
                    val registrationID = JPushInterface.getRegistrationID(mActivity)
                    // The registration id is stored before UPDATEALIAS is posted, so subscribers
                    // handling that event can already read it from LoginManager.
                    LoginManager.registrationID = registrationID

                    Log.e(
                        "JumpChannel",
                        "registrationID: $registrationID"
                    )
                    // No event is posted when user info was already stored or the argument is
                    // empty, because this whole block sits inside both checks.
                    EventBus.getDefault().post(MessageEvent(Constant.UPDATEALIAS, 1))
                }
            }
        } else if (call.method == "jumpToRunDetail") {
            // Detail pages try the stored-token fallback, but they do not require a token. The
            // activity opens even when the token is still empty.
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }
            // A missing id becomes an empty recordId. The isRecord extra set to true is passed on
            // to the run detail screen.
            val id = call.argument<String>("id") ?: ""

            val intent = Intent(mActivity, RARunDetailActivity::class.java)
            intent.putExtra("isRecord", true)
            intent.putExtra("recordId", id)
            mActivity.startActivity(intent)

            result.success("跳转原生跑步详情")
        } else if (call.method == "jumpToWalkDetail") {
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }
            // This follows the same sequence as the run detail branch, with the recordId and
            // isRecord extras going to RAWalkDetailActivity.
            val id = call.argument<String>("id") ?: ""

            val intent = Intent(mActivity, RAWalkDetailActivity::class.java)
            intent.putExtra("recordId", id)
            intent.putExtra("isRecord", true)
            mActivity.startActivity(intent)

            result.success("跳转原生行走详情")
        } else if (call.method == "jumpToSkipDetail") {
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }
            // This follows the same sequence as the other detail branches, with the extras going
            // to RASkipDetailActivity.
            val id = call.argument<String>("id") ?: ""

            val intent = Intent(mActivity, RASkipDetailActivity::class.java)
            intent.putExtra("recordId", id)
            intent.putExtra("isRecord", true)
            mActivity.startActivity(intent)

            result.success("跳转原生行走详情")
        } else if (call.method == "jumpToFitnessDetail") {
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }
            // This follows the same sequence, with the extras going to RATrainDetailActivity.
            val id = call.argument<String>("id") ?: ""

            val intent = Intent(mActivity, RATrainDetailActivity::class.java)
            intent.putExtra("recordId", id)
            intent.putExtra("isRecord", true)
            mActivity.startActivity(intent)

            result.success("跳转原生训练详情")
        } else if (call.method == "syncBraceletData") {
            // The token is restored here so that whatever native code handles SYNC_DATA can find
            // it in LoginManager.
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }
            // 同步手环数据
            EventBus.getDefault().post(MessageEvent(Constant.SYNC_DATA, 1))
        } else if (call.method == "jumpToReportWebView") {
            if (LoginManager.token.isEmpty()) {
                val sp = mActivity.getSharedPreferences(
                    "FlutterSharedPreferences",
                    Context.MODE_PRIVATE
                )
                LoginManager.token = sp.getString("flutter.token", "") ?: ""
            }
            // Both url and type become empty strings when missing and are passed to
            // RAReportActivity without checking. The url is also written to the error log.
            val url = call.argument<String>("url") ?: ""
            val type = call.argument<String>("type") ?: ""
            Log.e("JumpChannel", "jumpToReportWebView: $url")
            val intent = Intent(mActivity, RAReportActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("type", type)
            mActivity.startActivity(intent)

            result.success("跳转原生webview")
        } else if (call.method == "jShareMessage") {
            // 分享
            val shareType = call.argument<String>("shareType") ?: ""
            val description = call.argument<String>("description") ?: ""
            val title = call.argument<String>("title") ?: ""
            val share_url = call.argument<String>("share_url") ?: ""
            // Every key is always present in this map. Fields that Dart omits arrive as empty
            // strings, so subscribers never see null values.
            val data = HashMap<String, String>()
            data["shareType"] = shareType
            data["description"] = description
            data["title"] = title
            data["share_url"] = share_url
            EventBus.getDefault().post(MessageEvent(Constant.SHARE, 1, data))
        } else if (call.method == "startLocation") {
            // 开始定位
            EventBus.getDefault().post(MessageEvent(Constant.START_LOCATION, 1))
        } else if (call.method == "logout") {
            // 退出登录
            LoginManager.token = ""

            // 取消极光推送的 alias
            JPushInterface.deleteAlias(mActivity, 1)
            // Only the token is cleared before LOGOUT is posted. LoginManager.userInfo is left
            // unchanged.
            EventBus.getDefault().post(MessageEvent(Constant.LOGOUT, 1))
        } else if (call.method == "setNativeLanguage") {
            // 切换语言
            val language = call.argument<String>("language") ?: ""

            // Only zh and en are recognised; any other code leaves the saved language as it is and
            // posts nothing. The event's second argument distinguishes the two: 1 for Chinese, 2
            // for English.
            if (language.equals("zh")) {
                SPUtils.getInstance().putString("user_Language", "Chinese")
                EventBus.getDefault().post(MessageEvent(Constant.CHANGE_LANGUAGE, 1))
            } else if (language.equals("en")) {
                SPUtils.getInstance().putString("user_Language", "English")
                EventBus.getDefault().post(MessageEvent(Constant.CHANGE_LANGUAGE, 2))
            }
        } else if (call.method == "bindBracelet") {
            // 绑定手环
            val devices = call.argument<List<MutableMap<String, String>>>("devices") ?: emptyList()
            // The device list is stored exactly as Dart sent it, its elements taken as maps, and
            // becomes an empty list when absent.
            LoginManager.devices = devices

            // The refresh event is posted after the list is stored, so subscribers read the new
            // list from LoginManager.
            EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Binding_Device, 1))
        } else if (call.method == "linkBracelet") {
            // 连接手环
            val bracelet_id = call.argument<String>("bracelet_id") ?: ""
            val mac = call.argument<String>("mac")
            val name = call.argument<String>("name") ?: ""
            val process = call.argument<String>("process") ?: ""

            // The link event is posted only when a mac is present. The name, process and
            // bracelet_id fields are sent as empty strings when missing.
            if (mac != null) {
                val broadcast = HashMap<String, String>()
                broadcast["mac"] = mac
                broadcast["name"] = name
                broadcast["process"] = process
                broadcast["bracelet_id"] = bracelet_id
                EventBus.getDefault().post(MessageEvent(Constant.Link_Device, 1, broadcast))
            }
        } else if (call.method == "setBraceletAlias") {
            // The id is read as an Int and sent as decimal text; for example, 12 becomes "12". If
            // the id is missing, nothing is posted.
            val id = call.argument<Int>("id")

            val nickname = call.argument<String>("nickname") ?: ""

            if (id != null) {
                val data = HashMap<String, String>()
                data["id"] = id.toString()
                data["nickname"] = nickname
                EventBus.getDefault().post(MessageEvent(Constant.Setting_Device_Alisa, 1, data))
            }
        } else if (call.method == "setBraceletSex") {
            val bracelet_id = call.argument<String>("bracelet_id")

            val sex = call.argument<String>("sex")
            val data = HashMap<String, String>()
            // There is no null check in this branch. Kotlin string templates turn a missing
            // argument into the four-letter text null, so an absent sex is sent as "null".
            data["bracelet_id"] = "$bracelet_id"
            data["sex"] = "$sex"
            EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Device_Sex, 1, data))
        } else if (call.method == "setBraceletBirthday") {
            val bracelet_id = call.argument<String>("bracelet_id")

            val birthday = call.argument<String>("birthday")
            val age = call.argument<String>("age")
            val data = HashMap<String, String>()
            // All three values go through string templates, so each missing one is sent as the
            // text null. The event is posted in every case.
            data["bracelet_id"] = "$bracelet_id"
            data["birthday"] = "$birthday"
            data["age"] = "$age"
            EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Device_Birthday, 1, data))
        } else if (call.method == "setBraceletHeight") {
            val bracelet_id = call.argument<String>("bracelet_id")

            val height = call.argument<String>("height")
            val data = HashMap<String, String>()
            // This branch posts the height under the same template rule, with a missing value
            // becoming the text null.
            data["bracelet_id"] = "$bracelet_id"
            data["height"] = "$height"
            EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Device_Height, 1, data))
        } else if (call.method == "setBraceletWeight") {
            val bracelet_id = call.argument<String>("bracelet_id")

            val weight = call.argument<String>("weight")
            val data = HashMap<String, String>()
            // This branch posts the weight under the same template rule, with a missing value
            // becoming the text null.
            data["bracelet_id"] = "$bracelet_id"
            data["weight"] = "$weight"
            EventBus.getDefault().post(MessageEvent(Constant.REFRESH_Device_Weight, 1, data))
        } else if (call.method == "wechatLogin") {
            // 微信登录
            val data = HashMap<String, String>()
            // The event carries an empty map, so subscribers receive a WECHAT_LOGIN signal with no
            // data.
            EventBus.getDefault().post(MessageEvent(Constant.WECHAT_LOGIN, 1, data))
        } else if (call.method == "isWXAppInstalled") {
            // This is the only branch that sends a Boolean back to Dart rather than text.
            val appInstalled = WXShare.getInstance(mActivity).isWXAppInstalled
            result.success(appInstalled)
        } else {
            // On the Dart side, notImplemented surfaces as a MissingPluginException for the
            // calling code.
            result.notImplemented()
        }
    }

    /**
     * This sends native events to Dart, but only for the names listed below; any other name is
     * dropped silently. invokeMethod is called without a result callback, so Dart's reply is
     * ignored. MethodChannel calls must be made on the Android main thread.
     */
    fun androidCallFlutter(
        functionName: String,
        arg: Map<String, Any>,
    ) {
        if (functionName == "goToBodyInfo") {
            channel.invokeMethod(functionName, arg)
        } else if (functionName == "refreshHome") {
            // refreshHome always sends an empty string in place of arg, so whatever map the caller
            // passes is not forwarded.
            channel.invokeMethod(functionName, "")
        } else if (functionName == "getLocation") {
            channel.invokeMethod(functionName, arg)
        } else if (functionName == "current_link_bracelet_id") {
            channel.invokeMethod(functionName, arg)
        } else if (functionName == "refreshHomeSkip") {
            channel.invokeMethod(functionName, arg)
        } else if (functionName == "receivePushNotification") {
            channel.invokeMethod(functionName, arg)
        } else if (functionName == "getWechatLoginCode") {
            channel.invokeMethod(functionName, arg)
        }
    }
}
