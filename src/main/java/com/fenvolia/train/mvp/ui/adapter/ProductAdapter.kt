/*
 * Binds product filter groups. Each Classify row shows its title and a nested RecyclerView of its
 * des options, laid out by FlowLayoutManager through the inner FlowAdapter. Tapping an option
 * toggles the isSelect flag on that Des object, so the selection state lives in the data list
 * itself. For groups titled 出发车站 or 到达车站, the option text is first passed through
 * lastIndexContains.
 */
package com.fenvolia.train.mvp.ui.adapter

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.Product
import com.fenvolia.train.app.widget.SpaceItemDecoration
import com.fenvolia.train.app.widget.citypicker.adapter.decoration.FlowLayoutManager
import com.fenvolia.train.app.widget.ext.lastIndexContains
import com.fenvolia.traintravel.R
import com.jess.arms.utils.ArmsUtils
import java.util.ArrayList

class ProductAdapter(classifies: ArrayList<Product.Classify>) :
    BaseQuickAdapter<Product.Classify, BaseViewHolder>(R.layout.product_item, classifies) {

    private val tag = "ProductAdapter"
    /**
     * Converts dp to pixels using the screen density and truncates the fraction. For example, 6dp
     * at density 2.75 gives 16.5, stored as 16.
     */
    private fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }

    override fun convert(holder: BaseViewHolder, item: Product.Classify) {
        Log.i(tag, "convert: ${item.title}")
        holder.setText(R.id.title, item.title)
        var recyclerView = holder.getView<RecyclerView>(R.id.des)


        // A new FlowLayoutManager is created on every bind and handed to configRecyclerView
        // together with the inner list.
        var myLayoutManager = FlowLayoutManager()

        // The view tag marks holders whose inner list already has the spacing decoration. Without
        // it, each rebind of a recycled holder would add another decoration, and the gaps would
        // grow each time.
        if (holder.itemView.getTag() == null) {

            // dp 转 px
            val itemHight = dpToPx(6f)

//      ItemDecoration 才是给 item 之间添加间距的装饰
            recyclerView.addItemDecoration(SpaceItemDecoration(itemHight))

            //保证只设置一次
            holder.itemView.setTag("item")
        }

        ArmsUtils.configRecyclerView(recyclerView, myLayoutManager)
        // A fresh FlowAdapter is built on every bind from item.des, so a recycled row never shows
        // another group's options.
        recyclerView.adapter =
            if (item.title == "出发车站" || item.title == "到达车站") FlowAdapter(item.des, true) else
                FlowAdapter(item.des)
    }

    /**
     * highlightLastIndex defaults to false; ProductAdapter only sets it for the two station
     * groups.
     */
    inner class FlowAdapter(list: ArrayList<Product.Classify.Des>, private val highlightLastIndex: Boolean = false) : BaseQuickAdapter<Product.Classify.Des, BaseViewHolder>(R.layout.flow_item, list) {
        override fun convert(holder: BaseViewHolder, item: Product.Classify.Des) {
            Log.d(tag, "convert: ${item.des}")
            val textView = holder.getView<TextView>(R.id.flow_text)
            if (item.isSelect) {
                textView.background = ArmsUtils.getDrawablebyResource(context, R.drawable.item_selected)
                textView.setTextColor(ArmsUtils.getColor(context, R.color.filter_press))
            } else {
                textView.background = ArmsUtils.getDrawablebyResource(context, R.drawable.item_un_selected)
                textView.setTextColor(ArmsUtils.getColor(context, R.color.filter_un_press))
            }
            if (highlightLastIndex){
                textView.text = item.des.lastIndexContains()
            } else {
                textView.text = item.des
            }

            holder.itemView.setOnClickListener { v: View? ->
                item.isSelect = !item.isSelect
                notifyDataSetChanged()
            }
        }

    }
}
