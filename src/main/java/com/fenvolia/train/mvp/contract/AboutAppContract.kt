/*
 * Declares a screen and a model type for the about page, with no members.
 */
package com.fenvolia.train.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface AboutAppView : IView
interface AboutAppModel : IModel
