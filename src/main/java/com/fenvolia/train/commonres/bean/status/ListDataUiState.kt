/*
 * Carries one list request's result to the UI: whether it succeeded, refreshed or has more pages,
 * whether the list is empty, the items, and an error code and message.
 */
package com.fenvolia.train.commonres.bean.status

import java.util.ArrayList

data class ListDataUiState<T>(
    val isSuccess: Boolean,//当前接口是否请求成功
    val isRefresh: Boolean = false,//是否为刷新动作
    val hasMore: Boolean = false,//是否有下一页
    val isEmpty: Boolean = false,//列表数据是否为空
    val listData: ArrayList<T>? = null,//当前请求接口对应的列表数据
    val errorCode: Int = 100000,
    val errorMsg: String = ""
)
