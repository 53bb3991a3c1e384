/*
 * Bottom sheet that lists the entries of StratifiedBean.listData through StratifiedDialogAdapter,
 * with an optional message line and header view. onCreate attaches the adapter to the
 * RecyclerView. A row tap reports both its position and its string, then closes the sheet, while
 * the cancel button only closes it.
 */
package com.fenvolia.train.commonres.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.commonres.R
import com.fenvolia.train.commonres.bean.StratifiedBean
import com.fenvolia.train.commonres.ext.init
import com.fenvolia.train.commonres.ext.text
import com.fenvolia.train.commonres.utils.onClick
import com.fenvolia.train.commonres.widget.adapter.StratifiedDialogAdapter
import com.fenvolia.train.commonres.widget.base.BaseBottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

class StratifiedDialog(context: Context, private val basePopViewEntry: StratifiedBean) :
    BaseBottomPopupView(context) {

    /**
     * Built lazily, so the adapter is created from listData on first access in onCreate, not at
     * construction.
     */
    private val stratifiedAdapter: StratifiedDialogAdapter by lazy { StratifiedDialogAdapter(basePopViewEntry.listData) }

    override fun getImplLayoutId(): Int = R.layout.dialog_stratified

    override fun onCreate() {
        super.onCreate()
        findViewById<Button>(R.id.btn_stratified_cancel).onClick { dismiss() }
        findViewById<TextView>(R.id.tv_stratified_message).apply {
            // An empty or null messageText hides the line entirely instead of leaving a blank gap.
            if (TextUtils.isEmpty(basePopViewEntry.messageText)) {
                gone()
            } else {
                visible()
            }
            text(basePopViewEntry.messageText)
        }


        val rvStratifiedList: RecyclerView = findViewById(R.id.rv_stratified_list)
        basePopViewEntry.headView?.let {
            // Headers are cleared before adding, so the adapter holds at most this one header
            // view.
            stratifiedAdapter.removeAllHeaderView()
            stratifiedAdapter.addHeaderView(it)
        }
        rvStratifiedList.init(LinearLayoutManager(context), stratifiedAdapter)
        // The tapped item is cast to String, so each list entry must be a String. Both listeners
        // receive the same tap, the index first and then the text.
        stratifiedAdapter.setOnItemClickListener { adapter, _, position ->
            val changeItem = adapter.getItem(position) as String
            //点击接口回调
            basePopViewEntry.itemClickListener?.invoke(position)
            basePopViewEntry.itemClickListener4String?.invoke(changeItem)
            smartDismiss()
        }
    }
}
