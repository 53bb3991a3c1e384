/*
 * Shows passengers as selectable rows whose checkbox image follows a SelectionTracker keyed on the
 * passenger objects themselves. onBindViewHolder binds nothing until selectionTracker is assigned,
 * so the tracker must be set before rows appear. bind fills in the name, passenger type, a self
 * marker, an identity-check label and either a phone-check notice or a certificate number. It then
 * sends a row tap into the tracker and an edit-icon tap to the constructor callback.
 * indexOfPassenger and getPassengerItem convert between positions and passenger keys, and
 * getItemDetails hands both to the selection library's ItemDetailsLookup.
 */
package com.fenvolia.train.mvp.ui.adapter.about12306

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.fenvolia.train.app.entity.CheckPhoneEnum
import com.fenvolia.train.app.entity.IdentityStateEnum
import com.fenvolia.train.app.entity.PassportTypeEnum
import com.fenvolia.train.app.entity.ticket.TrainPassengerResponse
import com.fenvolia.train.app.utils.getCertificateName
import com.fenvolia.train.app.utils.getPassengerTypeKey
import com.fenvolia.train.app.utils.maskString
import com.fenvolia.traintravel.R

class PassengerSelAdapter(
    var passengerItems: ArrayList<TrainPassengerResponse>,
    private val onItemClick: ((TrainPassengerResponse) -> Unit)?,
) : RecyclerView.Adapter<PassengerSelAdapter.ItemViewHolder>() {

    /**
     * Keys are TrainPassengerResponse instances, so isSelected here and indexOf below both rely on
     * that class's equals; while this is null no row gets bound.
     */
    var selectionTracker: SelectionTracker<TrainPassengerResponse>? = null

    override fun getItemCount(): Int {
        return passengerItems.size
    }

    /**
     * The id is the passenger's hash code widened to Long, so two entries with equal hash codes
     * share an id.
     */
    override fun getItemId(position: Int): Long {
        return passengerItems[position].hashCode().toLong()
    }

    /**
     * Gives the first entry equal to the passenger, or -1 when none matches.
     */
    fun indexOfPassenger(passengerItem: TrainPassengerResponse): Int {
        return passengerItems.indexOf(passengerItem)
    }

    fun getPassengerItem(position: Int): TrainPassengerResponse {
        return passengerItems[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ps, parent, false)
        return ItemViewHolder(view)
    }


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item: TrainPassengerResponse = passengerItems[position]
        selectionTracker?.let {
            // isSelected becomes the isActive flag that bind turns into the checked or unchecked
            // checkbox image.
            holder.bind(item, it.isSelected(item))
        }
    }


    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Nullable and used only through ?., so a layout without this view simply shows no
         * checkbox.
         */
        private val selectImage: ImageView? = itemView.findViewById(R.id.iv_item_ps_sel)//multi checkbox

        private val seatLine = itemView.findViewById<View>(R.id.view_item_ps_line)
        private val editImage = itemView.findViewById<ImageView>(R.id.iv_item_ps_edit)
        private val nameView = itemView.findViewById<TextView>(R.id.tv_item_ps_name)
        private val typeView = itemView.findViewById<TextView>(R.id.tv_item_ps_type)
        private val selfView = itemView.findViewById<TextView>(R.id.tv_item_ps_self)
        private val numberView = itemView.findViewById<TextView>(R.id.tv_item_ps_number)
        private val statusView = itemView.findViewById<TextView>(R.id.tv_item_ps_status)


        //点击回调
        private var customItemClick: ((View, Int) -> Unit)? = { _, _ -> }


        /**
         * A null item skips all text and listeners, but the checkbox image and divider below are
         * still updated.
         */
        fun bind(item: TrainPassengerResponse?, isActive: Boolean) {
            item?.let{
                nameView.text = it.passengerName ?: ""
                typeView.text = it.passengerType.getPassengerTypeKey()
                // Only isSelf values 0 and 1 change the self marker: 0 hides it and 1 shows it.
                if (it.isSelf != null && it.isSelf == 0) {
                    selfView.visibility = View.GONE
                } else if (it.isSelf != null && it.isSelf == 1) {
                    selfView.visibility = View.VISIBLE
                }
                // Waiting and failed identity checks show the enum's key text as a label; success
                // and in-progress hide the label.
                if(it.passengerCheckIdentityState == IdentityStateEnum.CHECK_WAIT.value) {
                    statusView.visibility = View.VISIBLE
                    statusView.text = IdentityStateEnum.CHECK_WAIT.key
                }else if(it.passengerCheckIdentityState == IdentityStateEnum.CHECK_FAIL.value) {
                    statusView.visibility = View.VISIBLE
                    statusView.text = IdentityStateEnum.CHECK_FAIL.key
                } else if(it.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                    || it.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value) {
                    statusView.visibility =View.GONE
                }
                // A verified identity with an unchecked phone shows a fixed notice that the phone
                // number still needs verifying, in the c_f9713a color.
                if(it.passengerCheckIdentityState == IdentityStateEnum.CHECK_SUCCESS.value
                    && it.passengerCheckMobileState == CheckPhoneEnum.CHECK_N.value) {
                    numberView.text = "该乘客手机号待核验"
                    numberView.setTextColor(ColorUtils.getColor(R.color.c_f9713a))
                }else if(it.passengerCheckIdentityState == IdentityStateEnum.CHECK_ING.value
                    && it.passengerCheckMobileState == CheckPhoneEnum.CHECK_ING.value) {
                    numberView.text = CheckPhoneEnum.CHECK_ING.key
                    numberView.setTextColor(ColorUtils.getColor(R.color.c_f9713a))
                } else {
                    // ID card numbers are masked, while every other certificate type is shown in
                    // full.
                    if (it.passengerPassportType == PassportTypeEnum.ID_CARD.value) {
                        // Only numbers longer than 6 characters are written. An 18-character
                        // number, for example, goes to maskString with 3, 3 and '*', and the
                        // result follows the certificate name.
                        if ((it.passengerPassportNum?.length ?: 0) > 6) {
                            val str = maskString(
                                it.passengerPassportNum ?: "",
                                3,
                                3,
                                '*'
                            )
                            numberView.text = it.passengerPassportType.getCertificateName() + str
                        }
                    }else {
                        numberView.text = it.passengerPassportType.getCertificateName() + it.passengerPassportNum
                    }
                    // Plain certificate numbers use the grey c_909399 color, in contrast to the
                    // notices above.
                    numberView.setTextColor(ColorUtils.getColor(R.color.c_909399))
                }
                // A tap selects the passenger only while the selection is empty, so it can start a
                // selection but never adds to or clears one.
                itemView.setOnClickListener { _ ->
                    if(selectionTracker?.selection?.size()==0){
                        selectionTracker?.select(it)
                    }
                }
                // The edit icon hands the bound passenger to the optional constructor callback;
                // with a null callback the tap does nothing.
                editImage.setOnClickListener { _ ->
                    onItemClick?.invoke(it)
                }
            }

            if (isActive) {
                selectImage?.setImageResource(R.drawable.passenger_list_cb_selected)
            } else {
                selectImage?.setImageResource(R.drawable.passenger_list_cb_un_selected)
            }

            // The divider is hidden on the last row only: with 4 passengers, position 3 hides it
            // and positions 0 to 2 show it.
            if (adapterPosition == passengerItems.size - 1) {
                seatLine.visibility = View.GONE
            }
            else {
                seatLine.visibility = View.VISIBLE
            }
        }

        //生成Details
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<TrainPassengerResponse>? =
            if (adapterPosition == RecyclerView.NO_POSITION) null
            else PassengerItemDetails(adapterPosition, passengerItems[adapterPosition])
    }


}
