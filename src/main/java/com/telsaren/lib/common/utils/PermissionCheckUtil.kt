package com.telsaren.lib.common.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * 运行时权限检查：已授予时立即回调 true，否则向用户申请，结果回调到 PermissionCallBack。
 * 所在系统版本上不存在的权限视为已授予。
 */
object PermissionCheckUtil {

    private val requestCount = AtomicInteger()

    /**
     * 定位（精确与大致）
     */
    fun checkLocationPermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        check(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
            callBack
        )
    }

    /**
     * 后台定位（Android 10 起）
     */
    fun checkBackgroundLocationPermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        check(activity, sinceSdk(Build.VERSION_CODES.Q, Manifest.permission.ACCESS_BACKGROUND_LOCATION), callBack)
    }

    /**
     * 蓝牙扫描与连接（Android 12 起）
     */
    fun checkBluetoothConnectPermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        check(
            activity,
            sinceSdk(Build.VERSION_CODES.S, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
            callBack
        )
    }

    /**
     * 通知（Android 13 起）
     */
    fun checkNotificationPermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        check(activity, sinceSdk(Build.VERSION_CODES.TIRAMISU, Manifest.permission.POST_NOTIFICATIONS), callBack)
    }

    /**
     * 计步（身体活动，Android 10 起）
     */
    fun checkActivityRecognitionPermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        check(activity, sinceSdk(Build.VERSION_CODES.Q, Manifest.permission.ACTIVITY_RECOGNITION), callBack)
    }

    /**
     * 保存图片到相册：Android 10 起经 MediaStore 写入，无需权限
     */
    fun checkAlbumPermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        val permissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf()
        }
        check(activity, permissions, callBack)
    }

    /**
     * 选择图片（相册与拍照）
     */
    fun checkPicturePermission(activity: FragmentActivity, callBack: PermissionCallBack) {
        val read = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        check(activity, arrayOf(Manifest.permission.CAMERA, read), callBack)
    }

    private fun sinceSdk(sdk: Int, vararg permissions: String): Array<String> {
        return if (Build.VERSION.SDK_INT >= sdk) arrayOf(*permissions) else arrayOf()
    }

    private fun check(activity: FragmentActivity, permissions: Array<String>, callBack: PermissionCallBack) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            callBack.result(true)
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "PermissionCheckUtil#" + requestCount.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // 申请被取消时结果为空，按未授予处理
            callBack.result(result.isNotEmpty() && result.values.all { it })
        }
        launcher.launch(missing.toTypedArray())
    }
}
