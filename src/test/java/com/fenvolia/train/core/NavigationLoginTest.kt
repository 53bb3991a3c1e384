package com.fenvolia.train.core

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.ext.navigation
import com.fenvolia.train.commonres.network.interceptor.NavigationCallbackImpl
import com.fenvolia.train.login.activity.LoginActivity
import com.fenvolia.train.wallet.activity.WalletNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The navigation helper's login check: the application registers the login interceptors from the
 * route tables; a page on their list opens the login screen (with the page to go on to) while no
 * one is logged in, and opens directly once someone is.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationLoginTest {
    class Page : Activity()

    private fun open(activity: Activity, path: String): Intent {
        path.navigation(activity)
        val end = System.currentTimeMillis() + 10_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started == null) Thread.sleep(20)
        }
        assertNotNull("nothing opened for $path", started)
        return started!!
    }

    @Test
    fun aLoginPageOpensLoginFirstUntilSomeoneIsLoggedIn() {
        val activity = Robolectric.buildActivity(Page::class.java).setup().get()

        val login = open(activity, "/wallet/WalletActivity")
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("/wallet/WalletActivity", login.getStringExtra(NavigationCallbackImpl.KEY_TARGET_PATH))

        mmkv.encode("key_token", "t-1")
        val wallet = open(activity, "/wallet/WalletActivity")
        assertEquals(WalletNewActivity::class.java.name, wallet.component?.className)
    }
}
