/*
 * Binds one weather row per station: station name and date always, then either a plain message or
 * the forecast block. A non-blank noWeatherShowInfo shows the message and hides the forecast.
 * Otherwise the icon, temperature range and description are shown.
 */
package com.fenvolia.train.travel.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonservice.travel.bean.response.WeatherInfo
import com.fenvolia.train.travel.R

class TripWeatherAdapter(list: ArrayList<WeatherInfo>) :
    BaseQuickAdapter<WeatherInfo, BaseViewHolder>(R.layout.travel_item_weather, list) {
    override fun convert(holder: BaseViewHolder, item: WeatherInfo) {
        holder.setText(R.id.tv_item_weather_name, item.station)
        holder.setText(R.id.tv_item_weather_date, item.dateShowInfo)
        // A null or blank message goes to the forecast branch.
        if (item.noWeatherShowInfo?.isNotBlank() == true) {
            holder.setGone(R.id.ll_item_weather_content, true)
            holder.setGone(R.id.tv_item_weather_info, false)
            holder.setText(R.id.tv_item_weather_info, item.noWeatherShowInfo)
        } else {
            holder.setGone(R.id.ll_item_weather_content, false)
            holder.setGone(R.id.tv_item_weather_info, true)
            // weatherIcon is appended to a fixed prefix, so it must hold only the remaining path.
            holder.getView<ImageView>(R.id.iv_item_weather_icon).loadImage("https://images.example${item.weatherIcon}")
            // For example, maxTemp 30 and minTemp 22 give "30/22℃".
            holder.setText(R.id.tv_item_weather_temp, "${item.maxTemp}/${item.minTemp}℃")
            holder.setText(R.id.tv_item_weather_str, item.weather)
        }
    }
}
