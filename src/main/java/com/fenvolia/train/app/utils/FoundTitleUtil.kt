/*
 * Fills a step-progress title bar inside the given view. setTitle finds the delete button, the
 * title text and a horizontal RecyclerView. initData then builds four FoundTitleBean steps for the
 * mode and wraps them in a FoundTitleAdapter. Tapping delete opens a popup whose delete action
 * runs the shared callback.
 */
package com.fenvolia.train.app.utils

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvolia.train.app.entity.luggage.FoundTitleBean
import com.fenvolia.train.app.widget.dialog.DeleteAttachDialog
import com.fenvolia.train.mvp.ui.adapter.luggage.FoundTitleAdapter
import com.fenvolia.traintravel.R

/**
 * 忘带东西 步骤标题栏
 */
class FoundTitleUtil(private val context:Context, private val titleView: View, private val mode:Int) {

    private var titleText: TextView? = null

    private var deleteIB: ImageButton? = null

    private lateinit var foundTitleAdapter: FoundTitleAdapter

    private lateinit var list:ArrayList<FoundTitleBean>

    /**
     * Shared by every instance, so every delete popup runs whichever function was stored here
     * last; while it is null, the delete action does nothing.
     */
    companion object {
        var callback: (() -> Unit)? = null
    }
    /**
     * Modes 0 to 3 give one step 0, the steps before it 2 and the steps after it 1, so mode 2
     * yields 2, 2, 0, 1. Mode 4 gives 1 to all four steps. Any other mode leaves the list empty
     * and the title text unchanged.
     */
    private fun initData(){
        list = ArrayList()
        when(mode){
            0 -> {
                titleText?.text = "提交失物信息"
                list.add(FoundTitleBean(0,"提交信息"))
                list.add(FoundTitleBean(1, "AI智能匹配"))
                list.add(FoundTitleBean(1, "物流邮寄"))
                list.add(FoundTitleBean(1, "确认签收"))
            }
            1 -> {
                titleText?.text = "我的失物"
                list.add(FoundTitleBean(2,"提交信息"))
                list.add(FoundTitleBean(0, "AI智能匹配"))
                list.add(FoundTitleBean(1, "物流邮寄"))
                list.add(FoundTitleBean(1, "确认签收"))
            }
            2 -> {
                titleText?.text = "我的失物"
                list.add(FoundTitleBean(2,"提交信息"))
                list.add(FoundTitleBean(2, "AI智能匹配"))
                list.add(FoundTitleBean(0, "物流邮寄"))
                list.add(FoundTitleBean(1, "确认签收"))
            }
            3 -> {
                titleText?.text = "我的失物"
                list.add(FoundTitleBean(2,"提交信息"))
                list.add(FoundTitleBean(2, "AI智能匹配"))
                list.add(FoundTitleBean(2, "物流邮寄"))
                list.add(FoundTitleBean(0, "确认签收"))
            }
            4 -> {
                titleText?.text = "我的失物"
                list.add(FoundTitleBean(1,"提交信息"))
                list.add(FoundTitleBean(1, "AI智能匹配"))
                list.add(FoundTitleBean(1, "物流邮寄"))
                list.add(FoundTitleBean(1, "确认签收"))
            }
        }

        foundTitleAdapter = FoundTitleAdapter(list)
    }

    fun setTitle(){
        deleteIB = titleView.findViewById(R.id.ib_lost_article_delete)
        titleText = titleView.findViewById(R.id.titleBar)

        val recyclerView = titleView.findViewById<RecyclerView>(R.id.rv_lost_article)
        recyclerView.layoutManager = LinearLayoutManager(titleView.context, LinearLayoutManager.HORIZONTAL, false)

        // This must follow the titleText lookup, or the safe calls skip setting the text. It must
        // also come before the next line, which reads the lateinit adapter.
        initData()
        recyclerView.adapter = foundTitleAdapter

        // 删除按钮
        deleteIB?.setOnClickListener {
            // deleteIB is non-null here because the listener is only attached through it; the cast
            // gives access to deleteClickListener.
            val popup = DeleteAttachPopupHelper.showDeleteDialog(context, deleteIB!!) as DeleteAttachDialog
            popup.deleteClickListener = {
                callback?.invoke()
            }
        }
    }


}
