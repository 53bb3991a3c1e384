/*
 * Checks start-up against the lifecycle registry file. Every class the file lists must be among
 * the callbacks the lifecycle manager holds after boot, and the launcher must get its advert
 * service from ARouter.
 */
package com.fenvolia.train.start

import com.fenvolia.train.Harness
import com.fenvolia.train.activity.LauncherActivity
import com.fenvolia.train.commonres.base.BaseApplication
import com.hm.lifecycle.api.ApplicationLifecycleManager
import com.hm.lifecycle.api.IApplicationLifecycleCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The manifest's application boots, reaches every @AppLifecycle class, and ARouter injects services. */
@RunWith(RobolectricTestRunner::class)
class BootTest {
    @get:Rule
    val app = Harness()

    @Test
    fun bootReachesEveryAppLifecycleClassAndRoutesResolve() {
        assertTrue(app.app is BaseApplication)
        // The registry is a classpath resource with one class name per line, and blank lines are
        // dropped.
        val names = javaClass.classLoader!!.getResourceAsStream(ApplicationLifecycleManager.REGISTRY)!!
            .bufferedReader().readLines().filter { it.isNotBlank() }
        assertTrue("MainApplication is listed", "com.fenvolia.train.MainApplication" in names)
        // CALLBACKS is reached by reflection and is static, so get(null) reads it.
        val field = ApplicationLifecycleManager::class.java.getDeclaredField("CALLBACKS").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val reached = (field.get(null) as List<IApplicationLifecycleCallbacks>).map { it.javaClass.name }
        // The two are compared as sets, so order and repeats do not matter.
        assertEquals(names.toSet(), reached.toSet())

        app.launch(agree = false)
        val launcher = app.launcher as LauncherActivity
        assertNotNull("advert service injected", launcher.advertService)
    }
}
