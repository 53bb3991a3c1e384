/*
 * A bottom popup that walks the user through three picks from one list: province, then city, then
 * the level shown in tv_country. The caller fills each level through showCityList. Each tap writes
 * the chosen entry's city into that step's header slot, reports the entry through
 * citySelectedList, clears the list and advances a step counter kept inside onCreate. On the third
 * tap the three header texts are joined with "-", passed to citySelectResult, and the dialog
 * dismisses. showCityList depends on onCreate having built the adapter first.
 */
package com.fenvolia.train.app.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ResourceUtils
import com.fenvolia.train.app.entity.address.CityListRes
import com.fenvolia.train.app.widget.dialog.listeners.DialogCitySelectedInterface
import com.fenvolia.train.app.widget.dialog.listeners.DialogSelectCityInterface
import com.fenvolia.train.mvp.ui.adapter.dialog.CityListAdapter
import com.fenvolia.traintravel.R
import com.lxj.xpopup.core.BottomPopupView

import timber.log.Timber

import java.util.ArrayList

/**
 * ================================================
 * 描    述：城市选择Dialog
 * ================================================
 */
class CitySelectDialog(context: Context, private val dialogCitySelectedInterface: DialogCitySelectedInterface) :
    BottomPopupView(context), DialogSelectCityInterface {

    /**
     * Built in onCreate; because it is lateinit, calling showCityList or setCity before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var cityListAdapter: CityListAdapter

    /**
     * Highlights the header slot, copies the tapped entry's city into it and reports the whole
     * entry; position indexes the adapter's current data, so this must run before the list is
     * cleared.
     */
    private fun setCity(textView: TextView, position: Int) {
        textView.run {
            setTextColor(Color.parseColor("#ff007aff"))
            text = cityListAdapter.data[position].city
        }
        dialogCitySelectedInterface.citySelectedList(cityListAdapter.data[position])
    }

    override fun onCreate() {
        super.onCreate()

        // Counts taps since onCreate: 0 fills province, 1 city, 2 the third slot; the click lambda
        // captures it, so the value persists between taps.
        var selectStep = 0

        // Loaded once and reused as the check mark for every tapped row.
        val icon: Drawable = ResourceUtils.getDrawable(R.drawable.icon_checked)

        findViewById<ImageView>(R.id.iv_select_city_close).setOnClickListener {
            dismiss()
        }

        cityListAdapter = CityListAdapter(ArrayList())
        findViewById<RecyclerView>(R.id.address_list).run {
            adapter = cityListAdapter
        }
        cityListAdapter.setOnItemClickListener { _, view, position ->
            view.findViewById<TextView>(R.id.tv_city_name).run {
                setTextColor(Color.parseColor("#ff007aff"))
                // Without bounds, a drawable given to setCompoundDrawables has zero size and does
                // not show.
                icon.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight);
                setCompoundDrawables(null, null, icon, null)
            }
            when (selectStep) {
                0 -> {
                    setCity(findViewById(R.id.tv_province), position)
                }

                1 -> {
                    setCity(findViewById(R.id.tv_city), position)
                    // Greys out the previous slot and reveals the group for the slot just filled.
                    findViewById<TextView>(R.id.tv_province).setTextColor(Color.parseColor("#ff696969"))
                    findViewById<Group>(R.id.city_group).visibility = VISIBLE
                }

                2 -> {
                    setCity(findViewById(R.id.tv_country), position)
                    findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#ff696969"))
                    findViewById<Group>(R.id.country_group).visibility = VISIBLE
                    // For example, headers "A", "B" and "C" give "A-B-C".
                    dialogCitySelectedInterface.citySelectResult(findViewById<TextView>(R.id.tv_province).text.toString() +
                            "-" + findViewById<TextView>(R.id.tv_city).text.toString() +
                            "-" + findViewById<TextView>(R.id.tv_country).text.toString()
                    )
                    dismiss()
                }

                else -> {
                    // Only taps arriving after the third step reach this branch, and they are just
                    // logged.
                    Timber.tag("CitySelectDialog").d(context.getString(R.string.dialog_program_logic_abnormal))
                }
            }
            // Empties the list until the caller supplies the next level; selectStep still
            // increments even after the else branch.
            cityListAdapter.setList(ArrayList())
            selectStep++
        }
    }

    override fun showCityList(provinceList: ArrayList<CityListRes>) {
        cityListAdapter.setList(provinceList)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_city
    }

}
