/*
 * Holds the code-verification popup's message plus two optional callbacks: one receiving the
 * entered code, one taking nothing.
 */
package com.fenvolia.train.loign12306.app.bean

import com.fenvolia.train.commonres.bean.BasePopViewEntry

class RegisterVerifyBean(override var messageText: String? = null,
                         var actionTwo: ((String) -> Unit)? = null,
                         var actionOne: (() -> Unit)? = null) : BasePopViewEntry()
