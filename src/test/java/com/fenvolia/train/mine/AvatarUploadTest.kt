/*
 * Runs the avatar change from the mine tab: tapping the avatar opens SelfInfoActivity, storage
 * permissions are granted, and the head icon plus the album option start a GET_CONTENT request.
 * The test answers that request itself with a 40×40 PNG written to the cache directory. It then
 * waits for the only member record to get an avatar path, checks that the images table holds
 * non-empty bytes under the path's last segment, and checks that the app later requests that path.
 */
package com.fenvolia.train.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.setting.activity.SelfInfoActivity
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.until
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The avatar picked from the album (the system picker answers) goes up through IMineService.onUploadsImage, is saved and is loaded back from the server. */
@RunWith(RobolectricTestRunner::class)
class AvatarUploadTest {
    @get:Rule
    val app = Harness()

    @Test
    fun aPickedAvatarIsUploadedAndSaved() {
        val home = Session.loggedInHome(app)
        Session.page<MinePageNewFragment>(home).mDatabind.ivMineAvatar.performClick()
        val self = app.next() as SelfInfoActivity
        // Waiting for the member's name makes sure the profile has loaded before the head icon is
        // tapped.
        Session.waitFor(app) { Session.shows(self.window.decorView, "用户8000").takeIf { it } }
        // Granted before the tap, so reaching the picker does not hang on a permission prompt.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        self.findViewById<android.view.View>(com.fenvolia.train.setting.R.id.icon_head).performClick()
        app.tap(self, "从相册选择")
        // The request started for a result is taken from the shadow; its intent is passed back
        // below, so the result matches that same request.
        val pick = shadowOf(self).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(app.app.cacheDir, "face.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers RESULT_OK with a file Uri as though the picker had returned, and this is what
        // starts the upload.
        shadowOf(self).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // single() also fails unless the server holds exactly one member.
        val member = app.server.table("members").values.single() as Map<*, *>
        val avatar = Session.waitFor(app) { member["avatar"] as String? }
        // The path ends in the image id, for example /v1/file/img/gl_user_avatar/abc gives abc,
        // which is the key of the uploaded bytes in the images table.
        val id = avatar.substringAfterLast('/')
        assertEquals("/v1/file/img/gl_user_avatar/$id", avatar) // the path the app puts its image host in front of
        assertTrue("the server holds the uploaded file", (app.server.table("images")[id] as ByteArray).isNotEmpty())
        // the profile loads it through its image host, which reaches the stand-in
        assertTrue(app.until { "GET $avatar" in app.server.log })
    }
}
