/*
 * Empty activity that only runs the base onCreate, setting no layout and reading no intent data.
 */
package com.fenvolia.train.commonres.push

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class XPushClickActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
