/*
 * Describes one hotel filter node, which nests child nodes of the same type in two lists to form a
 * tree.
 */
package com.fenvolia.train.commonservice.hotel.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the nested lists are
 * carried too; the last three are var and can be changed after creation, unlike the rest.
 */
@Parcelize
data class HotFilterRes(
    val filterIcon: String? = null,
    val filterNameCn: String? = null,
    val filterType: String? = null,
    val filterTypeNameCn: String? = null,
    val hasExceptHotSubNode: Boolean? = false,
    val hasSubNode: Boolean? = false,
    val hotelFilterWeightInSide: String? = null,
    val hotelFilterWeightOutSide: String? = null,
    val id: String? = null,
    val parentTypeName: String? = null,
    val selectMode: Boolean? = false,
    val subExceptHotFilterInfos: List<HotFilterRes>? = null,
    val subFilterInfos: List<HotFilterRes>? = null,
    val userDistribution: String? = null,
    var searchHistoryRes: List<SearchHistoryRes>? = null,
    var isHistory: Boolean? = false,
    var isUpDown: Boolean? = false
) : Parcelable
