/*
 * String codes, one per car model checkbox, collected by CarModelSelectDialog.
 */
package com.fenvolia.train.time.app.widget.dialog

const val G_GS = "0"
const val D_DC = "1"
const val Z_ZK = "2"
const val T_TK = "3"
const val K_KS = "4"
const val C_PK = "5"
const val S_PK = "6"
const val QT = "7"
