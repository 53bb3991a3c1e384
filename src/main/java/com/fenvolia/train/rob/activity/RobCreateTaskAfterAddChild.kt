/*
 * Completion callback for addChild that does nothing.
 */
package com.fenvolia.train.rob.activity

internal object RobCreateTaskAfterAddChild : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
