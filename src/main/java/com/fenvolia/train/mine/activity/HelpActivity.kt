/*
 * Help screen whose only setup is styling the shared toolbar white, with a fixed title and the
 * login_bt_code_enable background color. No observers are registered.
 */
package com.fenvolia.train.mine.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.ToolbarWhite
import com.fenvolia.train.commonres.ext.initWhite
import com.fenvolia.train.mine.R
import com.fenvolia.train.mine.databinding.MineActivityHelpBinding
import com.fenvolia.train.mine.viewmodel.HelpViewModel

@Route(path = "/mine/HelpActivity")
class HelpActivity : BaseActivityNew<HelpViewModel, MineActivityHelpBinding>() {
    override fun layoutId(): Int = R.layout.mine_activity_help

    override fun initView(savedInstanceState: Bundle?) {
        // The toolbar is found by id rather than through the binding, so mine_activity_help must
        // contain a Toolbar with id public_toolbar.
        findViewById<Toolbar>(R.id.public_toolbar).initWhite(
            ToolbarWhite(
                title = "帮助中心",
                bgColor = R.color.login_bt_code_enable
            )
        )
    }

    override fun createObserver() {

    }

}
