/*
 * Fills SettingActivity's loginService: inject casts the target and fetches the service from
 * ARouter by the path "/login/service/ILoginServiceImpl".
 */
package com.fenvolia.train.setting.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolia.train.commonservice.login.service.ILoginService

// ARouter loads this injector by the name "<activity class>$$ARouter$$Autowired" (what arouter-compiler writes).
class `SettingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException if target is not a SettingActivity.
    val substitute = target as SettingActivity
    // The nullable cast leaves loginService null when navigation returns null.
    substitute.loginService = ARouter.getInstance().build("/login/service/ILoginServiceImpl")
      .navigation() as ILoginService?
  }
}
