package com.fenvolia.train.app.widget.dialog.listeners

import android.content.Context
import com.fenvolia.train.app.entity.address.CityListRes
import com.fenvolia.train.app.widget.citypicker.model.City
import com.fenvolia.train.app.widget.citypicker.model.NewCity

/** The two buttons of CustomDialog.showDoubleButtonDialog; each does nothing unless overridden. */
interface DialogDoubleClickListener {
    fun leftClick() {}
    fun rightClick() {}
}

/** The one button of CustomDialog.showSingleButtonDialog. */
interface DialogSingleClickListener {
    fun singleClick()
}

/** The rows of the take-photo sheet: camera, album, the default picture, cancel. */
interface DialogTakePhotoClickListener {
    fun onCameraClick() {}
    fun onAlbumClick() {}
    fun onDefaultClick() {}
    fun onCancelClick() {}
}

/** The sure button of CustomDialog.showWheelDialog, with the row the wheel stands on. */
interface DialogWheelClickListener {
    fun sureClick(item: String)
}

/** What CitySelectDialog hands back: the province or city tapped, then the whole area chosen. */
interface DialogCitySelectedInterface {
    fun citySelectedList(cityListRes: CityListRes)
    fun citySelectResult(cityRes: String)
}

/** What CitySelectDialog is given: the list of provinces or cities to show. */
interface DialogSelectCityInterface {
    fun showCityList(provinceList: ArrayList<CityListRes>)
}

/** What StationSelectDialog asks of its caller: to search its input, and the station chosen. */
interface DialogStationListener {
    fun searchStation(input: String)
    fun setStation(station: City)
}

/** StationSelectDialog's lists: a station tapped, and the search's result to show. */
interface FlowAdapterSelectListener {
    fun onSelect(station: City, stationListener: DialogStationListener)
    fun showResult(context: Context, stationOrCarBeanList: ArrayList<NewCity>)
}
