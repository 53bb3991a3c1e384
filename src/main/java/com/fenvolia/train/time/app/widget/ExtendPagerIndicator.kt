package com.fenvolia.train.time.app.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The timetable tabs' indicator: a rounded bar as wide as the tab behind the selected title.
 */
class ExtendPagerIndicator(context: Context) : LinePagerIndicator(context) {
    init {
        mode = MODE_MATCH_EDGE
    }
}
