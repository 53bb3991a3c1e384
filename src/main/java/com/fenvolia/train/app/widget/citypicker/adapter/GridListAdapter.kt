package com.fenvolia.train.app.widget.citypicker.adapter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.widget.citypicker.model.Country
import com.fenvolia.train.app.widget.citypicker.model.HotCountry
import com.fenvolia.train.app.widget.citypicker.model.NewCity

/**
 * The picker's rows of city chips (hot cities, cities picked before): a tapped chip goes to the
 * InnerListener with its position.
 */
abstract class CityChipAdapter<T : NewCity>(private val context: Context, private val data: List<T>?) :
    RecyclerView.Adapter<CityChipAdapter.ChipHolder>() {

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    protected var pickListener: InnerListener? = null

    fun setInnerListener(listener: InnerListener?) {
        pickListener = listener
    }

    protected abstract fun picked(position: Int, city: T)

    override fun getItemCount(): Int = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipHolder {
        val density = context.resources.displayMetrics.density
        return ChipHolder(TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.parseColor("#FF3C3C3C"))
            setBackgroundColor(Color.parseColor("#FFF5F8FC"))
            setPadding((12 * density).toInt(), (8 * density).toInt(), (12 * density).toInt(), (8 * density).toInt())
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val city = data?.getOrNull(position) ?: return
        holder.text.text = city.showName ?: city.name
        holder.text.setOnClickListener { picked(holder.adapterPosition, city) }
    }
}

/** the hot cities, in a grid */
class GridListAdapter(context: Context, data: List<NewCity>?) : CityChipAdapter<NewCity>(context, data) {
    override fun picked(position: Int, city: NewCity) {
        pickListener?.dismiss(position, city)
    }
}

/** the cities picked before, in a flowing row */
class HistoryFlowListAdapter(context: Context, data: List<NewCity>?) : CityChipAdapter<NewCity>(context, data) {
    override fun picked(position: Int, city: NewCity) {
        pickListener?.dismiss(position, city)
    }
}

/** the hot countries, in a grid */
class GridCountryListAdapter(context: Context, data: List<HotCountry>?) : CityChipAdapter<HotCountry>(context, data) {
    override fun picked(position: Int, city: HotCountry) {
        pickListener?.dismiss(position, city as Country)
    }
}
