/*
 * Drop-down partial-shadow popup that breaks down the cost of one hotel booking item. onCreate
 * reads the HotelCoustItemRes once and fills in a payment line, an optional guarantee block, a
 * room line with room and night counts and a coloured total, a list built from the room's
 * mealItems, and a filtered discount list. Two lazily built adapters feed the two lists, and the
 * close icon dismisses the popup. The two flags decide whether the discount list is shown.
 */
package com.fenvolia.train.hotel.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.fenvolia.train.commonres.ext.getColor
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.showNoZeroString
import com.fenvolia.train.commonres.utils.MaxHeightLayoutManager
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.hotel.response.HotelCoustItemRes
import com.fenvolia.train.hotel.R
import com.fenvolia.train.hotel.adapter.HotelExpenseDetailsAdapter
import com.fenvolia.train.hotel.adapter.HotelSvipListPopViewAdapter
import com.lxj.xpopup.impl.PartShadowPopupView
import me.hgj.jetpackmvvm.ext.view.visible

class HotelExpenseDetailsPop(
    context: Context,
    private val hotel: HotelCoustItemRes,
    private val isPriceLimittedProduct: Boolean? = null,
    private val isHotelDetail: Boolean = true
) : PartShadowPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.hotel_expense_details_pop
    }

    /**
     * Created on first access in onCreate and bound to the room-rate list. It starts empty and is
     * filled with roomItem.mealItems when roomItem exists.
     */
    private val adapter: HotelExpenseDetailsAdapter by lazy { HotelExpenseDetailsAdapter(arrayListOf()) }

    /**
     * Bound to rv_svip only when the discount list is shown.
     */
    private val vipAdapter: HotelSvipListPopViewAdapter by lazy { HotelSvipListPopViewAdapter(arrayListOf()) }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val ivClose = findViewById<ImageView>(R.id.iv_dialog_rule_close)
        val clGuarantee = findViewById<ConstraintLayout>(R.id.cl_guarantee)
        val tvGuranteePrice = findViewById<TextView>(R.id.tv_guarantee_price)
        val tvPayState = findViewById<TextView>(R.id.tv_pay_state)
        val tvPayStatePrice = findViewById<TextView>(R.id.tv_pay_state_price)
        val tvRoomPrice = findViewById<TextView>(R.id.tv_room_price)
        val ryRoomRate = findViewById<RecyclerView>(R.id.ry_room_rate)

        // The layout manager is given a 300 dp limit, converted to pixels.
        ryRoomRate.layoutManager = MaxHeightLayoutManager(context, SizeUtils.dp2px(300f))
        ryRoomRate.adapter = adapter
        tvPayState?.text = hotel.paymentItem?.showName
        tvPayStatePrice?.text = "¥" + hotel.paymentItem?.amount?.showNoZeroString()
        // The guarantee block is made visible only when assureItem exists; otherwise it keeps the
        // visibility set in the layout.
        if (hotel.assureItem != null) {
            clGuarantee?.visible()
            tvGuranteePrice?.text = "¥" + hotel.assureItem?.amount?.showNoZeroString()
        }
        //设置房费
        if (hotel.roomItem != null) {
            // Builds one spanned line, with nightNum falling back to 1. For example, roomNum 2 and
            // nightNum null give "2间1晚  共", followed by the amount in the text_fail colour.
            SpanUtils.with(tvRoomPrice)
                .append("${hotel.roomItem?.roomNum}间${hotel.roomItem?.nightNum ?: 1 }晚  共")
                .append("￥" + hotel.roomItem?.amount?.showNoZeroString())
                .setForegroundColor(getColor(R.color.text_fail))
                .create()
            //床价列表
            adapter.setList(hotel.roomItem?.mealItems)
        }
        ivClose.onClick {
            dismiss()
        }
        //设置svip列表
        if (isHotelDetail) {
            // In hotel detail mode, discounts are hidden for price-limited products, and a null
            // flag counts as not limited. A null or empty discount list leaves rv_svip unbound.
            if ((hotel.orderDiscount?.orderDiscountList?.size ?: 0) > 0 && isPriceLimittedProduct != true) {
                // Keeps type 0 entries and type 1 entries that have a discountAmount. For example,
                // types [0, 1 without amount, 1 with amount, 2] keep only the first and third.
                val svipList = hotel.orderDiscount?.orderDiscountList?.filter { (it.discountType == 0 || (it.discountType == 1 && it.discountAmount != null)) }
                findViewById<RecyclerView>(R.id.rv_svip).init(LinearLayoutManager(context), vipAdapter)
                vipAdapter.setList(svipList)
            }
        } else {
            // Outside hotel detail mode the price-limit flag is ignored; only a non-empty list is
            // required, and the same filter applies.
            if ((hotel.orderDiscount?.orderDiscountList?.size ?: 0) > 0) {
                val svipList = hotel.orderDiscount?.orderDiscountList?.filter { (it.discountType == 0 || (it.discountType == 1 && it.discountAmount != null)) }
                findViewById<RecyclerView>(R.id.rv_svip).init(LinearLayoutManager(context), vipAdapter)
                vipAdapter.setList(svipList)
            }
        }
    }
}
