// Obfuscated name of blankj utilcode's FragmentUtils as the app calls it: hands on to
// FragmentUtils.
package com.blankj.utilcode.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object c0_2 {
    /** add */
    @JvmStatic
    fun a(fm: FragmentManager, add: Fragment, containerId: Int) = FragmentUtils.add(fm, add, containerId)
}
