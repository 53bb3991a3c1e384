/*
 * Subclasses the push SDK's common service and overrides nothing.
 */
package com.fenvolia.train.app.service

import cn.jpush.android.service.JCommonService

class JPushService:JCommonService() {
}
