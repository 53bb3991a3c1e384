package com.fenvolia.train.mvp.ui.fragment.home

import android.content.DialogInterface

// Cancel button: the dialog closes by itself, nothing else to do.
internal object CancelClickListener : DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

}
