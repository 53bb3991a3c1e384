/*
 * Pairs a list of history cities with an initial-letter string that defaults to empty.
 */
package com.fenvolia.train.home.app.bean.city.view

import com.fenvolia.train.commonres.bean.NewCity

class HistoryBottomCity constructor(val historyCities: ArrayList<NewCity>, var regionPyFirstInitial:String = "")
