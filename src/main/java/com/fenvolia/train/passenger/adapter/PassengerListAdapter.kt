/*
 * Renders the passenger list. Each row shows the name, the passenger type, a self tag, an
 * identity-check status and a check icon. It also shows one line that is either a phone-check
 * notice or the formatted document number. A full bind goes through the two-argument convert. A
 * change notified with the check icon's view id as payload goes through the payload overload,
 * which redraws only that icon. Row clicks go to checkClickListener with position and item, and
 * this adapter itself never changes isChecked.
 */
package com.fenvolia.train.passenger.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.commonres.ext.formatHidden
import com.fenvolia.train.commonres.ext.loadImage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonservice.login12306.bean.CheckPhoneEnum
import com.fenvolia.train.commonservice.login12306.bean.IdentityStateEnum
import com.fenvolia.train.commonservice.login12306.bean.TrainPassengerResponse
import com.fenvolia.train.commonservice.passenger.bean.PassengerCardTypeEnum
import com.fenvolia.train.passenger.R
import passenger.validation.PassengerValidator
import java.util.ArrayList

class PassengerListAdapter(
    data: ArrayList<TrainPassengerResponse>,
    private val checkClickListener: (position: Int, data: TrainPassengerResponse) -> Unit
) : BaseQuickAdapter<TrainPassengerResponse, BaseViewHolder>(
    R.layout.passenger_item_list,
    data
) {
    override fun convert(
        holder: BaseViewHolder,
        item: TrainPassengerResponse,
        payloads: List<Any>
    ) {
        // Any payload other than the Int id of the check icon is ignored, so such an update leaves
        // the row as it was drawn.
        payloads.forEach { payload ->

            when {

                payload as? Int == R.id.iv_pl_check_selector -> {

                    val imageView = holder.getView<ImageView>(R.id.iv_pl_check_selector)

                    if (item.isChecked) {
                        imageView.loadImage(R.drawable.passenger_check_pl_select)

                    } else {
                        imageView.loadImage(R.drawable.passenger_check_pl_un_select)


                    }


                }
            }
        }

    }

    override fun convert(holder: BaseViewHolder, item: TrainPassengerResponse) {

        holder.setText(R.id.tv_pl_name, item.passengerName ?: "")
        holder.setText(R.id.tv_pl_type, PassengerValidator.passengerTypeKey(item.passengerType))
        // Only isSelf equal to 1 shows the self tag; any other value hides it.
        if (item.isSelf == 1) {
            holder.setGone(R.id.tv_pl_local, false)

        } else {
            holder.setGone(R.id.tv_pl_local, true)

        }


        if (item.passengerCheckIdentityState == IdentityStateEnum.CHECK_WAIT.value) {
            holder.setGone(R.id.tv_pl_status, false)
            holder.setText(R.id.tv_pl_status, IdentityStateEnum.CHECK_WAIT.key)

        } else if (item.passengerCheckIdentityState == IdentityStateEnum.CHECK_FAIL.value) {
            holder.setGone(R.id.tv_pl_status, false)
            holder.setText(R.id.tv_pl_status, IdentityStateEnum.CHECK_FAIL.key)

        } else if (item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
            || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value
        ) {
            holder.setGone(R.id.tv_pl_status, true)

        }

        // The info line follows this order. A passenger whose identity is verified or in progress
        // and whose phone is unchecked gets a phone notice. The same identity with a phone check
        // in progress gets that check's label. Everything else gets the document type and number.
        if ((item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value)
            && item.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value
        ) {
            // An empty or null phone gets the notice about adding a phone number, and a present
            // phone gets the notice that it awaits checking.
            if (TextUtils.isEmpty(item.passengerPhone)) {
                holder.setText(
                    R.id.tv_pl_card_or_status,
                    "铁路局规定，乘客补全手机号后方可购票"
                )
            } else {

                holder.setText(
                    R.id.tv_pl_card_or_status,
                    "该乘客手机号待核验"
                )
            }


            holder.setTextColor(R.id.tv_pl_card_or_status, ColorUtils.getColor(R.color.c_f9713a))

        } else if ((item.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value || item.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value)
            && item.passengerCheckMobileState == CheckPhoneEnum.CHECK_ING.value
        ) {

            holder.setText(
                R.id.tv_pl_card_or_status,
                CheckPhoneEnum.CHECK_ING.key
            )

            holder.setTextColor(R.id.tv_pl_card_or_status, ColorUtils.getColor(R.color.c_f9713a))

        } else {

            val cardStr = item.passengerPassportNum ?: ""

            // Each document type passes different arguments to formatHidden. ID cards use 6 and 4,
            // HK_TW uses 4 and 2, and other types use the length minus 4 and 0. For example, a
            // nine-character passport number passes 5 and 0.
            if (item.passengerPassportType == PassengerCardTypeEnum.ID_CARD.value) {

                // ID numbers of six characters or fewer get no text here.
                if (cardStr.length > 6) {
                    holder.setText(
                        R.id.tv_pl_card_or_status,
                        PassengerValidator.cardValueToKey(item.passengerPassportType) + " " + cardStr.formatHidden(
                            6,
                            4,
                            '*'
                        )
                    )

                }
            } else if (item.passengerPassportType == PassengerCardTypeEnum.HK_TW.value) {

                val cardKey =
                    PassengerValidator.cardValueToKey(item.passengerPassportType)

                // HK_TW numbers of six characters or fewer appear unformatted after the type
                // label.
                if (cardStr.length > 6) {
                    holder.setText(
                        R.id.tv_pl_card_or_status,
                        cardKey + " " + cardStr.formatHidden(
                            4,
                            2,
                            '*'
                        )
                    )

                } else {
                    holder.setText(
                        R.id.tv_pl_card_or_status,
                        cardKey + " " + cardStr
                    )

                }
            } else {
                holder.setText(
                    R.id.tv_pl_card_or_status,
                    PassengerValidator.cardValueToKey(item.passengerPassportType) + " " + cardStr.formatHidden(
                        cardStr.length - 4,
                        0,
                        '*'
                    )
                )
            }

            // The document line uses a different color resource from the two phone-status lines
            // above.
            holder.setTextColor(R.id.tv_pl_card_or_status, ColorUtils.getColor(R.color.c_909399))

        }

        val imageView = holder.getView<ImageView>(R.id.iv_pl_check_selector)
        val mainView = holder.getView<ConstraintLayout>(R.id.cl_item_view)

        // This makes the same icon choice as the payload path, so full and partial binds draw it
        // alike.
        if (item.isChecked) {
            imageView.loadImage(R.drawable.passenger_check_pl_select)
        } else {

            imageView.loadImage(R.drawable.passenger_check_pl_un_select)
        }

        mainView.onClick {
            // The position is read when the click happens, not at bind time, so it stays correct
            // after inserts or removals above the row.
            checkClickListener.invoke(holder.adapterPosition, item)
        }
    }
}
