/*
 * A bottom popup that walks the user through three region levels, province, city, then the third
 * level, all picked from one shared list. Each row tap records the entry, writes it into the
 * matching header tab, and calls citySelectedList so the host can load the next level through
 * showCityList. After the third pick it reports the three tab texts joined by dashes and closes.
 * Tapping a header tab sets the level back to that tab and highlights it.
 */
package com.fenvolia.train.address.app.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.train.address.R
import com.fenvolia.train.address.adapter.CityListAdapter
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.getString
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import com.fenvolia.train.commonservice.user.CityListRes
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

/** desc   : 选择城市 */
class CitySelectDialog(
    context: Context,
    private val dialogCitySelectedInterface: DialogCitySelectedInterface
) : BaseBottomPopupView(context), DialogSelectCityInterface {
    override fun getImplLayoutId(): Int = R.layout.address_dialog_select_city
    /**
     * Level the next row tap fills: 0 province, 1 city, 2 third level. Row taps increment it and
     * header taps reset it.
     */
    private var selectedLevel = 0

    private val province: CityListRes = CityListRes()
    private var city: CityListRes = CityListRes()
    private var country: CityListRes = CityListRes()

    private val titleCities: ArrayList<CityListRes> = arrayListOf()

    /**
     * Header tabs in level order. Only makeColor reads this list.
     */
    val idList: ArrayList<TextView> = arrayListOf()

    private val cityListAdapter = CityListAdapter(arrayListOf())

    /**
     * Highlights the given tab and greys every other tab in idList.
     */
    private fun makeColor(view: TextView) {
        idList.forEach {
            if (it == view) {
                it.setTextColor(getColor(R.color.address_ff007aff))
            } else {
                it.setTextColor(getColor(R.color.address_ff696969))
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Loaded once and reused as the checkmark on every tapped row.
        val checked = ResourceUtils.getDrawable(R.drawable.address_icon_checked)
        findViewById<ImageView>(R.id.iv_select_city_close).onClick {
            dismiss()
        }
        // Filled after the layout exists, so makeColor has tabs to colour once taps begin.
        idList.add(findViewById(R.id.tv_province))
        idList.add(findViewById(R.id.tv_city))
        idList.add(findViewById(R.id.tv_country))

        // Each tab click sets selectedLevel to that tab's level, so the next row tap overwrites
        // that level and continues from there.
        findViewById<TextView>(R.id.tv_province).onClick {
            selectedLevel = 0
            makeColor(it)
            dialogCitySelectedInterface.citySelectedList(province)
        }
        findViewById<TextView>(R.id.tv_city).onClick {
            selectedLevel = 1
            makeColor(it)
            dialogCitySelectedInterface.citySelectedList(city)
        }
        findViewById<TextView>(R.id.tv_country).onClick {
            selectedLevel = 2
            makeColor(it)
            dialogCitySelectedInterface.citySelectedList(country)
        }
        findViewById<RecyclerView>(R.id.address_list).adapter = cityListAdapter
        cityListAdapter.setOnItemClickListener { _, view, position ->
            val textView = view.findViewById<TextView>(R.id.tv_city_name)
            textView.setTextColor(getColor(R.color.address_ff007aff))
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // intrinsic minimum size first.
            checked.setBounds(0, 0, checked.minimumWidth, checked.minimumHeight)
            textView.setCompoundDrawables(null, null, checked, null)
            // Inserts the picked entry at the current level's index; the first pick lands at index
            // 0.
            titleCities.add(selectedLevel, cityListAdapter.data[position])
            when (selectedLevel) {
                0 -> {
                    // A new province hides both deeper tab groups, restarting the chain below it.
                    findViewById<TextView>(R.id.tv_province).setCity(position)
                    findViewById<Group>(R.id.city_group).gone()
                    findViewById<Group>(R.id.country_group).gone()
                }
                1 -> {
                    findViewById<TextView>(R.id.tv_city).setCity(position)
                    city = cityListAdapter.data[position]
                    // A new city shows its tab group and hides the third level until that is
                    // picked.
                    findViewById<Group>(R.id.city_group).visible()
                    findViewById<Group>(R.id.country_group).gone()
                }
                2 -> {
                    findViewById<TextView>(R.id.tv_country).setCity(position)
                    country = cityListAdapter.data[position]
                    findViewById<Group>(R.id.country_group).visible()
                    // With province A, city B and third level C, the result is "A-B-C".
                    dialogCitySelectedInterface.citySelectResult(
                        "${findViewById<TextView>(R.id.tv_province).text}-" +
                                "${findViewById<TextView>(R.id.tv_city).text}-" +
                                findViewById<TextView>(R.id.tv_country).text
                    )
                    dismiss()
                }
                else -> {
                    // Only reached when selectedLevel is outside 0 to 2; it logs the message and
                    // changes nothing else.
                    getString(R.string.dialog_program_logic_abnormal).loge()
                }
            }
            // Runs for every tap, so after the level-2 pick the value becomes 3.
            selectedLevel++
        }
    }

    /**
     * Replaces all rows; the host calls this with the options for the level the next tap will
     * fill.
     */
    override fun showCityList(list: ArrayList<CityListRes>?) {
        cityListAdapter.setList(list)
    }

    /**
     * 设置某个城市
     */
    private fun TextView.setCity(position: Int) {
        // Highlights this tab, shows the picked entry's city text on it, and passes the entry to
        // the listener.
        makeColor(this)
        text = cityListAdapter.data[position].city
        dialogCitySelectedInterface.citySelectedList(cityListAdapter.data[position])
    }
}
