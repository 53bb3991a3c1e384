/*
 * Builds SmartTable data and styling for three train tables: a from/to train list, a per-station
 * train list and an accurate-delay timetable. Each builder creates Columns that pair a header, a
 * field name read from each row object and a draw format from this package, then wraps them with
 * the row list in a TableData. The two list builders also attach one click handler per column that
 * maps the tapped row index back into the same list they pass to TableData. configTable is
 * separate: callers apply it to a SmartTable to hide titles and sequences and install the zebra
 * background and the grid-less format.
 */
package com.fenvolia.train.time.utils

import android.app.Activity
import android.content.Context
import android.graphics.DashPathEffect
import androidx.core.content.ContextCompat
import com.bin.david.form.core.SmartTable
import com.bin.david.form.data.column.Column
import com.bin.david.form.data.style.FontStyle
import com.bin.david.form.data.style.LineStyle
import com.bin.david.form.data.table.TableData
import com.bin.david.form.utils.DensityUtils
import com.fenvolia.train.commonservice.screen.AccurateDelayInfo
import com.fenvolia.train.commonservice.screen.StationTrainInfo
import com.fenvolia.train.commonservice.screen.TrainListRes
import com.fenvolia.train.time.R

/**
 * Holds only companion functions, so callers use it without creating an instance.
 */
class ExcelUtil {
    companion object {

        /**
         * Builds the from/to train list table with sixteen columns, in the order they are passed
         * to TableData. A tap on any cell calls itemClick with that row's trainCode. If itemClick
         * is null, taps do nothing.
         */
        fun getTrainListExcel(
            context: Context,
            list: MutableList<TrainListRes?>?,
            itemClick: ((trainCode: String?) -> Unit)? = null
        ): TableData<TrainListRes> {
            // A 17 dp icon size is converted to pixels for the current density and used for both
            // width and height of the revival icon.
            val rotateIconHeight = DensityUtils.dp2px(context, 17f)
            val trainCode = Column("车次", "trainCode", TravelTrainCodeTextFormat())
            // The train-code column is pinned, so it stays visible while the other columns scroll
            // horizontally.
            trainCode.setFixed(true)
            val revival =
                Column("", "trainRevival", TravelTrainRevivalIconFormat(rotateIconHeight, context))
            // The revival column gets an empty header and a computed width of 20, so it stays a
            // narrow icon strip next to the code.
            revival.setFixed(false)
            revival.setComputeWidth(20)
            val startStationName = Column("出发站", "fromStationName", FromStationNameTextFormat())
            val trainBureau = Column("路局担当", "trainBureau", TravelTrainBureauTextFormat())
            val trainStartTime = Column(
                "开点",
                "fromStationDepartDateTime",
                FromStationDepartTimeTextFormat()
            )
            val endStationName = Column("到达站", "toStationName", ToStationNameTextFormat())
            val trainEndTime = Column(
                "到点",
                "toStationArriveDateTime",
                ToStationArriveTimeTextFormat()
            )
            val timeSpan = Column("历时", "travelTimeSpan", TravelTimeSpanTextFormat())
            // The four price columns read the fields yzPrice, rzPrice, ywPrice and rwPrice. Each
            // field name must match a property of TrainListRes, or the column has nothing to read.
            val yzPrice = Column("硬座", "yzPrice", HardSeatPriceTextFormat())
            val rzPrice = Column("软座", "rzPrice", SoftSeatPriceTextFormat())
            val ywPrice = Column("硬卧", "ywPrice", HardBerthPriceTextFormat())
            val rwPrice = Column("软卧", "rwPrice", SoftBerthPriceTextFormat())
            val travelDistance = Column("里程", "travelDistance", TravelDistanceTextFormat())
            val trainClassName = Column("类型", "trainClassName", TravelTrainClassTextFormat())
            val startStationTitle = Column(
                "起始站",
                "startStationName",
                TravelStartStationTextFormat()
            )
            val endStationTitle = Column("终到站", "endStationName", TravelEndStationTextFormat())
            // This list must name the same columns as the TableData call below. A column added
            // only there would ignore taps. The listener's index is the row position, used to look
            // up the row in list.
            listOf(
                trainCode,
                revival,
                startStationName,
                trainBureau,
                trainStartTime,
                endStationName,
                trainEndTime,
                timeSpan,
                yzPrice,
                rzPrice,
                ywPrice,
                rwPrice,
                travelDistance,
                trainClassName,
                startStationTitle,
                endStationTitle
            ).forEach { it.setOnColumnItemClickListener { _, _, _, index -> itemClick?.invoke(list?.get(index)?.trainCode) } }
            // The empty string is the table title, which configTable hides anyway. Column order
            // here is the on-screen left-to-right order.
            return TableData(
                "",
                list,
                trainCode,
                revival,
                startStationName,
                trainBureau,
                trainStartTime,
                endStationName,
                trainEndTime,
                timeSpan,
                yzPrice,
                rzPrice,
                ywPrice,
                rwPrice,
                travelDistance,
                trainClassName,
                startStationTitle,
                endStationTitle
            )
        }

        /**
         * 配置表格
         */
        fun <T> configTable(mContext: Activity, table: SmartTable<T>, padding: Boolean = false) {
            // Table title and both sequence strips are hidden, so only column headers and content
            // are drawn.
            table.config.setShowTableTitle(false)
            table.config.setShowYSequence(false)
            table.config.setShowXSequence(false)
            // Content cells alternate backgrounds by row, and cell and border grid lines are
            // suppressed.
            table.config.setContentCellBackgroundFormat(ZebraRowBackgroundFormat())
            table.config.setTableGridFormat(NoGridFormat())
            // Column headers use a 13-size font in colorPrimary.
            val columnTitleStyle = FontStyle(
                mContext,
                13,
                ContextCompat.getColor(mContext, R.color.colorPrimary)
            )
            // Header grid lines use colorAccent with a DashPathEffect whose intervals are both
            // zero.
            val lineStyle = LineStyle()
            lineStyle.setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            lineStyle.setEffect(DashPathEffect(floatArrayOf(0F, 0F), 0F))
            table.config.setColumnTitleStyle(columnTitleStyle)
            table.config.setColumnTitleGridStyle(lineStyle)
            // padding true gives 30 horizontal padding per cell, and false gives 10. The sequence
            // padding is always 0.
            if (padding)
                table.config.setHorizontalPadding(30)
            else
                table.config.setHorizontalPadding(10)
            table.config.setSequenceHorizontalPadding(0)
        }


        /**
         * Builds the per-station train list table. It has the same pinned code column, icon column
         * and row-tap behaviour as getTrainListExcel, but only ten columns, which read
         * stationName, arriveTime, departTime and trainStartDistance from each TrainListRes row.
         */
        fun getStationTrainListExcel(
            context: Context,
            list: MutableList<TrainListRes?>?,
            itemClick: ((trainCode: String?) -> Unit)? = null
        ): TableData<TrainListRes> {
            val rotateIconHeight = DensityUtils.dp2px(context, 17f)
            val trainCode = Column("车次", "trainCode", TrainCodeTextFormat())
            trainCode.setFixed(true)
            val revival =
                Column("", "trainRevival", TrainRevivalIconFormat(rotateIconHeight, context))
            revival.setFixed(false)
            revival.setComputeWidth(20)
            val stationName = Column("车站", "stationName", StationNameTextFormat())
            val trainBureau = Column("路局担当", "trainBureau", TrainBureauTextFormat())
            val arriveTime = Column("到点", "arriveTime", ArriveTimeTextFormat())
            val departTime = Column("开点", "departTime", DepartTimeTextFormat())
            val distance = Column("里程", "trainStartDistance", TrainStartDistanceTextFormat())
            val trainClassName = Column("类型", "trainClassName", TrainClassTextFormat())
            val startStationName = Column("起始站", "startStationName", StartStationTextFormat())
            val endStationName = Column("终到站", "endStationName", EndStationTextFormat())
            // This list has to stay in step with the TableData arguments below. A tapped row index
            // n yields list[n]'s trainCode.
            listOf(
                trainCode,
                revival,
                stationName,
                trainBureau,
                arriveTime,
                departTime,
                distance,
                trainClassName,
                startStationName,
                endStationName
            ).forEach { it.setOnColumnItemClickListener { _, _, _, index -> itemClick?.invoke(list?.get(index)?.trainCode) } }
            // Column order in this call is the on-screen order, starting with the pinned train
            // code.
            return TableData(
                "",
                list,
                trainCode,
                revival,
                stationName,
                trainBureau,
                arriveTime,
                departTime,
                distance,
                trainClassName,
                startStationName,
                endStationName
            )
        }

        /**
         * Builds the accurate-delay timetable from data's accurateDelayInfo rows. If data is null,
         * the row list is null. Unlike the two list builders, it takes no click callback and sets
         * no column listeners.
         */
        fun getAccurateDelayExcel(
            context: Context,
            data: StationTrainInfo?
        ): TableData<AccurateDelayInfo> {
            val rotateIconHeight = DensityUtils.dp2px(context, 17f)
            val trainCode = Column("车次", "trainCode", DelayTrainCodeTextFormat())
            trainCode.setFixed(true)
            val revival =
                Column(
                    "",
                    "trainRevival",
                    DelayTrainRevivalIconFormat(rotateIconHeight, context)
                )
            revival.setFixed(false)
            revival.setComputeWidth(20)
            val stationName = Column("停靠车站", "stationName", DelayStationNameTextFormat())
            // The delay column's format turns a minute count into an on-time, early or late label
            // and colours it by sign.
            val delay = Column("正晚点", "trainDelay", TrainDelayTextFormat())
            val arriveTime = Column("到点", "trainArriveTime", TrainArriveTimeTextFormat())
            val departTime = Column("开点", "trainStartTime", TrainStartTimeTextFormat())
            val stopTime = Column("停时", "trainStopTime", TrainStopTimeTextFormat())
            val distance = Column("里程", "trainMinusDistance", TrainMinusDistanceTextFormat())
            val wicket = Column("检票口", "wicket", WicketTextFormat())
            val speed = Column("速度", "trainMinusSpeed", TrainSpeedTextFormat())
            // The day column shows a zero-based offset as a one-based day label.
            val day = Column("天数", "day", DayOffsetTextFormat())
            return TableData(
                "",
                data?.accurateDelayInfo,
                trainCode,
                revival,
                stationName,
                delay,
                arriveTime,
                departTime,
                stopTime,
                distance,
                wicket,
                speed,
                day
            )
        }
    }
}
