package com.fenvolia.train.app.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager as SystemLocationManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils as BlankjUriUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.fenvolia.train.app.entity.response.LayoutConfigResponse
import com.fenvolia.train.app.widget.citypicker.model.NewCity
import com.fenvolia.train.commonres.utils.SmCaptchaUtil
import com.fenvolia.train.data.local.AppHelper
import com.ishumei.sdk.captcha.SmCaptchaWebView
import java.io.File
import java.util.Date

/** The look of the one-key login's page. */
object AppContextUtils {
    @JvmStatic
    fun getThemeConfig(context: Context?): ShanYanUIConfig = ShanYanUIConfig.Builder().build()
}

/** Whether the app was already opened today (the day of the last open is kept). */
object AppStartupHelper {
    private const val KEY_LAST_OPEN_DAY = "last_open_time"

    @JvmStatic
    val instance: AppStartupHelper get() = this

    @JvmStatic
    fun init(context: Context?) {
        AppHelper.getInstance().getMmkv()
    }

    /** true on the first open of a day */
    fun isFirstOpenToday(): Boolean {
        val today = TimeUtils.date2String(Date(), DateFormats.YYYY_MM_DD)
        val last = AppHelper.getInstance().getStorage().getString(KEY_LAST_OPEN_DAY)
        return last == null || !last.startsWith(today)
    }
}

/**
 * What finding luggage tags needs: the location permission, asked on the activity in front, and the
 * phone's location switched on. isGranted and hasPermission, request and requestPermission are one
 * step each.
 */
object BlePermissionHelper {
    private const val REQUEST_CODE = 0x42
    private val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @JvmStatic
    fun isGranted(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(Utils.getApp(), it) == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasPermission() = isGranted()

    @JvmStatic
    fun request() {
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    @JvmStatic
    fun requestPermission() = request()

    @JvmStatic
    fun isLocationEnabled(): Boolean {
        val manager = Utils.getApp().getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager
        return manager.isProviderEnabled(SystemLocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(SystemLocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun openLocationSettings() {
        Utils.getApp().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The station the station board starts with. */
object DefaultStationUtil {
    @JvmStatic
    fun defaultStation(): NewCity = NewCity("北京", "BJP")
}

/**
 * Pictures taken with the camera: a new file in the app's pictures (given to the camera by its
 * MediaStore link), and the file path of a picture's link. The other names hand on here.
 */
object ImageFileUtils {
    @JvmStatic
    fun createImageUri(context: Context): Uri? = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
    )

    @JvmStatic
    fun createUri(context: Context) = createImageUri(context)

    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? = uri?.let { BlankjUriUtils.uri2File(it)?.absolutePath }

    @JvmStatic
    fun getRealPath(context: Context?, uri: Uri?) = getPath(context, uri)
}

object PhotoPathUtils {
    @JvmStatic
    fun createImageUri(context: Context) = ImageFileUtils.createImageUri(context)

    @JvmStatic
    fun getRealPath(context: Context?, uri: Uri?) = ImageFileUtils.getPath(context, uri)
}

/** The file behind a picture's link. */
object UriUtils {
    @JvmStatic
    fun toFile(context: Context?, uri: Uri?): File? = uri?.let { BlankjUriUtils.uri2File(it) }

    @JvmStatic
    fun getPath(context: Context?, uri: Uri?): String? = toFile(context, uri)?.absolutePath
}

/**
 * The home page's layout modules: the one handed to the page's callback (type 1), the chosen-goods
 * texts (type 2) and the bottom provider's icon (type 3), each the first module of its type.
 */
object LayoutConfigUtils {
    private fun first(configList: List<LayoutConfigResponse>?, type: Int) = configList?.firstOrNull { it.moduleType == type }

    @JvmStatic
    fun findCallbackConfig(configList: List<LayoutConfigResponse>?) = first(configList, 1)

    @JvmStatic
    fun findSelectedConfig(configList: List<LayoutConfigResponse>?) = first(configList, 2)

    @JvmStatic
    fun findProviderConfig(configList: List<LayoutConfigResponse>?) = first(configList, 3)

    /** the title and subtitle of the module's entry at place 1 */
    @JvmStatic
    fun showSelected(config: LayoutConfigResponse?, titleView: TextView?, subTitleView: TextView?) {
        val info = config?.moduleConfigList?.firstOrNull { it.locIndex == 1 } ?: return
        titleView?.text = info.title
        subTitleView?.text = info.subTitle
    }

    /** the icon of the module's first entry */
    @JvmStatic
    fun showProvider(config: LayoutConfigResponse?, imageView: ImageView, context: Context) {
        val icon = config?.moduleConfigList?.firstOrNull()?.icon ?: return
        imageView.visibility = View.VISIBLE
        Glide.with(context).load(icon).into(imageView)
    }
}

/** The position of the phone: the program's location service. */
object LocationManager {
    @JvmStatic
    fun getInstance() = com.fenvolia.train.commonres.utils.LocationManager
}

/** The slide captcha: the program's set-up of the captcha view. */
object SmCaptchaHelper {
    @JvmStatic
    fun initCaptcha(
        view: SmCaptchaWebView,
        onResult: ((Int) -> Unit)?,
        onError: ((Int) -> Unit)?,
        onReady: (() -> Unit)?,
        onSuccess: ((CharSequence, Boolean) -> Unit)?
    ) = SmCaptchaUtil.initSmCaptchaWebView(view, onResult, onError, onReady) { data, robot -> onSuccess?.invoke(data ?: "", robot) }
}

/** The authority of the app's file provider, for the photo picker. */
object PhotoConfig {
    @JvmStatic
    fun getConfig(): String = Utils.getApp().packageName + ".fileprovider"
}

/** Small settings of the after-sale form's views. */
object ViewDrawableUtils {
    /** a text box that takes several lines of description */
    @JvmStatic
    fun setupInput(editText: EditText) {
        editText.isSingleLine = false
        editText.setHorizontallyScrolling(false)
    }

    @JvmStatic
    fun setMaxLength(editText: EditText, maxLength: Int) {
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /** an icon at the start of a text */
    @JvmStatic
    fun setDrawable(view: TextView, drawableRes: Int) = view.setDrawableRightLeft(drawableRes)
}

/** an icon as the view's only content (its start drawable, no text) */
fun TextView.setIconDrawable(drawableRes: Int) {
    text = ""
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

/** an icon at the start of the text (setDrawable and leftDrawable are other names) */
fun TextView.setDrawableRightLeft(drawableRes: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
}

fun TextView.setDrawable(drawableRes: Int) = setDrawableRightLeft(drawableRes)

fun TextView.leftDrawable(drawableRes: Int) = setDrawableRightLeft(drawableRes)

fun TextView.setTextWithColor(value: CharSequence?, color: Int) {
    text = value
    setTextColor(color)
}
