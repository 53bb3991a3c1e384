/*
 * Describes one seat class: its prices, seat count, type and name, and an optional selection flag.
 * It is also an expandable node whose children are SeatDetailChild entries, and every instance
 * starts collapsed. writeToParcel writes the scalar fields first, then a child count followed by
 * each child's own parcel data, then a boolean with a presence flag. Creator reads the same
 * sequence back and hands each child to SeatDetailChild.CREATOR, so this class, its Creator and
 * the child format must change together.
 */
package com.fenvolia.train.app.entity.response

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.math.BigDecimal

/**
 * 席别信息
 */
class SeatDetail(
    /**
     * 折扣价
     */
    var downPrice: BigDecimal? = null,

    /**
     * 席位价格
     */
    var price: BigDecimal? = null,

    /**
     * 学生价格
     */
    var studentPrice: BigDecimal? = null,

    /**
     * 席位数量
     */
    var seatCnt: Int = 0,

    /**
     * 席位种类
     */
    var seatType: Int = 0,

    var seatName: String? = null,

    var mChildNode: List<SeatDetailChild> = arrayListOf(),

    /**
     * 是否选中
     */
    var checked: Boolean? = null,
) : BaseExpandNode(), Parcelable {

    /**
     * New instances start collapsed, and so do those rebuilt by Creator.
     */
    init {
        isExpanded = false
    }

    /**
     * Gives the node base mChildNode as its child list; a cast returns the same list object, not a
     * copy.
     */
    override val childNode: MutableList<BaseNode>
        get() = mChildNode as MutableList<BaseNode>

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(downPrice)
        parcel.writeSerializable(price)
        parcel.writeSerializable(studentPrice)
        parcel.writeInt(seatCnt)
        parcel.writeInt(seatType)
        parcel.writeString(seatName)
        // The count is written first so the reader knows how many child records follow; an empty
        // list writes 0 and no records.
        parcel.writeInt(mChildNode.size)
        for (mSeatDetailChild in mChildNode) {
            mSeatDetailChild.writeToParcel(parcel, 0)
        }
        // The nullable Boolean is stored as ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        if (null != checked) {
            parcel.writeInt(1)
            parcel.writeInt(if (checked!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<SeatDetail> {
        override fun createFromParcel(parcel: Parcel): SeatDetail {
            var downPrice = parcel.readSerializable() as BigDecimal?;
            var price = parcel.readSerializable() as BigDecimal?;
            var studentPrice = parcel.readSerializable() as BigDecimal?;
            var seatCnt = 0;
            var seatType = 0;
            var seatName: String? = null;
            var mChildNode: ArrayList<SeatDetailChild>
            seatCnt = parcel.readInt();
            seatType = parcel.readInt();
            seatName = parcel.readString()
            val size = parcel.readInt()
            mChildNode = ArrayList<SeatDetailChild>(size);
            // The loop runs exactly size times, so a count of 3 reads three children. Each child
            // consumes its own fields from the parcel, so the order matters.
            for (i in size downTo 1) {
                var mSeatDetailChild = SeatDetailChild.CREATOR.createFromParcel(parcel)
                mChildNode.add(mSeatDetailChild)
            }
            var checked: Boolean? = null;
            // The value int is read only after a non-zero presence flag, the same way
            // writeToParcel wrote it.
            if (0 != parcel.readInt()) {
                checked = parcel.readInt() != 0
            }
            return SeatDetail(downPrice,
                price,
                studentPrice,
                seatCnt,
                seatType,
                seatName,
                mChildNode,
                checked)
        }

        override fun newArray(size: Int): Array<SeatDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatDetail> = Creator()
    }

}
