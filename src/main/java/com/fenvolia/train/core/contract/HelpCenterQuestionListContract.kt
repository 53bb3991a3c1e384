/*
 * A view that receives a possibly null list of template questions, and an empty model contract.
 */
package com.fenvolia.train.core.contract

import com.fenvolia.train.app.entity.customer.TemplateQuestionResponse
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface HelpCenterQuestionListView : IView {
    fun showTemplateQuestions(list: ArrayList<TemplateQuestionResponse>?)
}

interface HelpCenterQuestionListContractModel : IModel
