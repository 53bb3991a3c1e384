package com.fenvolia.train.good.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter finds injectors by the target class name plus "$$ARouter$$Autowired"; this one hands on
 * to the screen's own CommentDetailsActivityAutowired.
 */
class `CommentDetailsActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) = CommentDetailsActivityAutowired().inject(target)
}
