package com.fenvolia.train.ticket.app.bean.dialog

import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.ticket.bean.response.AdditionalDetailResponse

/**
 * Description: 附属票详情
 */

data class AdditionalDetailPopViewBean(val additionalDetailResponse: AdditionalDetailResponse) :
    BasePopViewEntry()
