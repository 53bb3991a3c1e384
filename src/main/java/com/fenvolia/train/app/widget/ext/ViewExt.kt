/*
 * Extension helpers for Android views: null-tolerant text setters, visibility and enabled-state
 * toggles, a click throttle, rendering a view into a Bitmap, a null-branch helper, and WebView
 * setup. Most are single property writes. The click throttle keeps its timestamp in one top-level
 * variable shared by every view that uses it, and toBitmap relies on createBitmapSafely to retry
 * allocation after an OutOfMemoryError.
 */
package com.fenvolia.train.app.widget.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Editable
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import java.io.File

fun View.contentDescription(charSequence: CharSequence) {
    this.contentDescription = charSequence
}

fun TextView.text(value: CharSequence?) {
    // A null value becomes an empty string, so the view is cleared rather than showing "null".
    text = value ?: ""
}

fun EditText.text(value: CharSequence?) {
    // EditText holds an Editable, so the value is wrapped first; null gives an empty Editable.
    text = Editable.Factory.getInstance().newEditable(value ?: "")
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * 根据返回值执行相应操作
 */
fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * 根据返回值执行相应操作
 */
fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * 是否可见，执行相应操作
 */
fun View.isVisibility(): Boolean {
    return visibility == View.VISIBLE
}

/**
 * One process-wide timestamp, where 0 means no click yet; a click on any throttled view blocks
 * clicks on every other throttled view within the interval.
 */
var lastClickTime: Long = 0

/**
 * 给控件设置重复点击的时间间隔
 * @param interval Long
 * @param action (View) -> Unit
 */
inline fun View.clickNoRepeat(interval: Long = 500, crossinline action: (view: View) -> Unit) {
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // With the default 500: a click at 1000 runs, one at 1300 is dropped without moving the
        // timestamp, and one at 1500 runs.
        if (lastClickTime == 0L || currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            action(it)
        }
    }
}

/**
 * 将view转换为Bitmap
 * @receiver View
 * @param width Float
 * @param config Config
 * @return Bitmap?
 */
fun View.toBitmap(width: Float = 1.0f, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap? {
    (this as? ImageView)?.drawable?.run {
        if (this is BitmapDrawable) {
            // An ImageView holding a BitmapDrawable returns that drawable's own bitmap, ignoring
            // the scale, the config and the white background.
            return bitmap
        }
    }
    clearFocus()
    // Here width is a scale factor: a 200x100 view with 0.5 gives a 100x50 bitmap, and one retry
    // is allowed after an OutOfMemoryError.
    val bitmap = createBitmapSafely((this.width * width).toInt(),
        (this.height * width).toInt(),
        config,
        1)
    if (bitmap != null) {
        val canvas = Canvas()
        canvas.setBitmap(bitmap)
        canvas.save()
        // Draw background
        canvas.drawColor(Color.WHITE)
        // Scaling the canvas by the same factor makes draw fit the whole view into the smaller
        // bitmap.
        canvas.scale(width, width)
        // Draw view's content
        draw(canvas)
        // Restore canvas
        canvas.restore()
        // Detaches the bitmap so the canvas no longer holds it once it is returned.
        canvas.setBitmap(null)
    }
    return bitmap
}

/**
 * 安全创建位图
 * @param width Int
 * @param height Int
 * @param config Bitmap.Config
 * @param attempts Int
 * @return Bitmap?
 */
fun createBitmapSafely(
    width: Int,
    height: Int,
    config: Bitmap.Config,
    attempts: Int,
): Bitmap? {
    try {
        return Bitmap.createBitmap(width, height, config)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
        // attempts counts retries: with 1, createBitmap is tried twice with a GC request in
        // between, and if both fail the result is null.
        if (attempts > 0) {
            System.gc()
            return createBitmapSafely(width, height, config, attempts - 1)
        }
    }
    return null
}

/**
 * 给控件设置可点击等所有的事件
 * @receiver View
 */
fun View.getAll() {
    isEnabled = true
    isClickable = true
    isFocusable = true
    isFocusableInTouchMode = true
}

/**
 * 给控件设置不可点击等所有的事件
 * @receiver View
 */
fun View.lostAll() {
    isEnabled = false
    isClickable = false
    isFocusable = false
    isFocusableInTouchMode = false
}

/**
 * is not null
 * @param notNullAction 不为空的操作
 * @param nullAction1 为空的操作
 * @return
 */
inline fun Any?.notNull(notNullAction: (Any) -> Unit, nullAction1: () -> Unit) {
    // The non-null branch receives the receiver typed as Any, so callers must cast it themselves.
    if (this != null) {
        notNullAction(this)
    } else {
        nullAction1()
    }
}

/**
 * 初始化配置webview
 * @receiver WebView
 */
fun WebView.initWeb(supportZoom: Boolean = true, cacheEnabled: Boolean = true) {
    // Lets the WebView draw its whole page instead of only the visible part, which matters when it
    // is drawn into a Bitmap.
    if (Build.VERSION.SDK_INT >= 21) {
        WebView.enableSlowWholeDocumentDraw()
    }
    val webSettings: WebSettings? = settings
    webSettings?.javaScriptCanOpenWindowsAutomatically = true
    //设置js可用
    webSettings?.javaScriptEnabled = true
    //网页内容的宽度自适应屏幕 是
    // 设置加载进来的页面自适应手机屏幕
    //缓存支持
    webSettings?.run {
        cacheMode = WebSettings.LOAD_DEFAULT
        blockNetworkImage = false
        useWideViewPort = true
        savePassword = false
        loadWithOverviewMode = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        pluginState = WebSettings.PluginState.ON
        //缓存支持
        setAppCacheEnabled(cacheEnabled)
        // cacheEnabled switches app cache, DOM storage and database storage on or off together.
        domStorageEnabled = cacheEnabled
        databaseEnabled = cacheEnabled
        // 20 * 1024 * 1024 = 20,971,520 bytes, the app cache size limit.
        setAppCacheMaxSize(20 * 1024 * 1024)
        // Points the app cache at this app's cache directory.
        File(context.cacheDir.absolutePath)?.run { setAppCachePath(absolutePath) }
        allowFileAccess = true
        // Appends "; android_OS,gaolvapp," and the app's version name to the existing user agent
        // string.
        userAgentString =
            userAgentString + "; android_OS,gaolvapp," + AppUtils.getAppVersionName()

        if (Build.VERSION.SDK_INT >= 21) {
            // Compatibility mode lets HTTPS pages load some HTTP content.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        setSupportZoom(supportZoom) //是否可以缩放
        // The built-in zoom controls are always enabled, while setSupportZoom above decides
        // whether the page can zoom at all.
        builtInZoomControls = true
    }

}
