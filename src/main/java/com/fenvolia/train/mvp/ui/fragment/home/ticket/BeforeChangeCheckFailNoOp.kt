package com.fenvolia.train.mvp.ui.fragment.home.ticket

/**
 * Empty callback; invoking it has no effect and changes no state.
 */
class BeforeChangeCheckFail1 : Function0<Unit> {
	override fun invoke() {
		/*Do Nothing*/
	}
}
