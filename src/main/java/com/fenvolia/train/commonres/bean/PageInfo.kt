/*
 * Read-only paging summary whose defaults describe page 1 of size 15, with a page count and total
 * of zero.
 */
package com.fenvolia.train.commonres.bean

data class PageInfo(val pageNum: Int = 1,
                    val pageSize: Int = 15,
                    val pageCount: Int = 0,
                    val total: Int = 0 )
