/*
 * Shows a single TextView filled with HTML-styled price text, using a lazily created per-activity
 * cache for view lookups.
 */
package com.fenvolia.train.mvp.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fenvolia.traintravel.R

class TextActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_text)
        val text333: TextView = findViewCached(com.fenvolia.train.R.id.text333) as TextView
        val childUnitPrice = "123.5"
        // Puts the fixed price 123.5 in a large font after a small currency prefix, both in the
        // same orange.
        val str = "<font color='#F9713A'><small>约¥</small></font> <font color='#F9713A'><big>$childUnitPrice</big></font>"
        text333.text = Html.fromHtml(str)

    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use. A null lookup result is cached too, but because null
     * triggers the lookup, that id is searched again next time.
     */
    fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
