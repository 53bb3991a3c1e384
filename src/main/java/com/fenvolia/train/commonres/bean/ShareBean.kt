/*
 * Popup entry that pairs a WebShare, empty by default, with a ShareUtil the caller must pass.
 */
package com.fenvolia.train.commonres.bean

import com.fenvolia.train.commonres.bean.web.WebShare
import com.fenvolia.train.commonres.share.ShareUtil

open class ShareBean(
    val webShare: WebShare = WebShare(),
    val shareUtil: ShareUtil
) : BasePopViewEntry()
