package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import kotlinx.android.parcel.Parcelize
import java.math.BigDecimal

/**
 * Only constructor properties are parcelled, so the inherited expanded state is not kept across a
 * parcel round trip.
 */
@Parcelize
data class GlRoom(
    var area: String? = null,//面积
    var bedDesc: String? = null, //床类描述
    var bedType: String? = null, //床位信息
    var broadNet: String? = null, //有线宽带|WiFi
    var capCity: String? = null, //房间容纳
    var comments: String? = null,
    var description: String? = null,
    var facilityDesc: String? = null, //房间设施
    var floor: String? = null, //楼层
    var imageUrl: String? = null,//房型图片地址
    var name: String? = null,//房型名称
    var nameEn: String? = null,//房型英文名称
    var roomPrice: BigDecimal? = null,//房间价格
    var roomBasePrice: BigDecimal? = null,//原始价格
    var roomCountDesc: String? = null,//房间数量描述
    var giftLabel: String? = null,//优惠描述
    var ratePlans: List<RatePlan>? = null,//售卖列表
    var roomId: String? = null,//房间id
    var windosType: String? = null, //窗户类型
    var roomReservationRule: String? = null,
    var roomImgList: ArrayList<String>? = null,//房型图片列表
    var cashbackShowInfo: String? = null,//返现信息
    var windowTypeId: Int? = null,//窗户类型
    var marketingLabel: MarketingLabel? = null,
    var roomFacility: ArrayList<RoomFacility>? = null,//房型设施
    ) :
        BaseExpandNode(), Parcelable {

    init {
        // Each room starts collapsed, so its rate plans stay hidden until expanded. This also runs
        // again when a room is rebuilt from a parcel.
        isExpanded = false
    }

    /**
     * The cast does not copy, so children are the ratePlans list itself. A null ratePlans gives
     * no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = ratePlans as MutableList<BaseNode>?
}
