/*
 * Empty view and model types that name this screen's MVP pair without adding members.
 */
package com.fenvolia.train.feature.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

interface PasswordFreePaymentView : IView
interface PasswordFreePaymentModel : IModel
