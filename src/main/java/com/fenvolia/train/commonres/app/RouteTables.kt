package com.fenvolia.train.commonres.app

import com.alibaba.android.arouter.core.LogisticsCenter

/**
 * Registers ARouter's route tables the way its build plugin does, since no dex scan finds them on
 * this host: each table named in META-INF/arouter/tables (written by the build) is handed to
 * LogisticsCenter's register, the call the plugin would have compiled into it.
 */
object RouteTables {
    fun register() {
        val tables = RouteTables::class.java.classLoader?.getResourceAsStream("META-INF/arouter/tables")
            ?.bufferedReader()?.readLines().orEmpty()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        tables.filter { it.isNotBlank() }.forEach { register.invoke(null, it.trim()) }
    }
}
