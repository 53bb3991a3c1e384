package com.fenvolia.train.mvp.ui.adapter.luggage

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.traintravel.R

/**
 * The places where an article may have been lost (the lost-and-found form): a tap chooses a place or
 * takes it back; several may be chosen.
 */
class LostLocationAdapter(names: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_lost_location, names) {
    private val selectedLocNames = ArrayList<String>()

    init {
        setOnItemClickListener { _, _, position ->
            val name = getItem(position)
            if (!selectedLocNames.remove(name)) selectedLocNames.add(name)
            notifyItemChanged(position)
        }
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val selected = selectedLocNames.contains(item)
        holder.setText(R.id.tv_item_lost_location, item)
        holder.setTextColor(R.id.tv_item_lost_location, Color.parseColor(if (selected) "#007AFF" else "#3C3C3C"))
        holder.setBackgroundColor(R.id.tv_item_lost_location, Color.parseColor(if (selected) "#E5F1FF" else "#F5F8FC"))
    }

    /** the names of the chosen places, in the order they were chosen */
    fun getSelectedLocNames(): ArrayList<String> = selectedLocNames

    /** chooses the places at these positions (an edited report's places) */
    fun setSelectedList(positions: Set<Int>) {
        positions.filter { it in data.indices }.forEach {
            if (!selectedLocNames.contains(data[it])) selectedLocNames.add(data[it])
        }
        notifyDataSetChanged()
    }
}
