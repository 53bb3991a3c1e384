package com.fenvolia.train.card

import com.fenvolia.train.Harness
import com.fenvolia.train.card.service.BleService
import com.fenvolia.train.steps.until
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Runs the tag guard the program started once a tag connected (Robolectric runs no started service
 * itself); the test destroys it when done, as the end of the app's process would.
 */
fun Harness.runTagGuard(): ServiceController<BleService> {
    assertTrue("guard started", until { shadowOf(app).peekNextStartedService()?.component?.className == BleService::class.java.name })
    return Robolectric.buildService(BleService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
}
