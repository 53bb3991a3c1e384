/*
 * Carries an optional channelId; as a plain class it has no data-class equality.
 */
package com.fenvolia.train.web.app.bean

class LoginLiveBean(
    val channelId: String? = null,
)
