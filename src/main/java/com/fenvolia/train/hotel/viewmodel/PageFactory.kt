/*
 * Returns a new default Page object on each call and can be used as a factory.
 */
package com.fenvolia.train.hotel.viewmodel

import com.fenvolia.train.commonres.bean.Page

internal object PageFactory : () -> Page {
    override fun invoke(): Page = Page()
}
