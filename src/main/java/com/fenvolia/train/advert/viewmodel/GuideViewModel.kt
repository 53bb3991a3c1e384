/*
 * Builds the guide pages: loadGuideViews inflates one ImageView a page from the five drawables in
 * pages, in their order, and posts the new list to guideViews.
 */
package com.fenvolia.train.advert.viewmodel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.advert.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * View model of the guide: guideViews receives the five guide pages, one view a page.
 */
class GuideViewModel : BaseViewModel() {
    val guideViews = MutableLiveData<ArrayList<View>>()

    private val pages = intArrayOf(
        R.drawable.advert_guide_page_1,
        R.drawable.advert_guide_page_2,
        R.drawable.advert_guide_page_3,
        R.drawable.advert_guide_page_4,
        R.drawable.advert_guide_page_5
    )

    fun loadGuideViews(context: Context) {
        val inflater = LayoutInflater.from(context)
        val views = ArrayList<View>()
        pages.forEach { page ->
            val view = inflater.inflate(R.layout.advert_guide_page, null) as ImageView
            view.setImageResource(page)
            views.add(view)
        }
        // This sets value rather than posting it, so the call belongs on the main thread.
        guideViews.value = views
    }
}
