package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter finds this injector by the target class name plus "$$ARouter$$Autowired".
 */
class `GoodRefundDetailsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val substitute = target as GoodRefundDetailsActivity
        // A missing key keeps the field's current value.
        substitute.returnCode = substitute.intent.getLongExtra("return_code", substitute.returnCode)
    }
}
