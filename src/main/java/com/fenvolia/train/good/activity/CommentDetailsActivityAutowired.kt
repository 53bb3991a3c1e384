/*
 * Copies the route extras into CommentDetailsActivity when ARouter injects it: the long order_Id
 * extra, with the activity's current orderId as the default, and the goods Parcelable.
 */
package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.good.bean.Goods

class CommentDetailsActivityAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CommentDetailsActivity
        // The current value, 0 unless set earlier, is the fallback when the extra is missing.
        substitute.orderId = substitute.intent.getLongExtra("order_Id", substitute.orderId)
        substitute.goods = substitute.intent.getParcelableExtra<Goods>("goods")
    }
}
