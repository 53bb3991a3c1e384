package com.fenvolia.train.app.utils

import android.app.Activity
import android.content.Context
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.table.TableData
import com.fenvolia.train.app.entity.passepart.AccurateDelayInfo
import com.fenvolia.train.app.entity.passepart.StationTrainInfo
import com.fenvolia.train.app.entity.passepart.TrainListRes
import com.fenvolia.train.time.utils.ExcelUtil

/**
 * The timetable screens' tables: the columns of a train's stops (buildData) and of the train lists
 * (TableBuilder2), the train code fixed at the left; styled as the program's tables (ExcelUtil.configTable).
 */
object TableUtils {

    private fun <T> tableOf(rows: List<T>?, columns: List<Pair<String, String>>, onRow: ((Int) -> Unit)? = null): TableData<T> {
        val built = columns.map { (title, field) ->
            Column<Any>(title, field).apply {
                if (onRow != null) setOnColumnItemClickListener { _, _, _, position -> onRow(position) }
            }
        }
        built.first().setFixed(true)
        return TableData("", rows ?: emptyList(), built)
    }

    /** a train's stops and their delays */
    @JvmStatic
    fun buildData(context: Context, info: StationTrainInfo?): TableData<AccurateDelayInfo> = tableOf(
        info?.accurateDelayInfo, listOf(
            "车次" to "trainCode", "停靠车站" to "stationName", "正晚点" to "trainDelay", "到点" to "trainArriveTime",
            "开点" to "trainStartTime", "停时" to "trainStopTime", "里程" to "trainMinusDistance", "检票口" to "wicket",
            "速度" to "trainMinusSpeed", "天数" to "day"
        )
    )

    @JvmStatic
    fun <T> setupTable(activity: Activity, table: SmartTable<T>, padding: Boolean = false) =
        ExcelUtil.configTable(activity, table, padding)

    object TableBuilder2 {
        @JvmStatic
        fun <T> initTable(activity: Activity, table: SmartTable<T>) = ExcelUtil.configTable(activity, table)

        /** trains between two stations; a tapped row gives its train code */
        @JvmStatic
        fun buildTrainListTableData(context: Context, list: List<TrainListRes>?, itemClick: (String?) -> Unit): TableData<TrainListRes> =
            tableOf(list, listOf(
                "车次" to "trainCode", "出发站" to "fromStationName", "路局担当" to "trainBureau",
                "开点" to "fromStationDepartDateTime", "到达站" to "toStationName", "到点" to "toStationArriveDateTime",
                "历时" to "travelTimeSpan", "硬座" to "yzPrice", "软座" to "rzPrice", "硬卧" to "ywPrice", "软卧" to "rwPrice",
                "里程" to "travelDistance", "类型" to "trainClassName", "起始站" to "startStationName", "终到站" to "endStationName"
            )) { itemClick(list?.getOrNull(it)?.trainCode) }

        /** trains through one station; a tapped row gives its train code */
        @JvmStatic
        fun buildStationTrainListTableData(context: Context, list: List<TrainListRes>?, itemClick: (String?) -> Unit): TableData<TrainListRes> =
            tableOf(list, listOf(
                "车次" to "trainCode", "车站" to "stationName", "路局担当" to "trainBureau", "到点" to "arriveTime",
                "开点" to "departTime", "里程" to "trainStartDistance", "类型" to "trainClassName",
                "起始站" to "startStationName", "终到站" to "endStationName"
            )) { itemClick(list?.getOrNull(it)?.trainCode) }
    }
}
