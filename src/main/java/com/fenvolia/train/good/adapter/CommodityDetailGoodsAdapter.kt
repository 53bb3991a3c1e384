/*
 * Binds each Goods row of an order detail list. It hides the divider on the last row, picks an
 * action-button label from pageMode together with the item's afterSaleStep and afterSaleStatus,
 * then fills image, name, rounded price and the attribute-and-quantity line. The label is built
 * first and can then be hidden twice: once when it is blank, and again when the price text is 0.0
 * outside refund mode. The later price check therefore wins. Mode values come from GoodsPageMode.
 */
package com.fenvolia.train.good.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.good.bean.Goods
import com.fenvolia.train.good.R
import java.math.RoundingMode

//商品详情依赖的适配器
class CommodityDetailGoodsAdapter(val goodsList: ArrayList<Goods>,private val pageMode:Int) 
    :BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.good_detail_good, goodsList){
    override fun convert(holder: BaseViewHolder, item: Goods) {
        //判断是否是最后一个item
        if (goodsList.size-1 == getItemPosition(item)){
            //传入true让线消失
            holder.setGone(R.id.view_commodity_detail_good_line,true)
        }else{
            holder.setGone(R.id.view_commodity_detail_good_line,false)
        }
        var content = ""
        val applyForRefundSteps=item.afterSaleStep
        // The branch is skipped only when the page is in pending-refund mode and the step is
        // exactly 0. That case falls to the else and always shows the refund label.
        if (pageMode!=GoodsPageMode.MODE_PENDING||applyForRefundSteps==null||applyForRefundSteps!=0) {
            when {
                // At step 0 outside pending mode, the label depends only on pageMode. A mode not
                // listed here leaves it empty.
                applyForRefundSteps!=null&&applyForRefundSteps==0->{
                    when(pageMode){
                        GoodsPageMode.MODE_AFTER_SALE -> content = StringUtils.getString(R.string.after_sales)
                        GoodsPageMode.MODE_REFUND->content="退款"
                        GoodsPageMode.MODE_NONE->content=""
                    }
                }
                else ->{
                    val pro = item.afterSaleStatus ?: 0
                    // A null step becomes 0 here and matches no branch, so content stays empty.
                    // For example, step 3 with status 3 gives refund_success, and step 1 with
                    // status 2 gives after_sales in after-sale mode and to_refund_fail otherwise.
                    when (applyForRefundSteps ?: 0) {
                        1 -> when (pro) { 0 -> content =
                            StringUtils.getString(R.string.to_apply_for_refund)
                            1 -> content = StringUtils.getString(R.string.refund_progress)
                            2 -> content = when (pageMode) {
                            GoodsPageMode.MODE_AFTER_SALE -> StringUtils.getString(R.string.after_sales)
                            else -> StringUtils.getString(R.string.to_refund_fail)
                        }
                        }
                        2 -> when (pro) { 0 -> content =
                            StringUtils.getString(R.string.after_sales)
                            1 -> content = StringUtils.getString(R.string.after_salesing)
                            2 -> content = "售后申请失败"
                        }
                        3 -> when (pro) { 1 -> content = StringUtils.getString(R.string.refunding)
                            2 -> content = StringUtils.getString(R.string.refund_fail)
                            3 -> content = StringUtils.getString(R.string.refund_success)
                        }
                    }
                }
            }
        } else {
            content = "退款"
        }
        // trim makes a whitespace-only label count as empty, which hides the button.
        if (TextUtils.isEmpty(content.trim())) {
            //传入的是true就是gone掉

            holder.setGone(R.id.tv_commodity_detail_good_button,true)
        }else{
            holder.setGone(R.id.tv_commodity_detail_good_button,false)
            holder.setText(R.id.tv_commodity_detail_good_button,content)
        }
        // Compares the price's string form, so it matches only the exact text 0.0.
        if ("${item.skuPresentPrice}" == "0.0"&&pageMode!=GoodsPageMode.MODE_REFUND){
            holder.setGone(R.id.tv_commodity_detail_good_button,true)
        }
        //商品单个图片
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_commodity_detail_good_img)
        // The image path from the item is appended to a fixed host prefix.
        imageView.loadImage("https://img.shop.example" + item.skuImageUrl)
        //商品名称
        holder.setText(R.id.tv_commodity_detail_good_content,item.spuName)
        //商品价格
        holder.setText(R.id.tv_commodity_detail_good_price, "" + item.skuPresentPrice?.setScale(2, RoundingMode.HALF_UP))
        //商品详细数量
        val flowIntPrice = "${item.skuAttr}数量x${item.skuNumber}"
        // For example, attribute Red with number 2 shows Red数量x2.
        holder.setText(R.id.flow_commodity_detail_good_format,flowIntPrice)
    }
}
