// Stand-in for the GuideView library's Component (com.binioter.guideview, not served): a view shown
// on the guide layer, placed against the highlighted target, as the app implements it.
package com.binioter.guideview

import android.view.LayoutInflater
import android.view.View

interface Component {
    fun getView(inflater: LayoutInflater?): View
    fun getAnchor(): Int
    fun getFitPosition(): Int
    fun getXOffset(): Int
    fun getYOffset(): Int
}
