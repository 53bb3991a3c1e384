/*
 * Parcelable city value in which name, showName and regionPyFirstInitial may be null, while
 * isAutoString is read-only and defaults to manual selection.
 */
package com.fenvolia.train.commonres.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewCity(var name: String? = null,//市名
                        var showName: String? = null,//回显 市
                        var regionPyFirstInitial: String? = null,
                        val isAutoString: String = "手动选择"//位置服务标识
) : Parcelable
