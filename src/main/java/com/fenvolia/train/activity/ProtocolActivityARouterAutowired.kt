/*
 * Fills ProtocolActivity's two @Autowired fields from the launching intent's extras. A field keeps
 * its current value when the extras bundle is null, the key is absent or the key maps to null.
 */
package com.fenvolia.train.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ProtocolActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a ProtocolActivity, including null, makes this cast throw.
        val substitute = target as ProtocolActivity
        // getString with a default covers a missing key, and the Elvis operator covers a null
        // extras bundle.
        substitute.protocolTittle = substitute.intent.extras?.getString("protocol_tittle", substitute.protocolTittle) ?: substitute.protocolTittle
        substitute.protocolContent = substitute.intent.extras?.getString("protocol_content", substitute.protocolContent) ?: substitute.protocolContent
    }
}
