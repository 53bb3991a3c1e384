/*
 * Wraps a list of SearchHistoryRes entries, and equality compares that list.
 */
package com.fenvolia.train.hotel.app.bean

import com.fenvolia.train.commonservice.hotel.response.SearchHistoryRes
import java.util.ArrayList

data class HotelSearchHistory(val list: ArrayList<SearchHistoryRes>)
