package com.fenvolia.train.setting

import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.setting.activity.SelfInfoActivity
import com.fenvolia.train.commonres.ext.isLogin
import com.fenvolia.train.setting.activity.UpdatePhoneNumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.fenvolia.train.steps.tap

/** The profile from the mine tab's avatar loads the member; a new nickname is saved on the server and shown; the phone is changed and the app goes home logged out. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val app = Harness()

    private fun idleFor(d: Duration) = shadowOf(android.os.Looper.getMainLooper()).idleFor(d)

    @Test
    fun aNewNicknameIsSavedAndThePhoneChanged() {
        val home = Session.loggedInHome(app)
        Session.page<MinePageNewFragment>(home).mDatabind.ivMineAvatar.performClick()
        val self = app.next() as SelfInfoActivity
        Session.waitFor(app) { Session.shows(self.window.decorView, "用户8000").takeIf { it } }
        app.tap(self, "用户8000")
        self.findViewById<EditText>(R.id.et_dialog_input_message).setText("小周")
        app.tap(self, "提交")
        val member = app.server.table("members").values.single() as Map<*, *>
        Session.waitFor(app) { (member["memberName"] == "小周").takeIf { it } }
        Session.waitFor(app) { (self.mDatabind.tvNickName.text.toString() == "小周").takeIf { it } }

        // change phone: a code to the current phone, then the new phone and its code; home, logged out
        app.tap(self, "138****8000")
        val change = app.next() as UpdatePhoneNumActivity
        val codes = app.server.table("sms_codes")
        fun codeTo(phone: String, next: String) {
            idleFor(Duration.ofSeconds(2)) // past the buttons' double-tap guard
            app.tap(change, "获取验证码")
            change.mDatabind.etInputVerifyCode.setText(Session.waitFor(app) { codes[phone] as String? })
            idleFor(Duration.ofSeconds(2))
            app.tap(change, next)
        }
        codeTo(Session.PHONE, "确定")
        Session.waitFor(app) { (member["phoneVerified"] == "1" && change.mDatabind.etInputOldPhone.text.isEmpty()).takeIf { it } }
        change.mDatabind.etInputOldPhone.setText("13900002222")
        codeTo("13900002222", "完成")
        assertTrue(Harness.opens(app.nextIntent(), Harness.HOME_CLASS))
        assertEquals("13900002222", member["telephone"])
        assertFalse(isLogin())
    }

    @Test
    fun aNicknameLongerThanTheFieldOpensForEditing() {
        val home = Session.loggedInHome(app)
        @Suppress("UNCHECKED_CAST") // a nickname of twelve characters, set on another client
        (app.server.table("members").values.single() as MutableMap<String, Any?>)["memberName"] = "环游中国的火车旅行爱好者"
        Session.page<MinePageNewFragment>(home).mDatabind.ivMineAvatar.performClick()
        val self = app.next() as SelfInfoActivity
        app.tap(self, "环游中国的火车旅行爱好者")
        assertEquals("环游中国的火车旅行爱", self.findViewById<EditText>(R.id.et_dialog_input_message).text.toString())
    }
}
