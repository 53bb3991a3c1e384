/*
 * Shared callback that does nothing when invoked.
 */
package com.fenvolia.train.rob.activity

internal object RobCreateTaskNoAction : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
