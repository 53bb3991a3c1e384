/*
 * Parcels a ticket list response made of three string lists (from-stations, seat names,
 * to-stations) and two lists of TrainItem. writeToParcel writes each list as a count followed by
 * its entries, and Creator.createFromParcel reads them back in exactly the same order. Any change
 * to field order on one side must be mirrored on the other. TrainItem entries go through
 * TrainItem's own parcel code.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable

data class TicketListResponse(
    var fromStations: ArrayList<String> = arrayListOf(),
    var seatNames: ArrayList<String> = arrayListOf(),
    var toStations: ArrayList<String> = arrayListOf(),
    var trainItemList: ArrayList<TrainItem> = arrayListOf(),
    var offTrainItemList: ArrayList<TrainItem> = arrayListOf()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as its size, then its elements; two from-stations give an int 2
        // followed by two strings.
        parcel.writeInt(fromStations.size)
        fromStations.forEach { parcel.writeString(it) }
        parcel.writeInt(seatNames.size)
        seatNames.forEach { parcel.writeString(it) }
        parcel.writeInt(toStations.size)
        toStations.forEach { parcel.writeString(it) }
        parcel.writeInt(trainItemList.size)
        // Uses TrainItem's writer with flags 0, so its layout must match what TrainItem.CREATOR
        // reads.
        trainItemList.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(offTrainItemList.size)
        offTrainItemList.forEach { it.writeToParcel(parcel, 0) }
    }

    class Creator : Parcelable.Creator<TicketListResponse> {
        // Strings are stored exactly as read, null entries included.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TicketListResponse {
            val fromStations = arrayListOf<String?>().apply {
                val size = parcel.readInt()
                // List(size) only repeats the read size times; the list it builds is discarded.
                List(size) {
                    add(parcel.readString())
                }
            }

            val seatNames = arrayListOf<String?>().apply {
                val size = parcel.readInt()
                List(size) {
                    add(parcel.readString())
                }
            }

            val toStations = arrayListOf<String?>().apply {
                val size = parcel.readInt()
                List(size) {
                    add(parcel.readString())
                }
            }

            val trainItemList = arrayListOf<TrainItem>().apply {
                val size = parcel.readInt()
                List(size) {
                    add(TrainItem.CREATOR.createFromParcel(parcel))
                }
            }

            val offTrainItemList = arrayListOf<TrainItem>().apply {
                val size = parcel.readInt()
                List(size) {
                    add(TrainItem.CREATOR.createFromParcel(parcel))
                }
            }

            // These casts are unchecked, so null strings read from the parcel remain in lists
            // typed as non-null String.
            return TicketListResponse(
                fromStations as ArrayList<String>,
                seatNames as ArrayList<String>,
                toStations as ArrayList<String>,
                trainItemList,
                offTrainItemList
            )
        }

        /**
         * Returns an all-null array of the requested length for the framework to fill.
         */
        override fun newArray(size: Int): Array<TicketListResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketListResponse> = Creator()
    }

}
