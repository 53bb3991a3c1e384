/*
 * Caps typed text by a weighted length: characters in CJK, CJK punctuation, full-width and general
 * punctuation blocks count as two, all others as one. filter measures the field's current text
 * with calculateLength, then admits incoming characters one by one, adding each weight from
 * isChineseChar, until the running total reaches the limit given to the constructor.
 */
package com.fenvolia.train.commonres.utils.filters

import android.text.InputFilter
import android.text.Spanned
import java.lang.Character.UnicodeBlock

class ChineseLengthFilter(private val length: Int): InputFilter {

    // 计算字符串长度（中文两个字符，非中文一个字符）
    private fun calculateLength(source: Spanned): Int {
        var charCount = 0
        for(i in source.indices) {
            val char = source[i]
            if (isChineseChar(char)) {
                charCount += 2
            }else {
                charCount += 1
            }
        }

        return charCount
    }

    private fun isChineseChar(c: Char): Boolean {
        val ub = UnicodeBlock.of(c)
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                ub == UnicodeBlock.GENERAL_PUNCTUATION
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // 计算已输入内容的字符长度
        val totalLength = calculateLength(dest)
        val builder =StringBuilder()
        var endLength = totalLength
        // A field already at or past the limit rejects the whole insertion with an empty result.
        if (totalLength < length) {
            for (i in source.indices) {
                builder.append(source[i].apply {
                    if (isChineseChar(this)){
                        endLength += 2
                    }else{
                        endLength++
                    }
                })
                // The character that reaches or passes the limit is still kept: with a limit of 10
                // and 8 used, typing "中文" keeps "中" for a total of 10.
                if (endLength >= length) {
                    break
                }
            }
        }else{
            return ""
        }
        // Leading and trailing whitespace of the kept text is dropped.
        return builder.toString().trim()
    }
}
