package com.fenvolia.train.address

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.address.activity.AddressManagerActivity
import com.fenvolia.train.address.activity.AddressUpdateActivity
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.steps.tapRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Addresses from the mine tab: a missing area is refused, then an address is added (city picker), edited (each under its title) and deleted on the server. */
@RunWith(RobolectricTestRunner::class)
class AddressTest {
    @get:Rule
    val app = Harness()

    /**
     * City name in the picker's first row, or null while that row is not yet bound; the waits
     * below poll it until the list loads.
     */
    private fun row0(list: RecyclerView) = (list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_city_name))?.text?.toString()

    @Test
    fun anAddressIsAddedEditedAndDeleted() {
        val home = Session.loggedInHome(app)
        Session.tapRow(app, Session.page<MinePageNewFragment>(home).requireView(), "地址管理")
        val manager = app.next() as AddressManagerActivity
        app.tap(manager, "新增地址")
        var edit = app.next() as AddressUpdateActivity
        assertTrue(app.shows(edit, "新增地址")) // the title says what the page does
        edit.mDatabind.receiverInput.setText("张三")
        edit.mDatabind.phoneInput.setText("13900001111")
        edit.mDatabind.detailAddressInput.setText("长安街1号")
        app.tap(edit, "保存")
        // Saving with contact, phone and street but no area must give this toast and store
        // nothing.
        Session.toast(app, "请选择所在地区")
        edit.mDatabind.locationInput.performClick()
        val cities = edit.findViewById<RecyclerView>(R.id.address_list)
        // The picker goes province, city, district: 北京市 is tapped, the city list then has one row
        // and is tapped, then 东城区, so the field joins all three names.
        Session.waitFor(app) { (row0(cities) == "北京市").takeIf { it } }
        app.tapRow(cities, 0)
        Session.waitFor(app) { (cities.adapter!!.itemCount == 1).takeIf { it } }
        app.tapRow(cities, 0)
        Session.waitFor(app) { (row0(cities) == "东城区").takeIf { it } }
        app.tapRow(cities, 0)
        assertEquals("北京市北京市东城区", edit.mDatabind.locationInput.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's double-tap guard
        app.tap(edit, "保存")
        // singleOrNull stays null until exactly one address is stored, so the wait ends on the
        // first save.
        val saved = Session.waitFor(app) { app.server.table("addresses").values.singleOrNull() as Map<*, *>? }
        assertEquals("张三", saved["contact"])
        // The server keeps the area joined by hyphens, while the field shows the names run
        // together.
        assertEquals("北京市-北京市-东城区", saved["area"])

        app.tap(manager, "编辑")
        edit = app.next() as AddressUpdateActivity
        assertTrue(app.shows(edit, "编辑地址"))
        edit.mDatabind.detailAddressInput.setText("长安街2号")
        app.tap(edit, "保存")
        // Polls the map object read after the first save.
        Session.waitFor(app) { (saved["address"] == "长安街2号").takeIf { it } }

        // The edit page must close, and the button guard must lapse, before 编辑 is tapped again.
        Session.waitFor(app) { (edit.isFinishing).takeIf { it } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        app.tap(manager, "编辑")
        edit = app.next() as AddressUpdateActivity
        // The toolbar's right button asks to delete, and 确定 confirms it.
        edit.findViewById<View>(R.id.public_toolbar_right).performClick()
        app.idle()
        app.tap(edit, "确定")
        Session.waitFor(app) { app.server.table("addresses").isEmpty().takeIf { it } }
        assertTrue(Session.waitFor(app) { edit.isFinishing.takeIf { it } })
    }
}
