/*
 * Binds a home-page grid module using only the first ad of the module's list. If that ad's grid
 * config has a background URL, it shows the background image and fills a nested grid with one
 * column per biz entry. Before the new layout manager and its matching spacing decoration go on,
 * the decoration that matches the old span count is taken off. Clicking an entry sends a banner
 * click event, and if the entry has a jump URL, that URL is written to the view model's cityName
 * value.
 */
package com.fenvolia.train.home.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.advert.Biz
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.ext.realCity
import com.fenvolia.train.commonres.ext.setNbOnItemClickListener
import com.fenvolia.train.commonres.ext.toStrings
import com.fenvolia.train.commonres.widget.view.GridSpacingItemDecoration
import com.fenvolia.train.commonsdk.sensors.ScBannerClickBean
import com.fenvolia.train.commonsdk.sensors.ScDataAPIUtil
import com.fenvolia.train.commonservice.advert.BannerUtil
import com.fenvolia.train.home.R
import com.fenvolia.train.home.app.bean.ItemOperateBean
import com.fenvolia.train.home.viewmodel.HomePageViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/**
 * Binds the grid item. Each holder's list keeps its own adapter, and one set of spacing
 * decorations serves every holder this binder converts.
 */
class OperateItemBinder(private val homePageViewModel: HomePageViewModel):QuickItemBinder<ItemOperateBean>() {

    /**
     * These decorations are lazy and shared, so removeItemDecoration can find the same instance
     * that an earlier bind added. A new instance would never match, and the spacing would stack up
     * on every rebind.
     */
    private val gr1 by lazy { GridSpacingItemDecoration(1, SizeUtils.dp2px(7f),false) }
    private val gr2 by lazy { GridSpacingItemDecoration(2, SizeUtils.dp2px(7f),false) }
    private val gr3 by lazy { GridSpacingItemDecoration(3, SizeUtils.dp2px(7f),false) }

    override fun getLayoutId(): Int =R.layout.home_operate_item

    override fun convert(holder: BaseViewHolder, data: ItemOperateBean) {
        val operateRecycleView=holder.itemView.findViewById<RecyclerView>(R.id.operate_recycle_view)
        val operateImage=holder.itemView.findViewById<ImageView>(R.id.img_home_operate)
        // A null or empty ad list skips the whole body, so a recycled holder keeps whatever the
        // previous bind showed.
        val ad=data.appLayoutModule.adAppListRes?.adList?.firstOrNull()
        ad?.run {
            gongGeVo?.run {
                if(!TextUtils.isEmpty(backgroundUrl)){
                    operateImage.visible()
                    bizList?.run {
                        // swap the spacing decoration to match the new column count
                        when((operateRecycleView.layoutManager as? GridLayoutManager)?.spanCount ?: 0){
                            1-> operateRecycleView.removeItemDecoration(gr1)
                            2-> operateRecycleView.removeItemDecoration(gr2)
                            3-> operateRecycleView.removeItemDecoration(gr3)
                        }
                        // coerceAtLeast(1) keeps the span count valid when bizList is empty, which
                        // gives one column. Only sizes 1 to 3 get a spacing decoration: with 4
                        // entries the grid has 4 columns and no spacing.
                        operateRecycleView.layoutManager= GridLayoutManager(context, size.coerceAtLeast(1))
                        when(size){
                            1-> operateRecycleView.addItemDecoration(gr1)
                            2-> operateRecycleView.addItemDecoration(gr2)
                            3-> operateRecycleView.addItemDecoration(gr3)
                        }
                        // The adapter already on this holder's list is reused, and a new one is
                        // built only when none is attached or it is another type.
                        val itemAdapter=(operateRecycleView.adapter as? OperateItemAdapter) ?: OperateItemAdapter(arrayListOf())
                        operateRecycleView.adapter=itemAdapter
                        // setList replaces this list's adapter data, so the previous bind's items
                        // do not linger.
                        itemAdapter.setList(this)
                        // The listener is set again on each bind, and the clicked item is cast to
                        // Biz.
                        itemAdapter.setNbOnItemClickListener { adapter, _, position ->
                            (adapter.data[position] as Biz).apply {
                                val city=realCity
                                ScDataAPIUtil.bannerSensorsData(ScBannerClickBean().apply {
                                    banner_belong_area=context.getString(R.string.home_gongge)
                                    banner_rank=1
                                    page_type=StringUtils.getString(R.string.home_string_home)
                                    banner_name=BannerUtil.getBannerType(adBizType.toStrings())
                                    banner_id=bizId
                                    city_id=city.regionCode.toLong()
                                    city_name=city.regionName
                                    activity_name=sellName.toStrings()
                                    activity_id=bizId
                                    url=jumpUrl
                                })
                                jumpUrl?.run {
                                    homePageViewModel.cityName.value=jumpUrl
                                }
                            }
                        }
                    }
                    // The relative background path is added to the fixed image host prefix and
                    // loaded center-cropped.
                    backgroundUrl?.let {
                        loadImage(operateImage, "https://img.cdn.example"+it, isCenterCrop = true)
                    }
                }else{
                    // Only the image is hidden here; the list keeps its earlier adapter, data and
                    // decoration.
                    operateImage.gone()
                }
            }
        }
    }
}
