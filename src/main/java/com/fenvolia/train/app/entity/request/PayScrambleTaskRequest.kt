/*
 * Carries only the pay channel, which defaults to 2 if omitted.
 */
package com.fenvolia.train.app.entity.request

data class PayScrambleTaskRequest(

        var payChannel: Int = 2
        )
