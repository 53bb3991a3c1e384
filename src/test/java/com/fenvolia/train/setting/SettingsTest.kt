/*
 * Walks the settings screens from the mine tab while logged in. It checks each effect where it
 * lands: the server's member record, the local MMKV store and the server's session list. The
 * screens are visited in turn, and each child is finished before the next setting is tapped.
 */
package com.fenvolia.train.setting

import android.os.Looper
import com.fenvolia.train.Harness
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.setting.activity.AboutActivity
import com.fenvolia.train.setting.activity.MessageNotificationActivity
import com.fenvolia.train.setting.activity.SettingActivity
import com.fenvolia.train.steps.tap
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings from the mine tab; the promotion switch is saved on the server; five taps on the about screen turn the debug log on; log out, confirmed, ends the session. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val app = Harness()

    @Test
    fun thePromotionSwitchIsSavedAndLogOutClearsTheSession() {
        val home = Session.loggedInHome(app)
        // The map is the server's own record, so the later wait sees the switch change without
        // reading it again.
        val member = app.server.table("members").values.single() as Map<*, *>
        Session.page<MinePageNewFragment>(home).mDatabind.settingImage.performClick()
        val settings = app.next() as SettingActivity
        app.tap(settings, "消息通知")
        val notices = app.next() as MessageNotificationActivity
        assertTrue(notices.mDatabind.sbSalesPromotionSetting.isChecked)
        notices.mDatabind.sbSalesPromotionSetting.isChecked = false
        // The server stores the switch as the string "0", not as a boolean.
        Session.waitFor(app) { (member["pushSwitch"] == "0").takeIf { it } }
        notices.finish()
        app.tap(settings, "关于我们")
        val about = app.next() as AboutActivity
        repeat(5) {
            // Moves the clock one second between taps, because clicks inside the guard would be
            // dropped and the five taps would not all count.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the double-tap guard
            about.mDatabind.openLog.performClick()
        }
        assertTrue("five taps turn the debug log on", mmkv.decodeBool("jetpackMvvmLog", false))
        about.finish()
        app.tap(settings, "退出登录")
        app.tap(settings, "确定")
        Session.waitFor(app) { settings.isFinishing.takeIf { it } }
        assertFalse(isLogin())
        // Logging out also ends the session on the server, not only locally.
        assertEquals(0, app.server.sessions.size)
    }
}
