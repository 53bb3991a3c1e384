package com.fenvolia.train.app.widget.dialog

/* The program's loading popup under the older generation's package. */
typealias LoadingViewDialog = com.fenvolia.train.commonres.widget.dialog.LoadingViewDialog
