package com.fenvolia.train.app.utils.pay

/** app.utils.wechat.WeChatShareHelper under the package the pay screens import. */
typealias WeChatShareHelper = com.fenvolia.train.app.utils.wechat.WeChatShareHelper
