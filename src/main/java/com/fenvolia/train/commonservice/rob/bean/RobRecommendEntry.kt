/*
 * Bundles a Context, an optional view model, rate and amount text, string-keyed train and seat
 * lists and a confirm callback into one BasePopViewEntry.
 */
package com.fenvolia.train.commonservice.rob.bean

import android.content.Context
import com.fenvolia.train.commonres.bean.BasePopViewEntry
import com.fenvolia.train.commonservice.ticket.bean.TrainItem
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * Only context has no default, and the callback, when set, receives train and seat lists plus a
 * quantity given as a String.
 */
data class RobRecommendEntry(
    var context: Context,
    var baseViewModel: BaseViewModel? = null,
    val rate: String? = null,
    val currentAmount: String? = null,
    val trainMap: HashMap<String, ArrayList<TrainItem>>? = null,

    val maxTrainSize: Int? = null,
    val seatMap: HashMap<String, ArrayList<RobSeatBean>>? = null,
    val robSuccessRateRequest: RobSuccessRateRequest? = null,
    val onConfirmClick: ((trains: ArrayList<TrainItem>, seats: ArrayList<RobSeatBean>, quantity: String) -> Unit)? = null
) : BasePopViewEntry()
