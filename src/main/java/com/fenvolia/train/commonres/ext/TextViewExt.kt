/*
 * Extension functions on TextView that set text, colored spans, compound drawables and padding,
 * plus helpers that take a nullable receiver and do nothing when the view is null. The drawable
 * helpers load or take a Drawable, give it square bounds converted from dp to px, then pass it to
 * setCompoundDrawables. The end-text helpers remove drawables and reset minimum sizes, so the view
 * can shrink to fit its text.
 */
package com.fenvolia.train.commonres.ext

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import java.util.regex.Matcher
import java.util.regex.Pattern

// TextView相关的扩展方法


/**
 * 设置带*号的文本提示
 */
fun TextView.textWithAsterisk(str: String) {
    // SpanUtils appends the string in the default color, then an asterisk colored #F9533A, and
    // create() applies the result to this TextView.
    SpanUtils.with(this)
        .append(str)
        .append("*").setForegroundColor(Color.parseColor("#F9533A"))
        .create()
}

/**
 * 为edtText 添加中划线
 */
fun TextView.dashText(flags: Int = Paint.STRIKE_THRU_TEXT_FLAG) = apply {
    paint.isAntiAlias = true
    paint.flags = flags
}

fun TextView?.mText(): String {
    return this?.text.toString().trim()
}

fun TextView?.text(text: CharSequence?) {
    if (this == null)
        return
    this.text = text
}

fun TextView?.isEmptyText(text: CharSequence?) {
    // Unlike text(), null or empty input leaves the current text unchanged instead of clearing it.
    if (this == null || text.isNullOrEmpty())
        return
    this.text = text
}

fun TextView?.setTextVisibleOrGone(content: String?) {
    // TextUtils.isEmpty treats both null and "" as empty; in that case the view becomes GONE and
    // keeps its old text.
    val visible = !TextUtils.isEmpty(content)
    this?.let {
        if (visible) {
            this.text(content)
        }
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

fun TextView?.text4Html(text: CharSequence?) {
    if (this == null || text.isNullOrEmpty())
        return
    // The string is parsed as HTML markup; null or empty input is ignored.
    this.text = Html.fromHtml(text.toString())
}

fun TextView.setStartDrawableImageAndText(res: Int, text: String, size: Float = 16f, drawablePadding: Float = 8f) {
    setText(text)
    val drawable = ResourceUtils.getDrawable(res)
    // setCompoundDrawables draws with the bounds as given, so they must be set first; with the
    // default 16 dp and a density of 2, the drawable is 32x32 px.
    drawable.setBounds(0, 0, SizeUtils.dp2px(size), SizeUtils.dp2px(size))
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = SizeUtils.dp2px(drawablePadding)
}

fun TextView.setStartDrawableImageAndText(drawable: Drawable, text: String, size: Float = 16f, drawablePadding: Float = 8f) {
    setText(text)
    // The caller's drawable instance has its bounds changed in place.
    drawable.setBounds(0, 0, SizeUtils.dp2px(size), SizeUtils.dp2px(size))
    setCompoundDrawables(drawable, null, null, null)
    compoundDrawablePadding = SizeUtils.dp2px(drawablePadding)
}


/**
 * 设置文字右边加图片
 */
fun TextView.setEndDrawableImageAndText(res: Int, text: String, color: Int? = null, bounds: Float = 16f, drawablePadding: Float = 8f) {
    setText(text)
    // color is a color resource id resolved by ColorUtils.getColor; null keeps the current text
    // color.
    color?.run {
        setTextColor(ColorUtils.getColor(color))
    }
    val drawable = ResourceUtils.getDrawable(res)
    drawable.setBounds(0, 0, SizeUtils.dp2px(bounds), SizeUtils.dp2px(bounds))
    setCompoundDrawables(null, null, drawable, null)
    compoundDrawablePadding = SizeUtils.dp2px(drawablePadding)
}

/**
 * 设置文字右边加图片
 */
fun TextView.setEndDrawableImage(res: Int, size: Float = 16f, padding: Float = 20f, usePadding: Boolean = false) {
    // Text is cleared so only the drawable shows; setPadding replaces all four sides, so the other
    // sides become 0.
    this.text = ""
    val drawable = ResourceUtils.getDrawable(res)
    drawable.setBounds(0, 0, SizeUtils.dp2px(size), SizeUtils.dp2px(size))
    if (usePadding) {
        setPadding(0, 0, SizeUtils.dp2px(padding), 0)
    }
    setCompoundDrawables(null, null, drawable, null)
}

/**
 * 设置文字左边加图片
 */
fun TextView.setStartDrawableImage(res: Int, size: Float = 16f, padding: Float = 20f, usePadding: Boolean = false) {
    // Same as setEndDrawableImage, but the drawable and optional padding go on the start side.
    this.text = ""
    val drawable = ResourceUtils.getDrawable(res)
    drawable.setBounds(0, 0, SizeUtils.dp2px(size), SizeUtils.dp2px(size))
    if (usePadding) {
        setPadding(SizeUtils.dp2px(padding), 0, 0, 0)
    }
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setEndText4(text: String, color: Int, padding: Float = 20f) {
    // Both the TextView minimums and the View minimums are reset to 0, so the view can shrink to
    // its text.
    minHeight = 0
    minWidth = 0
    minimumHeight = 0
    minimumWidth = 0
    setText(text)
    setTextColor(ColorUtils.getColor(color))
    setCompoundDrawables(null, null, null, null)
    setPadding(0, 0, SizeUtils.dp2px(padding), 0)
}

/**
 * Unlike setEndText4, color is a raw color int and padding is already in px; null content clears
 * the text through text().
 */
fun TextView.setEndText4Int(content: String?, color: Int, padding: Int = SizeUtils.dp2px(20f)) {
    minHeight = 0
    minWidth = 0
    minimumHeight = 0
    minimumWidth = 0
    text(content)
    setTextColor(color)
    setCompoundDrawables(null, null, null, null)
    setPadding(0, 0, padding, 0)
}

fun TextView.setHighlightText(text: String, highText: String) {
    // 创建一个 SpannableString 对象
    val spannable = SpannableString(text)
    // 创建一个 Pattern 对象，用于匹配被高亮显示的文本
    val pattern: Pattern = Pattern.compile(Pattern.quote(highText))
    // 创建一个 Matcher 对象，用于在 SpannableString 中查找匹配的文本
    val matcher: Matcher = pattern.matcher(spannable)
    // 循环查找匹配的文本，直到找不到更多的匹配文本为止
    while (matcher.find()) {
        // 获取匹配到的文本的开始和结束位置
        val start: Int = matcher.start()
        val end: Int = matcher.end()
        // 将匹配到的文本颜色设置为蓝色
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#007AFF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // 将 SpannableString 对象设置为 TextView 的文本内容
    setText(spannable)
}
