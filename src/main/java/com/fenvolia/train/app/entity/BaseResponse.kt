/*
 * Generic paged response wrapper whose success is judged by a code string.
 */
package com.fenvolia.train.app.entity

data class BaseResponse<T>(
    var data: T? = null,
    var code: String = "",
    var pageInfo: PageInfo = PageInfo(),
    var msg: String = ""
) {
    /**
     * Exact match on "100000", so the default empty code counts as failure.
     */
    val isSuccess: Boolean
        get() = code == "100000"

    /**
     * Defaults to page 1 with 10 items per page.
     */
    data class PageInfo(
        val pageNum: Int = 1,
        val pageSize: Int = 10,
        val pageCount: Int = 0,
        val total: Int = 0
    )
}
