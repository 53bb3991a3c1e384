/*
 * Declares a screen and a model type for the business service page, with no members.
 */
package com.fenvolia.train.module.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface BusinessServiceView : IView
interface BusinessServiceContract : IModel
