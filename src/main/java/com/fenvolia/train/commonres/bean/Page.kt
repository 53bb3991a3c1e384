/*
 * Mutable paging cursor: callers set isLastPage, incrementPage advances only while it is false,
 * and reset returns to page one.
 */
package com.fenvolia.train.commonres.bean

class Page {
    var currentPage = 1
    /**
     * Java callers see this setter as setItemsPerPage.
     */
    @set:JvmName("setItemsPerPage")
    var itemPerPage = 15
    var isLastPage = false

    fun incrementPage() {
        if (!isLastPage) {
            currentPage++
        }
    }

    fun reset() {
        currentPage = 1
        isLastPage = false
    }
}
