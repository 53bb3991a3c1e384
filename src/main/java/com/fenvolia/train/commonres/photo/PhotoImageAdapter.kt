/*
 * Binds a list of image sources to preview cells, each loading its item into an ImageView with a
 * delete button. Int items never show the delete button. Other items show it only while
 * isDeleteShow is true. The cell count is capped at maxSelectSize.
 */
package com.fenvolia.train.commonres.photo

import android.util.Log
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.ext.loadImage

/**
 * 图片预览适配器
 */
class PhotoImageAdapter(
    private val list: ArrayList<Any>, //图片预览的数据
    private val maxSelectSize: Int = 0,//传入进来的最大数据
    var isDeleteShow: Boolean = false
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.photo_image_switch, list) {

    override fun convert(holder: BaseViewHolder, item: Any, ) {
        Log.e("JP", "initDefaultInfo: $item", )
        holder.getView<ImageView>(R.id.image_switch_item).loadImage(item, 8)
        // An Int item hides the delete button whatever isDeleteShow is set to.
        if (item is Int){
            holder.setGone(R.id.image_switch_delete,true)
        }else{
            //判断添加删除键是否显示
            if (isDeleteShow){
                holder.setGone(R.id.image_switch_delete,false)
            }else{
                holder.setGone(R.id.image_switch_delete,true)
            }
        }

    }

    /**
     * For example, 10 items with maxSelectSize 9 give 9 cells, and the default of 0 gives none.
     */
    override fun getItemCount(): Int {
        //判断是否显示添加项
        return if (list.size <= maxSelectSize){
            list.size
        }else{
            maxSelectSize
        }
    }
}
