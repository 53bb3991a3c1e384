package com.fenvolia.train.hotel.app.bean

import com.fenvolia.train.commonres.bean.BasePopViewEntry

//住宿消费明细
open class HotelExpenseDetailsBean : BasePopViewEntry()
