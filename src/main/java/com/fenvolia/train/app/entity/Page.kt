/*
 * Paging state: incrementPage advances only while isLastPage is false, reset returns to page one,
 * and Java sees the page-size setter as setItemsPerPage.
 */
package com.fenvolia.train.app.entity

class Page {
    /** 当前页索引 */
    var currentPage = 1

    /** 是否是最后一页 */
    var isLastPage = false

    /** 每页条数 */
    @set:JvmName("setItemsPerPage")
    var itemPerPage = 15
    fun incrementPage() {
        if (!isLastPage) {
            currentPage += 1
        }
    }

    fun reset() {
        currentPage = 1
        isLastPage = false
    }
}
