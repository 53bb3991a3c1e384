/*
 * Lists help-center template questions by title. Tapping a row starts a HelpCenterInfoFragment for
 * that question on the fragment passed to the constructor.
 */
package com.fenvolia.train.mvp.ui.adapter.customerservice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.fenvolia.train.mvp.ui.fragment.mine.myservice.HelpCenterInfoFragment
import com.fenvolia.traintravel.R
import java.util.ArrayList
import me.yokeyword.fragmentation.SupportFragment

class TemplateQuestionAdapter(private val supportFragment: SupportFragment, list: ArrayList<TemplateQuestionResponse>) :
    BaseQuickAdapter<TemplateQuestionResponse, BaseViewHolder>(R.layout.item_template_question, list) {


    override fun convert(holder: BaseViewHolder, item: TemplateQuestionResponse) {
        holder.setText(R.id.tv_content_info, item.title)
        // The listener is replaced on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.itemView.setOnClickListener {
                supportFragment.start(
                    HelpCenterInfoFragment.newInstance(item)
                )
        }
    }


}
