/*
 * View model for a privacy settings screen. It keeps a fixed list of permission rows and refreshes
 * each row's on/off flag from the system. The checks run on an IO coroutine, and the list is then
 * handed to the adapter on the main thread. It also measures or empties four storage directories
 * and publishes the total both as a byte count and as formatted text. Calling clearCache with
 * isClear true deletes the contents and then calls itself to measure again, so observers receive
 * the size left after clearing.
 */
package com.fenvolia.train.setting.viewmodel

import android.Manifest
import android.app.AppOpsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.FileUtils
import com.fenvolia.train.commonres.utils.FileUtil
import com.fenvolia.train.setting.activity.OSSettingActivity
import com.fenvolia.train.setting.adapter.OSSettingAdapter
import com.fenvolia.train.setting.app.bean.PrivateSettingBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.StringLiveData

class SettingViewModel : BaseViewModel() {
    private val _cacheSizeBytes = MutableLiveData<Long>()
    val cacheSizeBytes: MutableLiveData<Long> = _cacheSizeBytes
    val cacheSizeText = StringLiveData()
    val statusMessage = MutableLiveData<String>()
    /**
     * Built once, on first access. checkPermissions overwrites isOpen on these same bean objects,
     * so each flag keeps its last checked value between calls.
     */
    val settingList: MutableList<PrivateSettingBean> by lazy { buildSettingList() }

    /**
     * On O and later, the permission counts as granted if canDrawOverlays is true or the app-op
     * mode is MODE_ALLOWED or MODE_IGNORED. Below O, only canDrawOverlays decides.
     */
    private fun hasOverlayPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appOpsManager =
                context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val uid = Process.myUid()
            val pkg = context.packageName
            // checkOpNoThrow returns an error mode rather than throwing, so a failed lookup only
            // makes the mode tests false.
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                uid,
                pkg
            )
            Settings.canDrawOverlays(context) ||
                mode == AppOpsManager.MODE_ALLOWED ||
                mode == AppOpsManager.MODE_IGNORED
        } else {
            Settings.canDrawOverlays(context)
        }

    fun checkPermissions(osSettingActivity: OSSettingActivity, oSSettingAdapter: OSSettingAdapter) {
        // The beans are changed on the IO dispatcher, and the adapter is only touched afterwards
        // inside the Main context.
        viewModelScope.launch(Dispatchers.IO) {
            settingList.forEach { bean ->
                when (bean.type) {
                    0 -> bean.isOpen = PermissionUtils.isGranted("LOCATION")
                    1 -> bean.isOpen = NotificationUtils.areNotificationsEnabled()
                    // The safe call plus == true turns a null default adapter into false.
                    2 -> bean.isOpen = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
                    3 -> bean.isOpen = PermissionUtils.isGranted("CALENDAR")
                    4 -> bean.isOpen = PermissionUtils.isGranted("CAMERA")
                    5 -> bean.isOpen = PermissionUtils.isGranted("STORAGE")
                    6 -> bean.isOpen = PermissionUtils.isGranted("MICROPHONE")
                    8 -> bean.isOpen =
                        PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)

                    9 -> bean.isOpen =
                        PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)

                    10 -> bean.isOpen =
                        hasOverlayPermission(osSettingActivity)
                }
            }
            withContext(Dispatchers.Main) {
                oSSettingAdapter.setList(settingList)
            }

        }
    }

    /**
     * 计算缓存大小，或清除缓存后重新计算
     */
    fun clearCache(context: Context, isClear: Boolean = false) {
        // Both getExternalFilesDir paths are forced with !!, so a null directory throws a
        // NullPointerException before anything is measured or deleted.
        val dirs = arrayListOf<String>().apply {
            add(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath!!)
            add(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.absolutePath!!)
            add(context.cacheDir.absolutePath)
            add(Environment.getExternalStorageDirectory().absolutePath + "/gaolv/")
        }
        var size: Long = 0
        dirs.forEach {
            if (isClear) {
                FileUtils.deleteAllInDir(it)
            } else {
                // A negative result from getLength counts as zero. For example, lengths 2048, -1,
                // 512 and 0 add up to 2560.
                size += FileUtils.getLength(it).coerceAtLeast(0)
            }
        }
        // When clearing, size stays 0. The recursive call uses the default isClear of false, so it
        // recurses exactly once and publishes the new measurement.
        if (isClear) {
            clearCache(context)
        } else {
            // LiveData value assignment must run on the main thread, so clearCache, including its
            // deletions, runs on the caller's main thread.
            cacheSizeText.value = FileUtil.byte2FitMemorySize(size)
            _cacheSizeBytes.value = size
        }
    }

    /**
     * Every row starts with isOpen false. The last argument is the type code that checkPermissions
     * switches on.
     */
    private fun buildSettingList(): MutableList<PrivateSettingBean> = mutableListOf(
        PrivateSettingBean("位置信息权限", "推荐附近的活动信息", false, 0),
        PrivateSettingBean("通知权限", "第一时间接收行程，订单提醒", false, 1),
        PrivateSettingBean("蓝牙权限", "连接智能芯片行李卡", false, 2),
        PrivateSettingBean("日历权限", "出行日历提醒", false, 3),
        PrivateSettingBean("相机权限", "保存照片，评论", false, 4),
        PrivateSettingBean("存储权限", "保存照片，以及数据缓存", false, 5),
        PrivateSettingBean("麦克风权限", "售后时录制及发送音频", false, 6),
        PrivateSettingBean("拨打电话", "预订酒店点击联系酒店时，自动复制电话号码拨号", false, 8),
        PrivateSettingBean(
            "读取手机状态/电话权限",
            "用于设备ID识别、账号登录、安全保障功能",
            false,
            9
        ),
        PrivateSettingBean("悬浮窗", "直播悬浮窗", false, 10),
    )
}
