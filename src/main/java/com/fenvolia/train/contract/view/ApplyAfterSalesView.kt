package com.fenvolia.train.contract.view

import androidx.fragment.app.Fragment
import com.jess.arms.mvp.IView

/** 申请售后: the view ApplyAfterSalesFragment shows and ApplyAfterSalesPresenter drives */
interface ApplyAfterSalesView : IView {
    fun getFragment(): Fragment

    fun openCamera()

    fun openGallery()

    fun onImagesSelected(images: ArrayList<String>)
}
