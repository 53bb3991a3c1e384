/*
 * Opens the wallet from the mine tab of a logged-in home, waits for a balance of 20.00 and for the
 * first account flow row, then cashes out the whole balance. Session.waitFor is used here as a
 * poll whose non-null result is used directly, which is why each block ends in takeIf or a
 * nullable lookup. After the "全部" tap, the money field must hold the full balance. The server's
 * wallet must then hold a zero balance.
 */
package com.fenvolia.train.wallet

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.steps.shows
import com.fenvolia.train.steps.tap
import com.fenvolia.train.wallet.activity.CashOutActivity
import com.fenvolia.train.wallet.activity.WalletNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** The wallet from the mine tab shows the balance and the account flow; cashing out "all" shows the success page and empties the balance on the server. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val app = Harness()

    @Test
    fun cashingOutAllEmptiesTheBalance() {
        val home = Session.loggedInHome(app)
        Session.tap(app, Session.page<MinePageNewFragment>(home).requireView(), "我的钱包")
        val wallet = app.next() as WalletNewActivity
        // takeIf stays null until the balance text contains "20.00".
        Session.waitFor(app) { wallet.mDatabind.moneyNumText.text.toString().takeIf { it.contains("20.00") } }
        // the account flow lists the server's entries
        val flows = wallet.findViewById<RecyclerView>(R.id.wallet_detail_list)
        val row = Session.waitFor(app) { flows.findViewHolderForAdapterPosition(0)?.itemView }
        // The first flow row is the server's "新人奖励" entry, and it must be visible.
        assertEquals("新人奖励", row.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(row.isShown)
        app.tap(wallet, "提现")
        val cashOut = app.next() as CashOutActivity
        Session.waitFor(app) { cashOut.findViewById<EditText>(R.id.et_input_num) }.setText("13800138000")
        cashOut.findViewById<EditText>(R.id.et_input_name).setText("张三")
        // "全部" copies the whole balance into the money field, here "20.00".
        app.tap(cashOut, "全部")
        assertEquals("20.00", cashOut.findViewById<EditText>(R.id.et_input_money).text.toString())
        app.tap(cashOut, "确定提现")
        assertTrue(app.shows(cashOut, "申请成功"))
        val w = app.server.table("wallets").values.single() as Map<*, *>
        // compareTo ignores scale, so 0 and 0.00 both pass, where equals would not.
        assertEquals(0, BigDecimal.ZERO.compareTo(w["balance"] as BigDecimal))
    }
}
