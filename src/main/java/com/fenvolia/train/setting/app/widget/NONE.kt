/*
 * The code for neither sex chosen, next to ChoseSexDialog's "1" and "0".
 */
package com.fenvolia.train.setting.app.widget

const val NONE = "2"
