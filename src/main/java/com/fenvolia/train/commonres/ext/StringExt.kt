/*
 * Null-tolerant helpers for strings, lists and arbitrary values that return a fallback such as "",
 * 0, null or "--" instead of throwing, plus masking helpers and two TextView layout routines. The
 * TextView routines post to the view so they can read the laid-out line count and line widths.
 * They then rebuild the text with SpanUtils as a bold title followed by a smaller 12sp suffix,
 * joined by a newline or a tab depending on how wide the title is compared with a fraction of the
 * app screen width. toStrings resolves isNotEmpty to the nullable CharSequence extension declared
 * in this file.
 */
package com.fenvolia.train.commonres.ext

import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenvolia.train.commonres.R

/**
 * 空字符串处理
 * @return String
 */
fun String?.toStrings() = if (this.isNotEmpty()) this!!  else ""

/**
 * 字符串转int
 */
fun String?.stringToInt() = kotlin.runCatching {
    // Null gives 0 through the elvis. Non-numeric text such as "12a" throws NumberFormatException,
    // which runCatching turns into 0. "42" gives 42.
    this?.toInt() ?: 0
}.getOrDefault(0)

/**
 * json字符串转对象
 */
fun <T> String?.fromJson(type: Class<T>) = runCatching {
    // Any exception during parsing, including one from malformed JSON, becomes null, so callers
    // must handle a null result.
    GsonUtils.fromJson(this, type)
}.getOrNull()


/**
 *  将 content:/media 替换为 content://media
 * */
fun String?.changeUrl4Image(): String = this?.takeIf { it.contains("content:/media") }?.replace("content:/media","content://media") ?: this ?: ""

/**
 * 将 startId 到 endId 之间的字符替换为 use
 */
fun String?.replaceWithStar(startId: Int = 3, endId: Int = 7, use: String = "****"): String {
    // Both indices must fit inside the string, so "12345" with the defaults (3, 7) comes back
    // unchanged. Null becomes "".
    if (this.isNullOrEmpty() || this.length < startId || this.length < endId) return this ?: ""
    // StringBuilder.replace swaps the half-open range [startId, endId). With the defaults,
    // "13812345678" becomes "138****5678".
    return StringBuilder(this).replace(startId, endId, use).toString()
}

/**
 * 隐藏部分字符的通用方法
 * @param prefixLen 显示前几位
 * @param suffixLen 显示后几位
 * @param hiddenChar 替换的字符
 */
fun String?.formatHidden(prefixLen: Int, suffixLen: Int, hiddenChar: Char): String {
    if (this == null) return ""
    // When the visible prefix and suffix already cover the whole string, nothing is left to hide,
    // so it is returned untouched.
    if (this.length <= prefixLen + suffixLen) return this

    val array = this.toCharArray()
    // 替换中间部分
    for (i in prefixLen until array.size - suffixLen) {
        // Example: "abcdefgh" with prefixLen 2, suffixLen 2 and '*' masks indices 2 to 5, giving
        // "ab****gh".
        array[i] = hiddenChar
    }
    return String(array)
}

/**
 * 字符串末尾不是"站"时拼接"站"
 * */

fun String?.lastIndexContains(): String {
    // The last character as a String, or "" when the receiver is null or empty.
    val last = this?.lastOrNull()?.toString() ?: ""
    return if (last.isNotEmpty()) {
        // "abc" becomes "abc站", "abc站" is unchanged, and null or "" gives "".
        if (last == "站") this ?: ""
        else {
            "${this}站"
        }
    } else ""
}

/**
 * CharSequence 是否非空（null 视为空）
 */
fun CharSequence?.isNotEmpty() = !TextUtils.isEmpty(this)

/**
 * TextView根据自身宽度和展示的文字内容 动态展示内容
 */
fun TextView.checkWidthAndShow(str: String, flag: Int) {
    // post defers the work until after layout, so lineCount and layout are filled in. The text is
    // read when the runnable runs, not when this is called.
    post {
        // The threshold is half of ScreenUtils.getAppScreenWidth(). The hotel variant below uses 0.8.
        val dMaxWidth = ScreenUtils.getAppScreenWidth() * 0.5
        // The branch depends on how many lines the title wrapped to.
        when (this.lineCount) {
            1 -> {
                // A single line wider than half the screen pushes the suffix onto a new line;
                // otherwise the suffix follows a tab on the same line. flag 1 selects the
                // alternate colour pair for both the title and the suffix.
                if (layout.getLineWidth(0) > dMaxWidth) {
                    SpanUtils.with(this)
                        .append("${text}\n")
                        .setForegroundColor(if (flag == 1) R.color._8A8A8A.color else R.color._3C3C3C.color)
                        .setBold()
                        .append(str)
                        .setFontSize(12, true)
                        .setForegroundColor(if (flag == 1) R.color._B6BCBF.color else R.color.text_86.color)
                        .setLineHeight(22, 2)
                        .create()
                } else
                    SpanUtils.with(this)
                        .append("${text}\t")
                        .setForegroundColor(if (flag == 1) R.color._8A8A8A.color else R.color._3C3C3C.color)
                        .setBold()
                        .append(str)
                        .setFontSize(12, true)
                        .setForegroundColor(if (flag == 1) R.color._B6BCBF.color else R.color.text_86.color)
                        .setLineHeight(22, 2)
                        .create()

            }
            // start becomes the index where the second line begins, and temp is 5/7 of it. For
            // example, a first line of 14 characters gives start 14 and temp 10, so 24 characters
            // are kept before "...".
            2 -> {
                var start: Int = 0
                var temp: Int = 0
                (layout.getLineStart(1)
                    .also { start = it; temp = start * 5 / 7 })
                if (layout.getLineWidth(1) > dMaxWidth) {
                    // When the cut index would run past the end of the text, no span is built and
                    // the view keeps its current text.
                    if (start + temp <= text.length)
                        SpanUtils.with(this)
                            .append("${text.subSequence(0, start + temp)}...\t")
                            .setForegroundColor(if (flag == 1) R.color._8A8A8A.color else R.color._3C3C3C.color)
                            .setBold()
                            .append(str)
                            .setFontSize(12, true)
                            .setForegroundColor(if (flag == 1) R.color._B6BCBF.color else R.color.text_86.color)
                            .setLineHeight(22, 2)
                            .create()
                } else {
                    SpanUtils.with(this)
                        .append("${text}\t")
                        .setForegroundColor(if (flag == 1) R.color._8A8A8A.color else R.color._3C3C3C.color)
                        .setBold()
                        .append(str)
                        .setFontSize(12, true)
                        .setForegroundColor(if (flag == 1) R.color._B6BCBF.color else R.color.text_86.color)
                        .setLineHeight(22, 2)
                        .create()
                }
            }
            else -> {
                // Zero, three or more lines land here. The same 12/7 cut is applied when the
                // second line is wider than half the screen.
                var start: Int = 0
                var temp: Int = 0
                (layout.getLineStart(1)
                    .also { start = it; temp = { start * 5 / 7 }.invoke() })
                if (layout.getLineWidth(1) > dMaxWidth)
                    SpanUtils.with(this)
                        .append("${text.subSequence(0, start + temp)}...\t")
                        .setForegroundColor(if (flag == 1) R.color._8A8A8A.color else R.color._3C3C3C.color)
                        .setBold()
                        .append(str)
                        .setFontSize(12, true)
                        .setForegroundColor(if (flag == 1) R.color._B6BCBF.color else R.color.text_86.color)
                        .setLineHeight(22, 2)
                        .create()
                else
                    SpanUtils.with(this)
                        .append("${text}\t")
                        .setForegroundColor(if (flag == 1) R.color._8A8A8A.color else R.color._3C3C3C.color)
                        .setBold()
                        .append(str)
                        .setFontSize(12, true)
                        .setForegroundColor(if (flag == 1) R.color._B6BCBF.color else R.color.text_86.color)
                        .setLineHeight(22, 2)
                        .create()
            }
        }
    }
}


/**
 * TextView根据自身宽度和展示的文字内容 动态展示内容
 */
fun TextView.checkHotelWidthAndShow(str: String) {
    post {
        // Unlike checkWidthAndShow, this variant compares only the last line, against 0.8 of the
        // screen width using >=. The title keeps its existing colour.
        val dMaxWidth = ScreenUtils.getAppScreenWidth() * 0.8
        if (this.layout.getLineWidth(this.lineCount - 1) >= dMaxWidth) {
            SpanUtils.with(this)
                .append("${text}\n")
                .setBold()
                .append(str)
                .setFontSize(12, true)
                .setForegroundColor(R.color.text_86.color)
                .setLineHeight(22, 2)
                .create()
        } else
            SpanUtils.with(this)
                .append("${text}\t")
                .setBold()
                .append(str)
                .setFontSize(12, true)
                .setForegroundColor(R.color.text_86.color)
                .setLineHeight(22, 2)
                .create()
    }
}

/**
 * 集合是否为空
 */
fun <T> List<T>?.isNotEmptyList() = this != null && this.isNotEmpty()

/**
 * Null counts as empty.
 */
fun <T> List<T>?.isEmptyList() = this == null || this.isEmpty()

/**
 * 确保集合不为空
 */
fun <T> List<T>?.isNotEmptyList(action: (List<T>) -> Unit) {
    // The action receives the smart-cast non-null list. Nothing runs for null or an empty list.
    if (this != null && this.isNotEmpty()) action.invoke(this)
}

/**
 * True for any non-null receiver, so it is always true when T is a non-null type.
 */
val <T> T.isNotEmptyObj: Boolean
    get() = this != null

/**
 * A property whose name starts with "is" compiles to a getter with that same name, so JvmName
 * gives this function a distinct JVM name to avoid a signature clash.
 */
@JvmName("isNotEmptyObject")
fun <T> T.isNotEmptyObj(): Boolean = this != null

/**
 * 判空处理
 */
inline fun <T> T.isNotEmptyObj(action: (T) -> Unit) {
    // Being inline, the action body is inlined at the call site and runs with the receiver only
    // when the receiver is non-null.
    if (this != null) action.invoke(this)
}

/**
 * Null and "" both become the placeholder "--".
 */
fun String?.toLeverage(): String = if (TextUtils.isEmpty(this)) {
    "--"
} else {
    // The receiver is already known to be non-empty here; the elvis only satisfies the non-null
    // return type.
    this?:""
}
