package com.fenvolia.train.wallet

import android.view.View
import android.widget.EditText
import com.fenvolia.train.Harness
import com.fenvolia.train.login.Session
import com.fenvolia.train.mine.fragment.MinePageNewFragment
import com.fenvolia.train.tests2.shows
import com.fenvolia.train.wallet.activity.CashOutActivity
import com.fenvolia.train.wallet.activity.WalletNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

/** Issue 5 job 9: the wallet from the mine tab shows the balance; cashing out "all" shows the success page and empties the balance on the server. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @get:Rule
    val app = Harness()

    @Test
    fun cashingOutAllEmptiesTheBalance() {
        val home = Session.loggedInHome(app)
        Session.page<MinePageNewFragment>(home).mDatabind.mineNewStroke.performClick()
        val wallet = app.next() as WalletNewActivity
        Session.waitFor(app) { wallet.mDatabind.moneyNumText.text.toString().takeIf { it.contains("20.00") } }
        wallet.mDatabind.goCashOutText.performClick()
        val cashOut = app.next() as CashOutActivity
        Session.waitFor(app) { cashOut.findViewById<EditText>(R.id.et_input_num) }.setText("13800138000")
        cashOut.findViewById<EditText>(R.id.et_input_name).setText("张三")
        cashOut.findViewById<View>(R.id.tv_all).performClick()
        assertEquals("20.00", cashOut.findViewById<EditText>(R.id.et_input_money).text.toString())
        cashOut.findViewById<View>(R.id.bt_cash_out_done).performClick()
        assertTrue(app.shows(cashOut, "申请成功"))
        val w = app.server.table("wallets").values.single() as Map<*, *>
        assertEquals(0, BigDecimal.ZERO.compareTo(w["balance"] as BigDecimal))
    }
}
