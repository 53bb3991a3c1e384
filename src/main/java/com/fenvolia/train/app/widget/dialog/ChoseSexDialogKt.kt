/*
 * Code "2" that ChoseSexDialog shows and reports when neither option is chosen.
 */
@file:JvmName("ChoseSexDialogKt")

package com.fenvolia.train.app.widget.dialog

const val NONE: String = "2"
