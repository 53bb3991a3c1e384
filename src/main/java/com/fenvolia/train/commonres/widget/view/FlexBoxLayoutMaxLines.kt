/*
 * Flexbox layout manager that caps its flex lines at maxLines itself while the base class limit
 * stays unset. Each time the lines are read, it tells a callback how many items remain visible.
 */
package com.fenvolia.train.commonres.widget.view

import android.content.Context

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

import kotlin.ReplaceWith

import kotlin.jvm.JvmOverloads

class FlexBoxLayoutMaxLines @JvmOverloads constructor(
    context: Context?,
    flexDirection: Int = 0,
    flexWrap: Int = 0,
    position: Int = 0,
    isUpShowListener: ((itemCount: Int, lines: Int, line: Int) -> Unit)
) :
    FlexboxLayoutManager(context, flexDirection, flexWrap) {

    private val position = position
    private val isUpShowListener = isUpShowListener

    private var maxLines = -1

    override fun getFlexLinesInternal(): MutableList<FlexLine> {
        val totalLines = super.getFlexLinesInternal()

        val totalLineCount = totalLines.size
        val maxLine = maxLines
        if (maxLine in 1 until totalLineCount) {
            totalLines.subList(maxLine, totalLineCount).clear()
        }
        var itemCount = 0
        flexLines.forEach {
            itemCount += it.itemCount
        }
        isUpShowListener.invoke(itemCount, maxLines, position)

        return totalLines
    }

    @Deprecated (
        message = "",
        replaceWith = ReplaceWith("NOT_SET", "com.google.android.flexbox.FlexboxLayoutManager.NOT_SET")
        )
    override fun getMaxLine() = FlexboxLayoutManager.NOT_SET

    override fun setMaxLine(maxLine: Int) {
        this.maxLines = maxLine
    }

    fun getMaxLines() = maxLines

    init {
        // The overridden setMaxLine stores the base limit into maxLines, and clearing the base
        // limit afterwards stops the base class from trimming on its own.
        setMaxLine(super.getMaxLine())
        super.setMaxLine(FlexboxLayoutManager.NOT_SET)
    }
}
