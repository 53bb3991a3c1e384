/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.fenvolia.train.mvp.ui.fragment.home.ticket

class BeforeChangeCheckFailNoOp : Function0<Unit> {
	override fun invoke() {
		/*Do Nothing*/
	}
}
