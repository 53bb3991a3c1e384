/*
 * Binds a footer row in the order list: the bean's des string is written into the order_des
 * TextView of the order_item_foot layout through the shared text extension.
 */
package com.fenvolia.train.order.adapter

import android.widget.TextView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.order.R
import com.fenvolia.train.order.app.bean.ItemDesBean

class FootDesBinder : QuickItemBinder<ItemDesBean>() {
    override fun convert(holder: BaseViewHolder, data: ItemDesBean) {
        holder.getView<TextView>(R.id.order_des).text(data.des)
    }

    override fun getLayoutId(): Int {
        return R.layout.order_item_foot
    }
}
