/*
 * Opens the big-screen train timetable page from an activity, passing the train code and date in a
 * Bundle.
 */
package com.fenvolia.train.commonservice.screen

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenvolia.train.commonres.ext.isNotEmpty
import com.fenvolia.train.commonres.ext.navigation

import me.hgj.jetpackmvvm.ext.util.loge

fun AppCompatActivity.startScreenActivity(trainCode: String?, trainDate: String?) {
    // If either value is null or empty, nothing is opened and only an error is logged under the
    // "wp" tag.
    if (trainCode.isNotEmpty() && trainDate.isNotEmpty()) {
        val bundle = Bundle()
        bundle.putString("big_train_code", trainCode)
        bundle.putString("big_train_date", trainDate)
        "/SCREEN/BigScreenTrainTimeInfoActivity".navigation(this, bundle)
    } else {
        "缺少参数 trainCode  || trainDate".loge("wp")
    }
}
