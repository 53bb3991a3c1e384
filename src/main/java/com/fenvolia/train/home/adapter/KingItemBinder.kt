/*
 * Multi-type feed item for an icon grid. On every bind, convert shows or hides the module title
 * and copies the module's ad list. It then builds a new grid layout manager and KingAdapter for
 * that list. Item taps go through the view model's cityName live data rather than opening anything
 * here. KingAdapter draws one cell per Ad from its name and picture path.
 */
package com.fenvolia.train.home.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemKingBean
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * The icon grid of the home feed (module 3): up to five icons a row, each the ad's picture over its
 * name; a tap hands the ad's link to the page (cityName), which follows it.
 */
class KingItemBinder(private val homePageViewModel: HomePageViewModel) : QuickItemBinder<ItemKingBean>() {

    override fun getLayoutId(): Int = R.layout.home_king_item

    override fun convert(holder: BaseViewHolder, data: ItemKingBean) {
        val module = data.appLayoutModule
        val title = holder.itemView.findViewById<TextView>(R.id.tv_home_king_title)
        // The title shows only when the flag is exactly true; a null module or a null flag hides
        // it.
        if (module?.titleVisibleFlag == true) {
            title.visible()
            title.text(module.title)
        } else {
            title.gone()
        }
        // A null module or null ad list gives an empty list. Copying into a new ArrayList keeps
        // the adapter from sharing the module's list.
        val list = ArrayList(module?.adAppListRes?.adList ?: arrayListOf())
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.king_recycle_view)
        // The column count is the ad count clamped to 1..5. For example, 3 ads give 3 columns, 8
        // ads give 5 columns over two rows, and 0 ads still give 1 column, since GridLayoutManager
        // rejects a span count below 1.
        recyclerView.layoutManager = GridLayoutManager(context, list.size.coerceIn(1, 5))
        val adapter = KingAdapter(list)
        recyclerView.adapter = adapter
        // An ad without a jumpUrl does nothing when tapped.
        adapter.setNbOnItemClickListener { a, _, position ->
            (a.data[position] as Ad).jumpUrl?.let {
                homePageViewModel.cityName.value = it
            }
        }
    }

    private class KingAdapter(list: ArrayList<Ad>) :
        BaseQuickAdapter<Ad, BaseViewHolder>(R.layout.item_home_king_item, list) {
        override fun convert(holder: BaseViewHolder, item: Ad) {
            // bizName is used first, and sellName is the fallback when bizName is null.
            holder.setText(R.id.tv_home_king_item, item.bizName ?: item.sellName)
            // adPic is a path that is appended to a fixed image host.
            loadImage(holder.getView<ImageView>(R.id.img_home_king_item), "https://img.cdn.example" + item.adPic)
        }
    }
}
