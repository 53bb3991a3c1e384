/*
 * Queues home-page dialogs by priority and shows them one after another. add stores each dialog
 * under its priority and posts a home-dialog event on the third add. show walks upward from a
 * starting priority: it skips empty slots and chains to the next priority through the show
 * callback. Priority 4 ends the chain.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.util.Log
import com.fenvolia.train.commonres.bean.home.DialogParam
import com.fenvolia.train.commonres.utils.showPopupView
import eventbus.EventBus
import java.util.HashMap

object DialogManager {
    /**
     * Keyed by priority, so a second dialog with the same priority replaces the first.
     */
    private val map = HashMap<Int, DialogParam>()
    /**
     * Counts every add call, not distinct priorities, so a replaced entry still counts toward the
     * event.
     */
    private var num = 0
    @Synchronized
    fun add(dialogParam: DialogParam) {
        map[dialogParam.priority] = dialogParam
        Log.d("TAG", "createObserver: ${++num}")
        // Notify once three dialogs have been registered
        if (num == 3) {
            EventBus.get("event_home_dialog").post(true)
        }
    }
    /** Starts a new queue (a new home page queues its dialogs afresh). */
    @Synchronized
    fun clear() {
        map.clear()
        num = 0
    }
    @Synchronized
    fun show(priority: Int, context: Context) {
        if (priority == 4) return
        // Example: with dialogs at 1 and 3, show(1) displays 1. Its callback calls show(2), which
        // is empty and moves on to show(3), which then chains to show(4) and stops.
        val dialogParam = map[priority]
        if (dialogParam?.dialog != null) {
            dialogParam.dialog?.showPopupView(context) {
                show(priority + 1, context)
            }?.toggle()
        } else {
            show(priority + 1, context)
        }
    }
}
