/*
 * Feedback screen. initView styles the black toolbar and wires the commit button to pass the text
 * field's contents to FeedBackViewModel.feedBack. createObserver waits on feedBackResult, then
 * shows the mine_gxndfk message and closes the screen.
 */
package com.fenvolia.train.mine.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarBlack
import com.fenvolia.train.commonres.ext.initBlack
import com.fenvolia.train.commonres.ext.mText
import com.fenvolia.train.commonres.ext.showMessage
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.databinding.MineActivityFeedBackBinding
import com.fenvolia.train.mine.viewmodel.FeedBackViewModel

@Route(path = "/mine/FeedBackActivity")
class FeedBackActivity : BaseActivityNew<FeedBackViewModel, MineActivityFeedBackBinding>() {

    override fun layoutId(): Int = R.layout.mine_activity_feed_back

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<Toolbar>(R.id.public_toolbar).initBlack(
            ToolbarBlack(
                title = getString(R.string.mine_tjfk)
            )

        )

        mDatabind.feedCommitButton.onClick {
            // The field's text goes to the view model exactly as typed; no emptiness or length
            // check is made at this point.
            mViewModel.feedBack(mDatabind.feedBackInfo.mText())
        }
    }

    override fun createObserver() {
        // Every emission is handled the same way, whatever its value: the message is shown and
        // finish() pops this screen.
        mViewModel.feedBackResult.observe(this) {
            showMessage(getString(R.string.mine_gxndfk))
            finish()
        }
    }
}
