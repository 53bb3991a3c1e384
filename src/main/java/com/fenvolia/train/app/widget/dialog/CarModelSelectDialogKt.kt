/*
 * Eight string codes, "0" to "7", that CarModelSelectDialog collects for its checked boxes.
 */
@file:JvmName("CarModelSelectDialogKt")

package com.fenvolia.train.app.widget.dialog

const val G_GS: String = "0"

const val D_DC: String = "1"

const val Z_ZK: String = "2"

const val T_TK: String = "3"

const val K_KS: String = "4"

const val C_PK: String = "5"

const val S_PK: String = "6"

const val QT: String = "7"
