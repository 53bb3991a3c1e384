package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * 特殊字符过滤: an insertion that holds any punctuation or symbol (half- or full-width) is
 * dropped whole.
 */
class SpeChaFilter : InputFilter {
    var speChat: Pattern =
        Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"_\\-￥…（）—【】‘；：”“’。，、？！《》·]")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val matcher = speChat.matcher(source ?: "")
        return if (matcher.find()) "" else null
    }
}
