/*
 * Wraps any payload as one row of a sectioned list, marked as either a header or an item.
 */
package com.fenvolia.train.commonservice.ticket.bean

import com.chad.library.adapter.base.entity.SectionEntity

data class MySection(override val isHeader: Boolean = false, val any: Any) : SectionEntity
