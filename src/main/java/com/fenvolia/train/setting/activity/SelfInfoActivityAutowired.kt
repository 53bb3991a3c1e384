/*
 * Injects fields into SelfInfoActivity: inject casts the target to that activity and fills
 * mineService by looking up its service path through ARouter.
 */
package com.fenvolia.train.setting.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.mine.service.IMineService

class `SelfInfoActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null;

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        val substitute = target as SelfInfoActivity
        // A lookup that returns null leaves mineService null, and a target that is not this
        // activity fails at the cast above.
        substitute.mineService = ARouter.getInstance().build("/mine/service/MineServiceImpl").navigation() as IMineService?;
    }

}
