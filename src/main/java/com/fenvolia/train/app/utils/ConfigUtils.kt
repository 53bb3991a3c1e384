/*
 * Collects app-wide helpers: it sets up Bugly crash reporting and upgrade checks, maps numeric
 * codes from order and passenger data to enum keys or Chinese display text, formats minutes,
 * seconds and prices, turns server error codes into dialogs, and loads images with Glide. The
 * functions keep no state of their own. The upgrade listener writes a flag into the preferences
 * held by AppHelper, and obtainRetrofitService2 reaches the repository manager through the app
 * component of AppHelper's context. Bugly's Beta fields are read at Bugly.init, so initBugly sets
 * them all first and calls init last.
 */
package com.fenvolia.train.app.utils

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenvolia.train.app.entity.BaseResponse
import com.fenvolia.train.app.entity.PassengerType
import com.fenvolia.train.app.entity.SeatEnum
import com.fenvolia.train.app.widget.DragFrameLayout
import com.fenvolia.train.app.widget.dialog.CustomDialog
import com.fenvolia.train.data.local.AppHelper as AppConfig
import com.fenvolia.train.mvp.ui.activity.ForcedUpgradeActivity
import com.fenvolia.train.mvp.ui.activity.MainActivity
import com.fenvolia.train.mvp.ui.activity.UpgradeActivity
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.beta.UpgradeInfo
import com.tencent.bugly.beta.upgrade.UpgradeListener
import com.tencent.bugly.beta.upgrade.UpgradeStateListener
import com.tencent.bugly.crashreport.CrashReport
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Called with the Application, which becomes the context for starting upgrade screens and for
 * reading channel metadata. Every Beta setting comes before Bugly.init at the end; moving the init
 * call earlier would start the upgrade module without them.
 */
fun initBugly(application: Application) {
    Beta.autoInit = true //自动初始化开关
    Beta.autoCheckUpgrade = true //自动检查更新开关
    //设置开启更新提示消息
    Beta.strToastYourAreTheLatestVersion =""
    Beta.enableNotification=true
    //设置启动延时为1s
    Beta.initDelay = 1 * 1000.toLong()
    //设置通知栏大图标，largeIconId为项目中的大图标资源；
    Beta.largeIconId = R.drawable.logo
    //设置状态栏小图标，smallIconId为项目中的小图标资源id;
    Beta.smallIconId = R.drawable.logo
    //设置更新包的保存路径
    Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    Beta.showInterruptedStrategy = true
    //只允许在MainActivity上显示更新弹窗
    Beta.canShowUpgradeActs.add(MainActivity::class.java)
    //自定义更新监听器
    Beta.upgradeListener = object : UpgradeListener{
        override fun onUpgrade(ret: Int,
                               strategy: UpgradeInfo?,
                               isManual: Boolean,
                               isSilence: Boolean
        ) {
          // A non-null strategy means an upgrade is offered, so SHOW_HAS_NEW_VERSION is stored as
          // true and an upgrade screen opens. A null strategy stores false, so a flag left over
          // from an earlier check is cleared.
          if (strategy != null){
              AppConfig.get().getConfigHelper().setValueToSP(ConfigKey.SHOW_HAS_NEW_VERSION,true)
              val intent = Intent()
              // An upgradeType of exactly 2 opens ForcedUpgradeActivity. Every other value opens
              // UpgradeActivity.
              if (strategy.upgradeType == 2){
                  intent.setClass(application, ForcedUpgradeActivity::class.java)
              }else{
                  intent.setClass(application, UpgradeActivity::class.java)
              }
              // The Application context is not an Activity, so starting an activity from it needs
              // FLAG_ACTIVITY_NEW_TASK.
              intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
              ContextCompat.startActivity(application,intent, Bundle())
          }else{
              AppConfig.get().getConfigHelper().setValueToSP(ConfigKey.SHOW_HAS_NEW_VERSION,false)
          }
        }
    }

    // All state callbacks are empty, so download and install progress is not acted on here.
    Beta.upgradeStateListener = object :UpgradeStateListener{
        override fun onDownloadCompleted(p0: Boolean) {
        }

        override fun onUpgradeFailed(p0: Boolean) {
        }

        override fun onUpgradeSuccess(p0: Boolean) {
        }

        override fun onUpgrading(p0: Boolean) {
        }

        override fun onUpgradeNoVersion(p0: Boolean) {
        }

    }
    // Reports are tagged with the channel from manifest metadata (see getChannelType), the version
    // name and the package name.
    val strategy = CrashReport.UserStrategy(application).apply {
        this.appChannel = getChannelType(application)
        this.appVersion = AppUtils.getAppVersionName()
        this.appPackageName = AppUtils.getAppPackageName()
    }
    Bugly.init(application, "YOUR_BUGLY_APP_ID", false, strategy)
}

/**
 * Maps 1, 2 and 3 to passenger type keys. Any other value, including 0 or a negative, gives an
 * empty string.
 */
fun Int.getPassengerTypeKey(): String {
    when (this) {
        1 -> return PassengerType.ADULTS.key
        2 -> return PassengerType.CHIDE.key
        3 -> return PassengerType.STUDENT.key
    }
    return ""
}

/**
 * Seat codes 1 through 28 map one-to-one, in the order listed, to SeatEnum keys. Any code outside
 * that range returns an empty string, so callers should treat empty as unknown.
 */
fun Int.getSeatTypeKey(): String {
    when (this) {
        1-> return SeatEnum.COVERED_WAGON.key
        2-> return SeatEnum.HARD_SEAT.key
        3-> return SeatEnum.SOFT_SEAT.key
        4-> return SeatEnum.HARD_SLEEPER.key
        5-> return SeatEnum.SOFT_SLEEPER.key
        6-> return SeatEnum.BOX_HARD_SLEEPER.key
        7-> return SeatEnum.ADVANCED_SOFT_SLEEPER.key
        8-> return SeatEnum.A_FIRST_CLASS_SOFT_SEAT.key
        9-> return SeatEnum.SECOND_CLASS_SOFT_SEAT.key
        10-> return SeatEnum.BUSINESS.key
        11-> return SeatEnum.ADVANCED_DYNAMIC_LIE.key
        12-> return SeatEnum.MIX_HARD_SEAT.key
        13-> return SeatEnum.MIX_HARD_SLEEPER.key
        14-> return SeatEnum.BOX_SOFT_SEAT.key
        15-> return SeatEnum.SPECIAL_SOFT_SEAT.key
        16-> return SeatEnum.STILL_LIE.key
        17-> return SeatEnum.SOFT_PACKAGE.key
        18-> return SeatEnum.A_PERSON_OF_SOFT_PACKAGE.key
        19-> return SeatEnum.FIRST_LIE.key
        20-> return SeatEnum.SECOND_LIE.key
        21-> return SeatEnum.MIXED_SOFT_SEAT.key
        22-> return SeatEnum.MIXED_SOFT_SLEEPER.key
        23-> return SeatEnum.FIRST_CLASS.key
        24-> return SeatEnum.SECOND_CLASS.key
        25-> return SeatEnum.SPECIAL_SEAT.key
        26-> return SeatEnum.TOURIST_CITY.key
        27-> return SeatEnum.A_FIRST_CLASS_PACKAGE.key
        28-> return SeatEnum.NO_SEAT.key
    }
    return ""
}

/**
 * 获取乘客证件类型code
 */
fun getCertificateTypeCode(type: String): Int  {
    // Reverses getCertificateName for the five known names. An unknown or empty name falls back to
    // 1, the second-generation ID card, rather than failing.
    return when (type) {
        "二代身份证" -> {
            1
        }
        "护照" -> {
            2
        }
        "台湾通行证" -> {
            3
        }
        "港澳通行证" -> {
            4
        }
        "外国人永久居留身份证" -> {
            5
        }
        else -> {
            1
        }
    }
}

/**
 * 获取乘客证件类型
 */
fun Int.getCertificateName(): String  {
    // Unknown codes give an empty string, unlike getCertificateTypeCode, which defaults to 1.
    return when (this) {
        1 -> "二代身份证"
        2 -> "护照"
        3 -> "台湾通行证"
        4 -> "港澳通行证"
        5 -> "外国人永久居留身份证"
        else -> ""
    }
}

/**
 * 获取座位状态消息
 */
fun Int.getSeatStatusMessage(): String {
    // Codes 2 and 9 return templates with a %s that the caller must fill with a remaining time
    // through String.format. Codes 1 and 8 share the same waiting text. Code 3 and every unlisted
    // code return an empty string.
    return when (this) {
        1 -> {
            "正在为您占座中，请耐心等待…"
        }
        2 -> {
            "支付剩余：%s\n超时未支付系统将取消本次订单"
        }
        4 -> {
            "您的订单中有1张购票失败，请检查失败原因后重试"
        }
        5 -> {
            "感谢您使用示例出行"
        }
        6 -> {
            "正在为您取消订单，请您耐心等候"
        }
        7 -> {
            "您的订单已取消，实际未支付票款"
        }
        8 -> {
            "正在为您占座中，请耐心等待…"
        }
        9 -> {
            "占座成功，请在%s内完成改签\n超时未确认系统将取消改签"
        }
        else -> {
            ""
        }
    }
}

/**
 * 1：占座失败
 * 2：出票失败
 * 3：改签占座失败
 * 4：改签出票失败
 * 5：退票失败
 */
fun Int.getChangeErrorMessage(): String {
    // Any code outside 1 to 5 gives an empty string.
    return when (this) {
        1 -> "占座失败"
        2 -> "出票失败"
        3 -> "改签占座失败"
        4 -> "改签出票失败"
        5 -> "退票失败"
        else -> ""
    }
}

/**
 * 根据错误码弹出对应的提示框，其他错误码直接吐司提示
 */
fun showResultErrorDialog(context: Context,leftText:String,result:BaseResponse<*>,errorCallBack:(()->Unit)? =null,orderErrorCallBack:(()->Unit)? = null,login12306ErrorCallBack:(()->Unit)?=null,toChange:(()->Unit)?=null){
    // Each listed code shows a centre dialog with result.msg as its message. Only 303015, 303016,
    // 303098 and 303368 tie a button to a callback. Every callback is optional, and a null one is
    // skipped by the safe call. Any other code gets only a short toast of result.msg.
    when(result.code){
        "303015" -> {
            // leftText labels the top button, which runs errorCallBack. The bottom button has no
            // click handler here.
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                topButtonText = leftText,
                bottomButtonText = "再想想",
                onTopClick = {
                    errorCallBack?.invoke()
                }
            )
        }
        "303016" -> {
            // The bottom button continues the change by running toChange. The top button cancels
            // and has no handler.
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                topButtonText = "取消",
                bottomButtonText = "继续改签",
                onBottomClick = {
                    toChange?.invoke()
                }
            )
        }
        "303096"->{
            // Codes 303096, 303097, 303125, 303126, 303141, 303142 and 303143 all show the same
            // single-button notice with no callback.
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }
        "303097"->{
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }
        "303098"->{
            // The bottom button opens the order view through orderErrorCallBack.
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                topButtonText = "我知道了",
                bottomButtonText = "查看订单",
                onBottomClick = { orderErrorCallBack?.invoke() }
            )
        }

        "303125"->{
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }
        "303126"->{
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }
        "303141"->{
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }
        "303142"->{
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }
        "303143"->{
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                centerButtonText = "我知道了"
            )
        }

        "303368"->{
            // The bottom button runs the login callback. The top button only returns.
            CustomDialog.showCenterDialog(
                context, StringUtils.getString(R.string.tips),
                messageText = result.msg,
                topButtonText = "返回",
                bottomButtonText = "去登录",
                onBottomClick = { login12306ErrorCallBack?.invoke() }
            )
        }
        else->{
            ToastUtils.showShort(result.msg)
        }
    }
}

/**
 * 获取渠道号
 */
fun getChannelType(context: Context): String {
    // Reads channel_type from the application's manifest meta-data. If there is no meta-data
    // bundle, the call throws, and the catch returns an empty string.
    return try {
        context.applicationContext.packageManager.getApplicationInfo(
            context.applicationContext.packageName,
            PackageManager.GET_META_DATA
        )
            .metaData.getString("channel_type").toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}


/**
 * 日期 加 n 天
 */

fun addDays(date: Date, days: Int): Date {
    // Calendar is lenient by default, so setting DATE past the month's end rolls over: adding 3
    // days to January 30 gives February 2.
    val calendar = Calendar.getInstance()
    calendar.time = date
    //把日期往后增加n天.整数往后推,负数往前移动
    calendar.set(Calendar.DATE, calendar[Calendar.DATE] + days)
    //这个时间就是日期往后推n天的结果
    return calendar.time
}

/**
 * 传入一个出发时间返回当前的状态
 */
@SuppressLint("SimpleDateFormat", "LogNotTimber")
fun getTimeSpanStatus(string: String): Int{
    // Parses the departure time as yyyy-MM-dd HH:mm. getTimeSpanByNow gives the departure minus
    // the current time in whole minutes, so a future departure is positive.
    val simpleDate = SimpleDateFormat("yyyy-MM-dd HH:mm")
    val date = TimeUtils.string2Millis(string, simpleDate)
    Log.e("getTimeSpanByNow", "getTimeSpanByNow: $date" )
    val timeSpanMm = TimeUtils.getTimeSpanByNow(
        date,
        TimeConstants.MIN
    )
    // Returns 1 for 31 to 60 minutes ahead, 2 for 1 to 30 minutes ahead, 3 when departure is now
    // or past, and 4 for more than 60 minutes ahead. Minutes truncate, so 30.9 minutes ahead
    // counts as 30 and gives 2, and 45 minutes gives 1.
    return if (31L <= timeSpanMm && 60L >= timeSpanMm) {
        1
    } else {
        val timeSpanMin =
            TimeUtils.getTimeSpanByNow(
                date,
                TimeConstants.MIN
            )
        if (1L <= timeSpanMin && 30 >= timeSpanMin) {
            2
        }else{
            if (TimeUtils.getTimeSpanByNow(
                    date,
                    TimeConstants.MIN
                ) <= 0L
            ) {
                3
            } else {
                4
            }
        }
    }
}

/**
 * 传入分钟，获取格式化之后的分钟
 * 如30分钟，或者1小时30分钟
 */
fun Long.formatMinutes(): String{
    // Only 1 to 59 prints minutes alone. Everything else, including 0 and negatives, uses the
    // hours form, so 90 gives 1时30分 and 0 gives 0时0分.
    val minute = this
    return if (1L <= minute && 59 >= minute) {
        "${minute}分"
    } else {
        "${minute / 60}时${minute % 60}分"
    }
}

/**
 * 传入分钟，获取格式化之后的时长
 * 小于60分钟显示分钟。
 * 大于等于60分钟小于3小时，显示小时和分钟。
 * 大于等于3小时，显示小时。
 * 大于等于1天，显示天数。
 */
fun Long.formatDuration(): String {
    // Below 1440 minutes there are four cases. Values under 1 give an empty string, and 1 to 59
    // shows minutes. From 60 to 179 it shows hours and minutes, so 125 gives 2时5分. From 180 to
    // 1439 it shows whole hours and drops the remainder, so 200 gives 3时.
    if (this<1440){
        var duration=""
        val hour = 60L
        if (hour > this || 1439 < this) {
            if (1L > this || 59 < this) {
                duration=""
            }else{
                duration="${this}分"
            }
        }else{
            if (this/60==0L|| this/60>=3){
                duration="${this/60}时"
            }else{
                duration="${this/60}时${this %60}分"
            }
        }
        return duration
    }else{
        // From 1440 minutes up, only whole days are shown and leftover hours are dropped: 3000
        // minutes gives 2天. The value is at least 1 day here, so refundTimeStr is never null in
        // this branch.
        val refundTime = this/60/24
        val refundTimeStr = if (refundTime > 0) "${refundTime}天" else null
        return  refundTimeStr!!

    }
}

/**
 * 是否为基础坐席
 */
fun isBasicSeat(type: String): Boolean {
    // Matches exact Chinese seat names: hard seat, hard sleeper, second class and no seat. Any
    // other spelling, or added whitespace, returns false.
    return type == "硬座" || type == "硬卧" || type == "二等座" || type == "无座"
}

/**
 * 传入秒，从大单位开始转换成标准格式，有几位上大单位，没有的直接略过
 */
fun formatSeconds(secString: String): String {
    // toLong throws NumberFormatException for non-numeric text, so callers must pass digits only.
    val sec = secString.toLong()
    var day = 0L
    var hour = 0L
    var minute = 0L
    var second = 0L
    // Up to 60 seconds, only the seconds part is printed, so 60 gives 60秒 rather than 1分0秒.
    if (sec <= 60) {
        second = if (sec == 60L) 60 else sec % 60
    } else {
        minute = sec / 60
        // Hours are split out only when minutes exceed 60, and days only when hours exceed 24. So
        // 3600 seconds stays 60分0秒, and 3661 becomes 1时1分1秒.
        if (minute > 60) {
            hour = minute / 60
            if (hour > 24) {
                day = hour / 24
                hour %= 24
            }
            minute %= 60
        }
        second = sec % 60
    }
    var ret = ""
    if (day > 0) {
        ret = "$day" + "天"
    }
    if (hour > 0) {
        ret += "" + hour + "时"
    }
    // A zero minute is still printed when hours are present: 7205 seconds gives 2时0分5秒.
    if (minute > 0) {
        ret += "" + minute + "分"
    } else if (minute == 0L && hour > 0) {
        ret += "" + minute + "分"
    }
    return "$ret$second" + "秒"
}

/**
 * 是否大于18岁
 */
fun isAdult(replace: String): Boolean{
    val c = Calendar.getInstance()
    // Expects a yyyyMMdd string such as 20050315. It sets the Calendar to the 18th birthday at
    // 23:59 local time, keeping the current seconds, and the month index is zero-based, hence the
    // minus 1. The result is true once the current time reaches that moment. Shorter or
    // non-numeric input throws.
    c[replace.substring(0, 4).toInt() + 18, replace.substring(4, 6).toInt() - 1, replace.substring(6).toInt(), 23] = 59
    return 0 <= System.currentTimeMillis() - c.timeInMillis //true成年人
}

/**
 * 显示金额
 */
fun showPrice(price: BigDecimal?,priceNoDis: BigDecimal?, view: TextView) {
    // A positive price shows a small ¥, the amount large and bold, then a small 起. A null or zero
    // price falls back to priceNoDis without 起. Each setFontSize and setBold applies to the text
    // appended just before it, so reordering the calls restyles the wrong segment.
    if (price !=null && price > BigDecimal.ZERO){
        SpanUtils.with(view).apply {
            append("¥")
            setFontSize(SizeUtils.dp2px(12.0f))
            append(price.formatDecimalPlain())
            setFontSize(SizeUtils.dp2px(20.0f))
            setBold()
            append("起")
            setFontSize(SizeUtils.dp2px(12.0f))
            create()
        }
    }else{
        SpanUtils.with(view).apply {
            append("¥")
            setFontSize(SizeUtils.dp2px(12.0f))
            append(priceNoDis.formatDecimalPlain())
            setFontSize(SizeUtils.dp2px(20.0f))
            setBold()
            create()
        }
    }
}

/**
 * 是否是今天
 */
@SuppressLint("SimpleDateFormat")
fun isToday(date: Date): Boolean {
    // Compares both dates as yyyyMMdd strings in the default time zone, so any time on the same
    // local day counts as today.
    val today = Date()
    val dateFormat = SimpleDateFormat("yyyyMMdd")
    val todayStr = dateFormat.format(today)
    val dateStr = dateFormat.format(date)
    return dateStr == todayStr
}

/**
 * 加载图片
 */
fun loadImage(url: String, view: DragFrameLayout) {
    // The trimmed value is appended directly to the host prefix, so it must be a path beginning
    // with a slash. A .gif ending, checked case-insensitively, loads as an animated GIF. The
    // view's current drawable stays as the placeholder while the image loads.
    if (url.trim().lowercase().endsWith(".gif")) {
        Glide.with(view.context).asGif()
            .load("https://img.cdn.example${url.trim()}")
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(view.drawable)
            .into(view)
    } else {
        Glide.with(view.context)
            .load("https://img.cdn.example${url.trim()}")
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(view.drawable)
            .into(view)
    }
}

/**
 * Keeps startIndex leading and endIndex trailing characters and replaces the rest with maskChar,
 * so ("abcdefgh", 2, 3, '*') gives ab***fgh. If the kept parts would cover the whole string, it is
 * returned unchanged.
 */
fun maskString(src: String, startIndex: Int,endIndex:Int, maskChar: Char): String {
    //校验
    if (src.length <= startIndex + endIndex) {
        return src
    }
    val chars = src.toCharArray()
    for (i in startIndex until (chars.size - endIndex)) {
        chars[i] = maskChar
    }
    return String(chars)
}

/**
 * 管理者接口
 */
fun <T> obtainRetrofitService2(@NonNull service:Class<T>):T{
    // Gets a Retrofit service from the repository manager of the MVPArms app component. That
    // component is found through AppHelper's context, which must already carry it.
    return ArmsUtils.obtainAppComponentFromContext(AppConfig.get().getContext()).repositoryManager().obtainRetrofitService(service)
}
