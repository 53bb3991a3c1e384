/*
 * Handles a tap on a service row by selecting that row's service in the adapter's selection
 * tracker, then reports the click to the analytics helper.
 */
package com.fenvolia.train.mvp.ui.adapter.ticket

import android.view.View
import com.fenvolia.train.app.entity.response.ServiceRes
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ItemSelectClickListener(
    private val item: ServiceRes,
    private val holder: TicketServiceSelectionAdapter.ItemViewHolder,
    isSelected: Boolean
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Selects only while the selection is empty. A null tracker makes this comparison false,
        // so nothing changes.
        if(holder.adapter.selectionTracker?.selection?.size() == 0) {
            holder.adapter.selectionTracker?.setItemsSelected(listOf(item), true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
