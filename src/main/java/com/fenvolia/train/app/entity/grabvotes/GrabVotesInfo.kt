/*
 * Holds a journey request's stations, passengers, dates, trains, seat types, contact and pricing
 * options, and carries it between Android components as a Parcelable. writeToParcel flattens every
 * field into a Parcel in a fixed order, and Creator.createFromParcel reads them back in exactly
 * that order to rebuild an instance. Lists are stored as a count followed by their elements, and
 * nested objects are written inline and restored through their own CREATOR. Any change to the
 * field list must be made identically in both methods, or every later field is read from the wrong
 * position.
 */
package com.fenvolia.train.app.entity.grabvotes

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.fenvolia.train.app.entity.response.AcceleratePackageResponse
import com.fenvolia.train.app.entity.response.TrainItem
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse

/**
 * The ParcelCreator lint check is suppressed here; the CREATOR field that Android reads is
 * supplied by the companion object at the end of the class.
 */
@SuppressLint("ParcelCreator")
data class GrabVotesInfo(
    //出发站
    var fromStation:String = "",
    //到达站
    var toStation:String = "",
    //乘车人列表
    var trainPassengerList: ArrayList<TrainPassengerResponse> = arrayListOf(),
    //提交给服务器时间
    var trainDate:ArrayList<String> = arrayListOf(),
    //展示给用户的时间
    var trainShowDate:String = "",
    //显示给用户的列车列表
    var trainNumbers: ArrayList<TrainItem> = arrayListOf(),
    //提交给服务器的列车列表
    var trainNumberStringList:ArrayList<String> = arrayListOf(),
    //提交给服务器的座位类型列表
    var seatTypeList:ArrayList<Int> = arrayListOf(),
    //手机号
    var phone:String="",
    //成功率
    var successRate:Float = 0f,
    //票价
    var ticketPrice:String = "",
    //抢票类型
    var scrambleLimitType:Int = 1,

    var acceleratePackageResponse: AcceleratePackageResponse = AcceleratePackageResponse(),

    var interestsPrice:Boolean = false,

    var useSize:Int = 0 // 已使用的
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromStation)
        parcel.writeString(toStation)
        // Each list is written as its size and then its elements, so the reader knows how many
        // items to take; two passengers give the int 2 followed by two passenger records.
        parcel.writeInt(trainPassengerList.size)
        trainPassengerList.forEach {
            // Written directly rather than through writeParcelable, so no class name is stored and
            // the reader must use exactly TrainPassengerResponse.CREATOR.
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(trainDate.size)
        trainDate.forEach {
            parcel.writeString(it)
        }
        parcel.writeString(trainShowDate)
        parcel.writeInt(trainNumbers.size)
        trainNumbers.forEach {
            it.writeToParcel(parcel,0)
        }
        parcel.writeInt(trainNumberStringList.size)
        trainNumberStringList.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(seatTypeList.size)
        seatTypeList.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(phone)
        parcel.writeFloat(successRate)
        parcel.writeString(ticketPrice)
        parcel.writeInt(scrambleLimitType)
        // Always written because the field is non-null, so the reader restores it unconditionally
        // with no presence marker.
        acceleratePackageResponse.writeToParcel(parcel,0)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (interestsPrice)1 else 0)
        parcel.writeInt(useSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GrabVotesInfo> {
        // Reads the fields in the same order as writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): GrabVotesInfo {
            // The !! holds because writeToParcel only writes strings from non-nullable fields; a
            // parcel from another source holding null here would throw.
            val fromStation = parcel.readString()!!
            val toStation = parcel.readString()!!
            val passengerCount = parcel.readInt()
            val trainPassengerList = ArrayList<TrainPassengerResponse>(passengerCount)
            repeat(passengerCount) {
                trainPassengerList.add(TrainPassengerResponse.CREATOR.createFromParcel(parcel))
            }
            val dateCount = parcel.readInt()
            val trainDate = ArrayList<String>(dateCount)
            repeat(dateCount) {
                trainDate.add(parcel.readString()!!)
            }
            val trainShowDate = parcel.readString()!!
            val trainCount = parcel.readInt()
            val trainNumbers = ArrayList<TrainItem>(trainCount)
            repeat(trainCount) {
                trainNumbers.add(TrainItem.CREATOR.createFromParcel(parcel))
            }
            val trainNumberCount = parcel.readInt()
            val trainNumberStringList = ArrayList<String>(trainNumberCount)
            repeat(trainNumberCount) {
                trainNumberStringList.add(parcel.readString()!!)
            }
            val seatTypeCount = parcel.readInt()
            val seatTypeList = ArrayList<Int>(seatTypeCount)
            repeat(seatTypeCount) {
                seatTypeList.add(parcel.readInt())
            }
            val phone = parcel.readString()!!
            val successRate = parcel.readFloat()
            val ticketPrice = parcel.readString()!!
            val scrambleLimitType = parcel.readInt()
            val acceleratePackageResponse = AcceleratePackageResponse.CREATOR.createFromParcel(parcel)
            val interestsPrice = parcel.readInt() != 0
            val useSize = parcel.readInt()
            return GrabVotesInfo(
                fromStation,
                toStation,
                trainPassengerList,
                trainDate,
                trainShowDate,
                trainNumbers,
                trainNumberStringList,
                seatTypeList,
                phone,
                successRate,
                ticketPrice,
                scrambleLimitType,
                acceleratePackageResponse,
                interestsPrice,
                useSize
            )
        }

        /**
         * Required by the Parcelable.Creator contract for building typed arrays; every slot starts
         * as null.
         */
        override fun newArray(size: Int): Array<GrabVotesInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrabVotesInfo> = Creator()
    }
}
