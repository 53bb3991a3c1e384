package com.fenvolia.train.app.widget.citypicker.view

import android.content.Context
import android.util.AttributeSet

/** The letters down the side of the country picker: the hot countries, then A to Z. */
class CountrySideIndexBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SideIndexBar(context, attrs) {

    interface OnIndexTouchedChangedListener : SideIndexBar.OnIndexTouchedChangedListener

    override val indexItems: List<String> = listOf("热门") + ('A'..'Z').map { it.toString() }
}
