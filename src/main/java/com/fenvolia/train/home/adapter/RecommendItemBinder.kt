/*
 * Binds the home recommend module. It shows or hides the title by the module's flag and then
 * builds a two-column grid of the module's ads. The ad count goes both to RecommendItemAdapter as
 * its type and to the span lookup, so the two agree on which last cell is full width. A click
 * sends a banner click event, and a non-null jump URL is written to the view model's cityName
 * value.
 */
package com.fenvolia.train.home.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonsdk.sensors.ScBannerClickBean
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemRecommendBean
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class RecommendItemBinder(private val homePageViewModel: HomePageViewModel): QuickItemBinder<ItemRecommendBean>() {
    override fun getLayoutId(): Int = R.layout.home_recommend_item
    override fun convert(holder: BaseViewHolder, data: ItemRecommendBean) {
        val tvItemRecommend=holder.itemView.findViewById<TextView>(R.id.tv_item_recommend)
        val appLayoutModule=data.appLayoutModule
        val adAppListRes=appLayoutModule.adAppListRes
        if(appLayoutModule.titleVisibleFlag){
            tvItemRecommend.visible()
            tvItemRecommend.text(appLayoutModule.title)
        }else{
            tvItemRecommend.gone()
        }
        // A null adAppListRes or adList skips the grid setup, leaving the list as the previous
        // bind left it.
        adAppListRes?.run {
            adList?.run adList@{
                holder.itemView.findViewById<RecyclerView>(R.id.recommend_recycle_view).run {
                    // A new adapter and layout manager are built on every bind, so nothing from an
                    // earlier bind carries over.
                    val adapter = RecommendItemAdapter(arrayListOf(),this@adList.size)
                    val manager = GridLayoutManager(this@RecommendItemBinder.context,2)
                    this.layoutManager=manager
                    // a last item on an even position takes both columns
                    manager.setSpanSizeLookup(object :GridLayoutManager.SpanSizeLookup(){
                        // For example, with 5 ads, positions 0 to 3 take one column each and
                        // position 4 takes both. With 4 ads every cell takes one column, because
                        // the last position, 3, is odd.
                        override fun getSpanSize(position: Int): Int =
                            if(position==this@adList.size-1&&position%2==0){
                               2
                            }else{
                              1
                            }

                    })
                    this.adapter = adapter
                    // The data goes in after the adapter is attached. adList is passed in directly
                    // as the adapter's list.
                    adapter.setList(this@adList)
                    adapter.setNbOnItemClickListener {adapter,_,position->
                        (adapter.data[position] as Ad).apply ad@{
                            val city=realCity
                            ScDataAPIUtil.bannerSensorsData(ScBannerClickBean().apply {
                                banner_belong_area=StringUtils.getString(R.string.home_guding)
                                banner_rank=1
                                page_type=StringUtils.getString(R.string.home_string_home)
                                banner_name=BannerUtil.getBannerType(bizType.toStrings())
                                // banner_id takes the ad's own id, while activity_id takes bizId,
                                // with 0 when it is null.
                                banner_id=this@ad.id
                                city_id=city.regionCode.toLong()
                                city_name=city.regionName
                                activity_name=bizName.toStrings()
                                activity_id=bizId?:0
                                url=jumpUrl
                            })
                            jumpUrl?.run {
                                homePageViewModel.cityName.value=jumpUrl
                            }
                        }

                    }
                }
            }
        }


    }
}
