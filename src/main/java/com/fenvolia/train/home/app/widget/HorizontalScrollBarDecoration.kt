/*
 * Draws a fixed-size horizontal scrollbar centred at the bottom of a RecyclerView, on top of its
 * items. It has a light grey track 40dp wide and a 19dp blue thumb. The thumb's left edge slides
 * along the track in proportion to the horizontal scroll offset. When the content does not
 * overflow, the blue thumb covers the whole track instead.
 */
package com.fenvolia.train.home.app.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        //滚动条宽高
        val barHeight = SizeUtils.dp2px(3f)
        val barWidth = SizeUtils.dp2px(40f)
        val miniBarWidth = SizeUtils.dp2px(19f)

        //横向滚动条margin bottom
        val marginBottom = SizeUtils.dp2px(0f)

        //滚动条起始位置
        val baseX = (parent.width / 2 - barWidth / 2).toFloat()
        val baseY = (parent.height - marginBottom - barHeight).toFloat()
        // A new Paint is built on each draw pass, and its round cap adds half the stroke width
        // beyond both ends of every line.
        val paint = Paint()

        //抗锯齿
        paint.isAntiAlias = true
        //设置画笔颜色
        paint.color = Color.parseColor("#FFEAEAEA")
        //设置为圆角
        paint.strokeCap = Paint.Cap.ROUND
        //线宽
        paint.strokeWidth = barHeight.toFloat()

        //绘制底线
        c.drawLine(baseX, baseY, baseX + barWidth, baseY, paint)

        //滑块长度(在recyclerView中我们能看到的内容宽度),即滑块可滑动区域长度
        val extent = parent.computeHorizontalScrollExtent()

        //scrollRange总长度(所有内容宽度)
        val scrollRange = parent.computeHorizontalScrollRange()

        //从scrollOffset - 0位置开始将scrollExtent这么长的内容显示在recyclerView中
        val scrollOffset = parent.computeHorizontalScrollOffset()
        // This is how far the content can really scroll; zero or less means everything fits inside
        // the view.
        val realScrollX = (scrollRange - extent).toFloat()
        // Example: with range 3000, extent 1000 and offset 1000, realScrollX is 2000 and the
        // fraction is 0.5. The thumb then starts half of (barWidth − miniBarWidth), about 10.5dp,
        // right of baseX.
        if (realScrollX > 0) {
            //*(barWidth - miniBarWidth)是因为：baseX + barWidth这段长度是总长度
            //baseX + barWidth - miniBarWidth 才是滑块可滑动的区域
            //所以实时scrollX应该在此区域改变，而不是在原总长度里面改变
            val realLeft = (barWidth - miniBarWidth) * (scrollOffset / realScrollX)

            //绘制滑块
            paint.color = Color.parseColor("#FF0075F5")
            c.drawLine(baseX + realLeft, baseY, baseX + miniBarWidth + realLeft, baseY, paint)
        } else {
            paint.color = Color.parseColor("#FF0075F5")
            c.drawLine(baseX, baseY, baseX + barWidth, baseY, paint)
        }
    }
}
