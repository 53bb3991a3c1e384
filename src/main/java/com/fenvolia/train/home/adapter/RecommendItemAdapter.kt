/*
 * Loads one picture per ad into a recommend grid cell. The type value carries the total item count
 * from RecommendItemBinder, and it picks the wide picture for a last cell that fills the row.
 * Every other cell gets the small picture.
 */
package com.fenvolia.train.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.bean.advert.Ad
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.home.R

class RecommendItemAdapter(val list:ArrayList<Ad>,val type:Int=0): BaseQuickAdapter<Ad, BaseViewHolder>(R.layout.item_home_recommend_item,list) {

    override fun convert(holder: BaseViewHolder, item: Ad) {
        val itemRecommendItem=holder.itemView.findViewById<ImageView>(R.id.img_item_recommend_item)
          // a last item on an even position fills the whole row, so it gets the wide picture
          if( holder.adapterPosition==type-1 && holder.adapterPosition%2==0 ){
              // For example, with type 5, position 4 is last and even, so it gets the wide
              // picture. With type 4, position 3 is odd and gets the small one. The return stops
              // the small picture from overwriting the wide one.
              loadImage(itemRecommendItem, "https://img.cdn.example"+item.fixedVo?.fixedWidePicUrl)
              return
          }
         loadImage(itemRecommendItem, "https://img.cdn.example"+item.fixedVo?.fixedLittlePicUrl)

    }
}
